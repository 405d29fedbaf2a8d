// Stand-in for the ad SDK's statistics (the SDK is not here): saveInstallInfo keeps what OfferReceiver reads back
// under the "Config" preferences; reportEvent, a report to the ad server, only logs.
package com.telrilin;

import android.content.Context;

public class OfferStatsManager {
	private static OfferStatsManager instance;

	public static synchronized OfferStatsManager getInstance(Context context) {
		if (instance == null) {
			instance = new OfferStatsManager();
		}
		return instance;
	}

	public void saveInstallInfo(Context context, int adId, int adType, long time, String packageName, int points,
			int notificationId, String name, String message, String memo, int apkType) {
		context.getSharedPreferences("Config", Context.MODE_PRIVATE).edit()
				.putInt(packageName + "_id", adId)
				.putInt(packageName + "_type", adType)
				.putLong(packageName + "_t", time)
				.putInt(packageName + "_p", points)
				.putInt(packageName + "_n", notificationId)
				.putString(packageName + "_f", name + ".apk")
				.putString(packageName + "_m", message)
				.putString(packageName + "_memo", memo)
				.putInt(packageName + "_apkType", apkType)
				.commit();
	}

	public void reportEvent(String event, int value, String extra) {
		OfferLog.info(getClass(), "event " + event + ": " + value);
	}
}
