/*
 * Button handler that opens the TelrilinManager offer wall from FavoriteActivity, passing false as
 * the second argument.
 */
package com.kevin.healthweightloss.ui;

import android.view.View;

import com.telrilin.TelrilinManager;

class FavoriteOfferClickListener implements View.OnClickListener {

	final FavoriteActivity activity;

	FavoriteOfferClickListener(FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TelrilinManager.getInstance(activity.getApplicationContext()).showOfferWall(activity, false);
	}

}
