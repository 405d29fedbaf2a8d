// Stand-in for the ad SDK's download parameters (the SDK is not here): one apk to fetch and the offer it belongs to.
package com.telrilin.download;

import java.io.File;
import java.io.Serializable;

public class DownloadParams implements Serializable {
	public String url;
	public String name;
	public File saveDir;
	public int downloadedSize;
	public int totalSize;
	public int adId;
	public int adType = AdType.Normal.getValue();
	public String packageName;
	public int points;
	public String message;
	public String memo;
	public int apkType;
	private int notificationId;

	public String getName() {
		return name;
	}

	public int getNotificationId() {
		return notificationId;
	}

	public void setNotificationId(int notificationId) {
		this.notificationId = notificationId;
	}

	/** Percent of totalSize downloaded, 0 while the size is unknown. */
	public int getProgress() {
		return totalSize > 0 ? (int) (100L * downloadedSize / totalSize) : 0;
	}
}
