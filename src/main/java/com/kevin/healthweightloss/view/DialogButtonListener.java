/*
 * Routes the two-button dialog's clicks by view id. The negative button calls onCancel and the
 * positive button calls onConfirm.
 */
package com.kevin.healthweightloss.view;

import android.view.View;

import com.kevin.healthweightloss.R;

class DialogButtonListener implements View.OnClickListener {
	final TwoButtonDialog dialog;

	DialogButtonListener(TwoButtonDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.negativeButton:
			// setListener must be called before either button is tapped, because the listener
			// field is read without a check.
			this.dialog.listener.onCancel();
			break;
		case R.id.positiveButton:
			this.dialog.listener.onConfirm();
			break;
		}
	}
}
