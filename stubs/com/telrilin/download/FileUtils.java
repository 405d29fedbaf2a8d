// Stand-in for the ad SDK's download manager (the SDK is not here): starts DownloadTasks on background threads.
package com.telrilin.download;

import android.content.Context;

import java.io.File;

public class FileUtils {
	private static FileUtils instance;
	private DownloadListener listener;

	public static synchronized FileUtils getInstance(Context context) {
		if (instance == null) {
			instance = new FileUtils();
		}
		return instance;
	}

	public void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	/** An apk already there in full goes to onApkExist; otherwise the download starts. */
	public void startDownload(Context context, DownloadParams params, DownloadListener listener) {
		DownloadListener target = listener != null ? listener : this.listener;
		DownloadTask task = new DownloadTask(context, params, target);
		File file = task.getFile();
		if (params.totalSize > 0 && file.length() >= params.totalSize && target != null) {
			target.onApkExist(task, file);
		} else {
			new Thread(task).start();
		}
	}

	public static void chmod(File file, String mode) {
		try {
			Runtime.getRuntime().exec(new String[] { "chmod", mode, file.getAbsolutePath() }).waitFor();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
