/*
 * Dialog button listener that only dismisses the dialog, leaving the apk file and the service
 * untouched.
 */
package com.telrilin;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
	final DownloadService service;

	CancelDialogClickListener(DownloadService service) {
		this.service = service;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
