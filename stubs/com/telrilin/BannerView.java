// Stand-in for the ad SDK's banner view (the ad service is not here): two lines of placeholder text, ids 2 and 3.
package com.telrilin;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BannerView extends LinearLayout {
	public BannerView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		for (int id = 2; id <= 3; id++) {
			TextView text = new TextView(context);
			text.setId(id);
			text.setText(id == 2 ? "推荐应用" : "广告位");
			addView(text);
		}
	}

	public void setBgColor(int color) {
		setBackgroundColor(color);
	}
}
