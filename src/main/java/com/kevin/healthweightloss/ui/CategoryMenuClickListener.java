/*
 * Opens the main screen's menu dialog. A click builds a list dialog from the menu_choice array
 * with activity.selectedIndex checked, and hands the choice to CategoryMenuOptionListener, which
 * reaches the activity through this listener's activity field.
 */
package com.kevin.healthweightloss.ui;

import android.view.View;

import com.kevin.healthweightloss.R;
import com.kevin.healthweightloss.view.ListDialogBuilder;

class CategoryMenuClickListener implements View.OnClickListener {

	final MainActivity activity;

	CategoryMenuClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String[] menuItem = activity.getResources().getStringArray(
				R.array.menu_choice);
		new ListDialogBuilder(activity).setMessage(
				activity.getString(R.string.title_menu)).setLayoutId(
				R.layout.dialog_title).setItemLayoutId(R.layout.single_text)
				.setItems(menuItem, activity.selectedIndex,
						new CategoryMenuOptionListener(this)).create().show();
	}

}
