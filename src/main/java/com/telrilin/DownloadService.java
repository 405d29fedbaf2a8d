/*
 * Foreground service that downloads, resumes and installs APK files, steered by a "mode" extra on
 * each start intent. "download" picks a save folder and starts a FileUtils download, "redownload"
 * resumes from the bytes already on disk, and "install" records the attempt and opens the system
 * installer. While alive, the service is the FileUtils download listener. When FileUtils reports
 * that an APK already exists, the task and file are parked in fields and a message is posted to a
 * handler, which offers to install or delete the file.
 */
package com.telrilin;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Debug;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.telrilin.download.DownloadListener;
import com.telrilin.download.DownloadParams;
import com.telrilin.download.DownloadTask;
import com.telrilin.download.FileUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class DownloadService extends Service implements DownloadListener ,Runnable{
	private List installedPackages = null;
	/**
	 * Flags keyed by package name in "applist_" plus this package. OfferReceiver sets a flag to
	 * true when that package is added.
	 */
	public  SharedPreferences prefs ;

	/**
	 * Asks whether to install the existing APK, delete it or do nothing. The service is passed in
	 * explicitly, so the method can be called without an instance of its own.
	 */
	static void showApkExistDialog(DownloadService service, DownloadTask task, File file) {
		AlertDialog.Builder builder = new AlertDialog.Builder(service);
		builder.setTitle("温馨提示");
		builder.setMessage("该程序安装文件已存在于/sdcard/download/目录下，您可以直接安装或删除安装包！");
		builder.setPositiveButton("直接安装", new InstallApkClickListener(service, task, file));
		builder.setNeutralButton("删除安装包", new DeleteApkClickListener(service, file));
		builder.setNegativeButton("取消", new CancelDialogClickListener(service));
		AlertDialog dialog = builder.create();
		// A service has no activity window, so the dialog gets the system alert window type;
		// without a window type, show would fail for lack of a valid window token.
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.show();
	}

	/**
	 * Searches the cached ApplicationInfo list when one is present; otherwise each call asks
	 * TelrilinManager.
	 */
	private boolean isInstalled(String packageName) {
		if (installedPackages != null) {
			for (Iterator iterator = installedPackages.iterator(); iterator
					.hasNext();) {
				ApplicationInfo applicationInfo = (ApplicationInfo) iterator
						.next();
				if (applicationInfo.packageName.equals(packageName)) {
					return true;
				}
			}
			return false;
		} else {
			return TelrilinManager.getInstance(this).isAppInstalled(this, packageName);
		}
	}

	// Restarts this service in install mode for the given apk
	public static void installApk(DownloadService service, DownloadTask task, File file) {
		// Makes the file world-readable (644) so the package installer, which runs as another app,
		// can read it. This matters when the file sits in the private cache directory.
		FileUtils.chmod(file, "644");
		Intent intent = new Intent(service, DownloadService.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("mode", "install");
		// Only the params are passed on. The install branch rebuilds the path from saveDir and
		// name, so the file must sit at that same path.
		intent.putExtra("DownloadParams", task.getParams());
		service.startService(intent);
	}

	@Override
	public void onDownloadChanged() {
		
	}

	DownloadTask downloadTask;
	File apkFile;

	@Override
	public void onApkExist(DownloadTask downloadTask, File apkFile) {
		OfferLog.info(getClass(), "onApkExist");
		this.downloadTask=downloadTask;
		this.apkFile=apkFile;
		Message msg = new Message();
		msg.what = 75137;
		handler.sendMessage(msg);// 告诉主线程执行任务
	}
	/**
	 * Built during field initialisation while the service is constructed on the main thread, so it
	 * handles its messages there.
	 */
	Handler handler = new ApkExistHandler(this);

	@Override
	public void run() {
		
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	    // Opens the same preferences file that OfferReceiver writes to on package installs.
	    prefs= getSharedPreferences("applist_" + getPackageName(), Context.MODE_PRIVATE);
		FileUtils.getInstance(this).setListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
		// Removes the foreground notification, then detaches from FileUtils so it no longer calls
		// back into a destroyed service.
		notificationManager.cancel(NOTIFICATION_ID);
		FileUtils.getInstance(this).setListener(null);
	}

	/**
	 * The id shared by startForeground and the cancel in onDestroy.
	 */
	private int NOTIFICATION_ID = 123;

	
	@SuppressWarnings("deprecation")
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Every start, whatever its mode, first puts the service in the foreground with a fixed
		// ongoing notification, which raises its priority while downloads run.
		Notification foregroundNotification = new Notification();
		foregroundNotification.flags |= Notification.FLAG_ONGOING_EVENT;
		foregroundNotification.flags |= Notification.FLAG_NO_CLEAR;
		Intent debugIntent = new Intent(this, Debug.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
				debugIntent, 0);
		foregroundNotification.setLatestEventInfo(this, "通知栏", "通知栏简介",
				pendingIntent);

		startForeground(NOTIFICATION_ID, foregroundNotification);

		OfferLog.debug(getClass(), "onStartCommand");
		// A null intent is skipped and only the foreground notification remains.
		if(intent!=null){
			String mode = intent.getStringExtra("mode");
			OfferLog.debug(getClass(), "mode:" + mode);
			if (!TextUtils.isEmpty(mode)) {
				if(mode.equals("redownload")){
					OfferLog.debug(getClass(), "ACTION_REDOWNLOAD");
					DownloadParams params = (DownloadParams)intent.getSerializableExtra("DownloadParams");
					// The resume point is the length of any partial file for this download. A
					// 2,048,000-byte file, for example, resumes at 2048000; the size is cast to
					// int, so it only holds up to Integer.MAX_VALUE bytes.
					File file = new File(params.saveDir, params.getName() + ".apk");
					int downLoaded = 0;
					if(file.exists()){
						downLoaded=(int)file.length();
					}
					params.downloadedSize=downLoaded;
					// When offline, no download starts. Instead a notification carrying a fresh
					// redownload intent lets the user retry, and tapping it runs this branch
					// again.
					if (!OfferUtils.isNetworkAvailable(this)) {
						NotificationManager notificationManager = (NotificationManager)
								getSystemService(NOTIFICATION_SERVICE);
						Notification notification = new Notification(android.R.drawable.stat_sys_download,
								"正在下载...", 0);
						// The notification id comes from elapsed time, so each interruption gets
						// its own entry, and the id is stored in params so it travels with them.
						params.setNotificationId((int) SystemClock.elapsedRealtime());
						notification.flags = Notification.FLAG_AUTO_CANCEL;
						notification.defaults = Notification.DEFAULT_SOUND;
						notification.icon = android.R.drawable.stat_sys_download_done;
						Intent newIntent = new Intent(this, DownloadService.class);
						newIntent.putExtra("mode", "redownload");
						newIntent.putExtra("DownloadParams", params);
						notification.tickerText = "下载中断,已下载:" + params.getProgress()
								+ "%...点击续传";
						// Uses adId as the request code together with FLAG_UPDATE_CURRENT, so
						// there is one pending intent per ad and its extras are replaced by the
						// latest params.
						PendingIntent pending = PendingIntent.getService(this,
								params.adId, newIntent,
								PendingIntent.FLAG_UPDATE_CURRENT);
						notification.setLatestEventInfo(this, params.getName(),
								"下载中断,已下载:" + params.getProgress() + "%...点击续传",
								pending);
						notificationManager.notify(params.getNotificationId(), notification);
						Toast.makeText(this, "网络连接失败,请重试", Toast.LENGTH_SHORT).show();
					} else{
						FileUtils.getInstance(this).startDownload(this, params,null);
					}
				}else if(mode.equals("install")){
					OfferLog.debug(getClass(), "ACTION_INSTALL");
					
					// Sends the close action broadcast before the installer is opened.
					Intent closeIntent = new Intent();
					closeIntent.setAction("com.onion.ad.sdk.closeActivity");
					sendBroadcast(closeIntent);

					DownloadParams params = (DownloadParams)intent.getSerializableExtra("DownloadParams");
					File file = new File(params.saveDir, params.getName() + ".apk");
					String pkgName = params.packageName;
					// Points become 0 if the package was already flagged by OfferReceiver or is
					// installed now, so a reinstall records no points.
					if(prefs.getBoolean(pkgName, false)||isInstalled(params.packageName)){
						params.points=0;
					}
					// Records the install attempt with the current time and the possibly zeroed
					// points before the installer opens.
					OfferStatsManager.getInstance(this).saveInstallInfo(this, params.adId, params.adType, System.currentTimeMillis(), params.packageName, params.points, params.getNotificationId(), params.getName(),params.message,params.memo,params.apkType);
					Uri apkUri = Uri.fromFile(file);
					Intent installIntent = new Intent("android.intent.action.VIEW");
					// Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK.
					installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					installIntent.setDataAndType(apkUri,"application/vnd.android.package-archive");
					startActivity(installIntent);
				}else if(mode.equals("download")){
					OfferLog.debug(getClass(), "ACTION_DOWNLOAD");
					DownloadParams params = (DownloadParams)intent.getSerializableExtra("DownloadParams");
					// Saves to the download folder on external storage when it is mounted,
					// otherwise to the app cache directory. The cache case is why installApk sets
					// file permissions.
					if (Environment.getExternalStorageState().equals(
							Environment.MEDIA_MOUNTED))
						params.saveDir = new File(Environment.getExternalStorageDirectory(),
								"download");
					else {
						params.saveDir = new File(getCacheDir().getAbsolutePath());
					}
					FileUtils.getInstance(this).startDownload(this, params,null);

				}
			}
			// Reopens the preferences after every non-null start; the install branch above still
			// used the instance read before it.
			prefs= getSharedPreferences("applist_" + getPackageName(), Context.MODE_PRIVATE);
		}
		
		// If the process is killed, the system restarts the service and redelivers the last
		// intent, so the interrupted mode runs again.
		return START_REDELIVER_INTENT;
	}
}
