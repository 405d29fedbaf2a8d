// Stand-in for the ad SDK's download listener (the SDK is not here): what FileUtils tells DownloadService.
package com.telrilin.download;

import java.io.File;

public interface DownloadListener {
	void onDownloadChanged();

	void onApkExist(DownloadTask task, File apkFile);
}
