/*
 * Callback for MainActivity's startup update check: on result code 0 it asks TelrilinManager to
 * show the update dialog, and any other code is ignored.
 */
package com.kevin.healthweightloss.ui;

import com.telrilin.TelrilinManager;
import com.telrilin.UpdateResultCallback;

class MainOfferCallback implements UpdateResultCallback {

	final MainActivity activity;

	MainOfferCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdateResult(int offerResult) {
		switch (offerResult) {
		case 0:
			TelrilinManager.getInstance(activity.getApplicationContext()).showUpdateDialog(activity);
			break;
		default:
			break;
		}
	}

}
