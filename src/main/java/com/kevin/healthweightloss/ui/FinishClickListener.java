/*
 * Close-button handler that finishes the FavoriteActivity it was built with.
 */
package com.kevin.healthweightloss.ui;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final FavoriteActivity activity;

	FinishClickListener(FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
