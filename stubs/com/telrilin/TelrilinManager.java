// Stand-in for the ad SDK's manager (the ad service and its update server are not here). The update check compares
// the app's versionCode with the newest version kept under LATEST_VERSION in the "Telrilin" preferences, which the
// app never writes (a test or a try may); the update dialog and the offer wall are plain dialogs.
package com.telrilin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

public class TelrilinManager {
	public static final String LATEST_VERSION = "latestVersion";
	private final Context context;

	private TelrilinManager(Context context) {
		this.context = context;
	}

	public static TelrilinManager getInstance(Context context) {
		return new TelrilinManager(context.getApplicationContext());
	}

	public boolean isAppInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public OfferRecordStore getRecordStore(Context context) {
		return new OfferRecordStore(context);
	}

	public void checkUpdate(Activity activity, UpdateResultCallback callback) {
		if (!OfferUtils.isNetworkAvailable(activity)) {
			callback.onUpdateResult(2);
			return;
		}
		try {
			int current = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
			int latest = activity.getSharedPreferences("Telrilin", Context.MODE_PRIVATE).getInt(LATEST_VERSION, 0);
			callback.onUpdateResult(latest > current ? 0 : 1);
		} catch (PackageManager.NameNotFoundException e) {
			callback.onUpdateResult(3);
		}
	}

	public void showUpdateDialog(Activity activity) {
		new AlertDialog.Builder(activity).setTitle("发现新版本").setMessage("有新版本可以更新")
				.setPositiveButton("确定", null).show();
	}

	public boolean isOfferShown() {
		return true;
	}

	public String getShareLink() {
		return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
	}

	public void showOfferWall(Activity activity, boolean fullScreen) {
		new AlertDialog.Builder(activity).setTitle("推荐应用").setMessage("暂无推荐应用")
				.setPositiveButton("确定", null).show();
	}
}
