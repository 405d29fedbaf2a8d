/*
 * Dialog button listener that deletes the file given at construction when its button is pressed,
 * whichever button index arrives.
 */
package com.telrilin;

import android.content.DialogInterface;

import java.io.File;

class DeleteApkClickListener implements DialogInterface.OnClickListener {
	final DownloadService service;
	private final File file;

	DeleteApkClickListener(DownloadService service, File file) {
		this.service = service;
		this.file = file;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		file.delete();
	}
}
