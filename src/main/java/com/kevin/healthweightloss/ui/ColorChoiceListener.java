/*
 * Applies a background colour picked from a dialog list. It stores the index on the activity,
 * saves it in the default shared preferences, paints the web view and reloads the current chapter.
 */
package com.kevin.healthweightloss.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.kevin.healthweightloss.bean.ItemChapter;

class ColorChoiceListener implements DialogInterface.OnClickListener {
	final WebViewActivity activity;

	ColorChoiceListener(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.activity.colorIndex = which;
		PreferenceManager
				.getDefaultSharedPreferences(this.activity)
				.edit().putInt(this.activity.colorPrefKey, which).commit();
		this.activity.webView.setBackgroundColor(Color
				.parseColor(this.activity.backgroundColors[which]));
		// Reloads the current chapter file from baseUrl. The index which reads backgroundColors
		// without a bounds check, so the dialog entries must match that array in order and length.
		this.activity.webView.loadUrl(this.activity.baseUrl
				+ ((ItemChapter) this.activity.chapters.get(this.activity.currentIndex)).getChapterFile());
		dialog.dismiss();
	}
}
