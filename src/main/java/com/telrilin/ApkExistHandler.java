/*
 * Reads service.downloadTask and service.apkFile only when the message arrives, so both must be
 * set before it is sent; any other what code is ignored.
 */
package com.telrilin;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the dialog for an apk that is already downloaded, on the thread that made the service.
 */
class ApkExistHandler extends Handler {
	final DownloadService service;

	ApkExistHandler(DownloadService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 75137) {
			DownloadService.showApkExistDialog(service, service.downloadTask, service.apkFile);
		}
	}
}
