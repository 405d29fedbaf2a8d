/*
 * Offer-button handler on MainActivity that opens the TelrilinManager offer wall, passing false as
 * the second argument.
 */
package com.kevin.healthweightloss.ui;

import android.view.View;

import com.telrilin.TelrilinManager;

class MainOfferClickListener implements View.OnClickListener {

	final MainActivity activity;

	MainOfferClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TelrilinManager.getInstance(activity.getApplicationContext()).showOfferWall(activity,
				false);
	}

}
