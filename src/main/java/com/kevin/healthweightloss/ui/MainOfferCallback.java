package com.kevin.healthweightloss.ui;

/**
 * Acts only on result 0; every other value is ignored.
 */
class MainOfferCallback implements com.telrilin.UpdateResultCallback {

	final MainActivity activity;

	MainOfferCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdateResult(int offerResult) {
		switch (offerResult) {
		case 0:
			com.telrilin.TelrilinManager.getInstance(activity.getApplicationContext()).showUpdateDialog(activity);
			break;
		default:
			break;
		}
	}

}
