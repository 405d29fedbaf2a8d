/*
 * Acts on the entry picked in the main menu dialog, by position: 0 opens FavoriteActivity in
 * favorites mode, 1 opens feedback, 2 shares a text with a link, 3 opens this package's market
 * page and 4 checks for updates. The position is first stored as the activity's selectedIndex, so
 * the next dialog opens with it checked. The dialog is dismissed after any choice, including
 * unknown positions.
 */
package com.kevin.healthweightloss.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.kevin.healthweightloss.R;
import com.telrilin.TelrilinManager;
import com.umeng.fb.FeedbackService;

class CategoryMenuOptionListener implements DialogInterface.OnClickListener {

	final CategoryMenuClickListener owner;

	CategoryMenuOptionListener(CategoryMenuClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.selectedIndex = which;
		switch (which) {
		// Case numbers follow the order of the menu_choice array, so reordering that array changes
		// which action each entry runs.
		case 0:
			Intent intent = new Intent(owner.activity, FavoriteActivity.class);
			// FavoriteActivity checks this extra for the exact value "myFavorite" to choose
			// favorites mode over category mode.
			intent.putExtra("myFavorite", "myFavorite");
			owner.activity.startActivity(intent);
			break;
		case 1:
			FeedbackService.setContext(owner.activity);
			FeedbackService.openFeedback();
			break;
		case 2:
			owner.activity.shareText(
					owner.activity,
					owner.activity.getString(R.string.share_link),
					owner.activity.getString(R.string.share_text)
							+ TelrilinManager.getInstance(owner.activity)
									.getShareLink());
			break;
		case 3:
			Intent intent1 = new Intent(Intent.ACTION_VIEW);
			intent1.setData(Uri.parse("market://details?id="
					+ owner.activity.getPackageName()));
			intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			owner.activity.startActivity(intent1);
			break;
		case 4:
			owner.activity.checkUpdate();
			break;
		default:
			break;
		}
		dialog.dismiss();
	}

}
