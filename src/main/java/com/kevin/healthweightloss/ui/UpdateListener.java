/*
 * Turns an update check result code into feedback for the user. Code 0 opens the update dialog,
 * codes 1, 2 and 3 each show a toast, and any other code does nothing.
 */
package com.kevin.healthweightloss.ui;

import com.telrilin.TelrilinManager;
import com.telrilin.UpdateResultCallback;

class UpdateListener implements UpdateResultCallback {
	final MainActivity activity;

	UpdateListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdateResult(int result) {
		switch (result) {
		case 0:
			// This is the only case that opens a dialog, through the TelrilinManager singleton.
			TelrilinManager.getInstance(activity.getApplicationContext()).showUpdateDialog(activity);
			break;
		case 1: // no new version
			activity.showToast("没有新版本");
			break;

		case 2: // network error
			activity.showToast("连接网络失败,请重试");
			break;

		case 3: // update check failed
			activity.showToast("检测更新失败");
			break;
		}
	}
}
