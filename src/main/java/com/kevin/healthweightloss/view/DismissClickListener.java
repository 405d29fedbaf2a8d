/*
 * Closes the given list dialog when its dismiss button is tapped, without notifying the item
 * listener.
 */
package com.kevin.healthweightloss.view;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

	private final ThemedDialog dialog;
	final ListDialogBuilder builder;

	DismissClickListener(ListDialogBuilder builder,
			ThemedDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
	}
}
