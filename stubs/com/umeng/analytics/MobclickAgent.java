// Stand-in for the analytics SDK (its service is not here): logs when a screen pauses and resumes.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	public static void onPause(Context context) {
		Log.i("Analytics", "pause " + context.getClass().getSimpleName());
	}

	public static void onResume(Context context) {
		Log.i("Analytics", "resume " + context.getClass().getSimpleName());
	}
}
