/*
 * Handles the exit confirmation dialog. Confirming runs the AppCleaner cleanup and then ends the
 * whole process; cancelling only closes the dialog.
 */
package com.kevin.healthweightloss.ui;

import com.kevin.healthweightloss.view.DialogActionListener;
import com.kevin.healthweightloss.view.TwoButtonDialog;
import com.renyet.AppCleaner;

class ExitDialogListener implements DialogActionListener {
	final MainActivity activity;
	private final TwoButtonDialog dialog;

	ExitDialogListener(MainActivity activity, TwoButtonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onConfirm() {
		AppCleaner.getInstance(this.activity.getApplicationContext()).clean();
		// System.exit ends the process here, so the cleanup must finish inside clean() before this
		// line.
		System.exit(0);
	}

	@Override
	public void onCancel() {
		this.dialog.cancel();
	}
}
