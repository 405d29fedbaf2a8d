/*
 * Application entry point that prepares the database before any activity runs and then installs
 * CrashHandler.
 */
package com.kevin.healthweightloss.ui;

import android.app.Application;

import com.kevin.healthweightloss.util.CrashHandler;
import com.kevin.healthweightloss.util.DatabaseUtil;

import java.io.IOException;

public class App extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		// An IOException from initDatabase is only printed, and startup goes on to the crash
		// handler setup.
		try {
			DatabaseUtil.initDatabase(getApplicationContext());
		} catch (IOException e) {
			e.printStackTrace();
		}
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(getApplicationContext());
	}
}
