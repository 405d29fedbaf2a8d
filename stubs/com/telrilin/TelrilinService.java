// Stand-in for the ad SDK's report service (the SDK and its server are not here): logs the report and stops.
package com.telrilin;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TelrilinService extends Service {
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && intent.getIntExtra("mode", 0) == 6) {
			OfferLog.info(getClass(), "activation of ad " + intent.getIntExtra("adId", 0) + " type "
					+ intent.getIntExtra("type", 0));
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
