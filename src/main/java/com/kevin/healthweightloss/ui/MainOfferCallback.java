package com.kevin.healthweightloss.ui;

/**
 * Acts only on result 0; every other value is ignored.
 */
class MainOfferCallback implements com.telrilin.d {

	final MainActivity activity;

	MainOfferCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int offerResult) {
		switch (offerResult) {
		case 0:
			com.telrilin.h.a(activity.getApplicationContext()).a(activity);
			break;
		default:
			break;
		}
	}

}
