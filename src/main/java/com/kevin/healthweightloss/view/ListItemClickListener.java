/*
 * Passes a tapped list row to the builder's DialogInterface listener as (dialog, position). Choice
 * listeners such as the text size one receive the row index and dismiss the dialog themselves.
 */
package com.kevin.healthweightloss.view;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {

	final ListDialogBuilder builder;
	private final ThemedDialog dialog;

	ListItemClickListener(ListDialogBuilder builder, ThemedDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		this.builder.listener.onClick(this.dialog, position);
	}
}
