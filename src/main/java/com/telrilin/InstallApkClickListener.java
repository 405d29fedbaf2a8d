/*
 * Dialog button listener that hands the service, download task and apk file fixed at construction
 * to DownloadService.installApk, so the press acts on the file the dialog was shown for.
 */
package com.telrilin;

import android.content.DialogInterface;

import com.telrilin.download.DownloadTask;

import java.io.File;

class InstallApkClickListener implements DialogInterface.OnClickListener {
	final DownloadService service;
	private final DownloadTask task;
	private final File file;

	InstallApkClickListener(DownloadService service, DownloadTask task, File file) {
		this.service = service;
		this.task = task;
		this.file = file;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DownloadService.installApk(service, task, file);
	}
}
