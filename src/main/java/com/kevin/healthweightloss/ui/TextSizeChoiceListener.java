/*
 * Applies a text size picked from a dialog list. It stores the index on the activity, saves it
 * under sizePrefKey and sets the matching size on the activity's web settings.
 */
package com.kevin.healthweightloss.ui;

import android.content.DialogInterface;
import android.preference.PreferenceManager;

class TextSizeChoiceListener implements DialogInterface.OnClickListener {
	final WebViewActivity activity;

	TextSizeChoiceListener(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.activity.textSizeIndex = which;
		PreferenceManager
				.getDefaultSharedPreferences(this.activity)
				.edit().putInt(this.activity.sizePrefKey, which).commit();
		// The index which reads textSizes without a check, so the dialog entries must follow that
		// array's order.
		this.activity.webSettings.setTextSize(this.activity.textSizes[which]);
		dialog.dismiss();
	}
}
