// Stand-in for the ad SDK's logger (the SDK is not here): writes to android.util.Log.
package com.telrilin;

import android.util.Log;

public class OfferLog {
	private static final String TAG = "Telrilin";

	public static void info(Class source, String message) {
		Log.i(TAG, source.getSimpleName() + ": " + message);
	}

	public static void debug(Class source, String message) {
		Log.d(TAG, source.getSimpleName() + ": " + message);
	}

	public static void debug(String message) {
		Log.d(TAG, message);
	}
}
