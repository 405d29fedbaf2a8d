package com.kevin.healthweightloss.ui;

import android.view.View;

/**
 * Offer button of FavoriteActivity. It is visible only when the check in onCreate passed.
 */
class FavoriteOfferClickListener implements View.OnClickListener {

	final FavoriteActivity activity;

	FavoriteOfferClickListener(FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		com.telrilin.TelrilinManager.getInstance(activity.getApplicationContext()).showOfferWall(activity, false);
	}

}
