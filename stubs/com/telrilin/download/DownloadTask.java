// Stand-in for the ad SDK's download task (the SDK is not here): fetches the apk over HTTP into saveDir/<name>.apk,
// resuming after downloadedSize, then hands it to DownloadService in install mode.
package com.telrilin.download;

import android.content.Context;

import com.telrilin.DownloadService;
import com.telrilin.OfferLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask implements Runnable {
	private final Context context;
	private final DownloadParams params;
	private final DownloadListener listener;

	DownloadTask(Context context, DownloadParams params, DownloadListener listener) {
		this.context = context;
		this.params = params;
		this.listener = listener;
	}

	public DownloadParams getParams() {
		return params;
	}

	File getFile() {
		return new File(params.saveDir, params.getName() + ".apk");
	}

	@Override
	public void run() {
		File file = getFile();
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(params.url).openConnection();
			if (params.downloadedSize > 0) {
				connection.setRequestProperty("Range", "bytes=" + params.downloadedSize + "-");
			}
			// A server that ignores the range answers 200 with the whole file.
			boolean resume = connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
			if (!resume) {
				params.downloadedSize = 0;
			}
			params.totalSize = params.downloadedSize + connection.getContentLength();
			params.saveDir.mkdirs();
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(file, resume);
			byte[] buffer = new byte[8192];
			int length;
			while ((length = in.read(buffer)) != -1) {
				out.write(buffer, 0, length);
				params.downloadedSize += length;
				if (listener != null) {
					listener.onDownloadChanged();
				}
			}
			out.close();
			in.close();
			DownloadService.installApk((DownloadService) context, this, file);
		} catch (Exception e) {
			OfferLog.info(getClass(), "download failed: " + e);
		}
	}
}
