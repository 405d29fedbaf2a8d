// Stand-in for the analytics SDK (its service is not here): logs when a screen pauses and resumes.
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public class a_2 {
	public static void a(Context context) {
		Log.i("Analytics", "pause " + context.getClass().getSimpleName());
	}

	public static void b(Context context) {
		Log.i("Analytics", "resume " + context.getClass().getSimpleName());
	}
}
