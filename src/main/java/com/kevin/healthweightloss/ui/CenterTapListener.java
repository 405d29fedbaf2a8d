/*
 * Toggles the reader's controls when a touch starts in the middle ninth of the screen. It returns
 * false, so the touch is not consumed and still reaches the view.
 */
package com.kevin.healthweightloss.ui;

import android.view.MotionEvent;
import android.view.View;

class CenterTapListener implements View.OnTouchListener {
	final WebViewActivity activity;

	CenterTapListener(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Uses raw screen coordinates against the activity's static screen size, with both bounds
		// excluded. On a 1080-wide screen, for example, the X band is 361 to 719.
		if ((event.getAction() == MotionEvent.ACTION_DOWN)
				&& (event.getRawX() > WebViewActivity.screenWidth / 3)
				&& (event.getRawX() < 2 * WebViewActivity.screenWidth / 3)
				&& (event.getRawY() > WebViewActivity.screenHeight / 3)
				&& (event.getRawY() < 2 * WebViewActivity.screenHeight / 3))
			this.activity.toggleControls();
		return false;
	}
}
