// Stand-in for the exit cleaner SDK (not here): cancels the notifications the app posted.
package com.renyet;

import android.app.NotificationManager;
import android.content.Context;

public class AppCleaner {
	private final Context context;

	private AppCleaner(Context context) {
		this.context = context;
	}

	public static AppCleaner getInstance(Context context) {
		return new AppCleaner(context);
	}

	public void clean() {
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
	}
}
