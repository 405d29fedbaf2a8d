/*
 * Broadcast receiver with three jobs for offer installs. On the show-tip action, it toasts the
 * given tips only if that package is at the top of the front task. On a package install, it flags
 * the package, reads and resets the offer data kept under per-package keys in the Config
 * preferences, and rewards the install only if it came within two minutes of the stored start
 * time. On a real removal, it drops the package's offer record.
 */
package com.telrilin;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.telrilin.download.AdType;

import java.io.File;
import java.sql.Date;
import java.util.Iterator;

public class OfferReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		OfferLog.debug(OfferReceiver.class, "onReceive:" + intent.getAction());
	
		if ("android.ad.ACTION_SHOW_TIP".equals(intent.getAction())) {
			String tipPackage = intent.getStringExtra("pkgName");
			String tips = intent.getStringExtra("tips");
			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			// getRunningTasks(1) returns at most the front task, so the tip shows only while that
			// app is in front.
			Iterator iterator = activityManager.getRunningTasks(1).iterator();
			while (iterator.hasNext()) {
				ActivityManager.RunningTaskInfo taskInfo = (ActivityManager.RunningTaskInfo) iterator
						.next();
				if (taskInfo.topActivity.getPackageName().equals(
						tipPackage)) {
					Toast.makeText(context, tips, Toast.LENGTH_LONG)
							.show();
				}
			}
		} else if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
			SharedPreferences sharedPreferences = context.getSharedPreferences("applist_" + context.getPackageName(), Context.MODE_PRIVATE);
			// The data URI has the form package:<name>, so its scheme-specific part is the bare
			// package name.
			String packageName = intent.getData().getEncodedSchemeSpecificPart();
					SharedPreferences.Editor editor = sharedPreferences.edit();
					// Set for every added package, so DownloadService later zeroes the points when
					// this package is installed again.
					editor.putBoolean(packageName, true);
					editor.commit();
					SharedPreferences config = context.getSharedPreferences("Config", Context.MODE_PRIVATE);
					// The defaults (id 0, Normal type, start 0, points 0) let an app installed
					// without an offer fall through the reward path below.
					int id = config.getInt(packageName+"_id", 0);
					int type = config.getInt(packageName+"_type", AdType.Normal.getValue());
					long startTime = config.getLong(packageName+"_t", 0);
					int reward = config.getInt(packageName+"_p", 0);
					int notificationId = config.getInt(packageName+"_n", 0);
					String apkName = config.getString(packageName+"_f",packageName+".apk");
					String message = config.getString(packageName+"_m","");
					String memo = config.getString(packageName+"_memo","");
					int apkType = config.getInt(packageName+"_apkType",-1);
					
					// Clears id, type, time, points and notification id so a later reinstall can't
					// claim the same offer. Message, memo and apk type are written back unchanged.
					SharedPreferences.Editor configEditor = config.edit();
					configEditor.putInt(packageName+"_id", 0);
				    configEditor.putInt(packageName+"_type", 0);
					configEditor.putLong(packageName+"_t", 0);
					configEditor.putInt(packageName+"_p", 0);
					configEditor.putInt(packageName+"_n", 0);
					configEditor.putString(packageName+"_f",packageName+".apk");
					configEditor.putString(packageName+"_m",message);
					configEditor.putString(packageName+"_memo",memo);
					configEditor.putInt(packageName+"_apkType",apkType);
					configEditor.commit();
					long now = System.currentTimeMillis();
					// For example, a start of 1,000,000 and now of 1,090,000 give 90000 ms, inside
					// the window. A missing start of 0 gives a huge value and no reward.
					long elapsed = now - startTime;
					OfferLog.debug(context.getPackageName() + " "
							+ intent.getAction() + ":" + packageName + " time:"
							+ elapsed+" points:"+reward+" notificationID:"+notificationId+" message:"+message+" id"+id+" type:"+type);
					  // Both bounds are exclusive: the install must arrive strictly between 0 and
					  // 120000 ms (two minutes) after the stored start.
					  if ((elapsed > 0L) && (elapsed < 120000L))
					    {
					      OfferUtils.onAppInstalled(context, packageName);
					      // Only a positive ad id with a non-Normal type sends TelrilinService a
					      // mode 6 start with the id and type.
					      if ((id > 0) && (type != AdType.Normal.getValue()))
					      {
					        Intent serviceIntent = new Intent(context, TelrilinService.class);
					        serviceIntent.putExtra("mode", 6);
					        serviceIntent.putExtra("adId", id);
					        serviceIntent.putExtra("type", type);
					        context.startService(serviceIntent);
					      }
					      // Only positive points are rewarded. The saved record starts in state 0,
					      // with install and update time set to now.
					      if (reward > 0)
					      {
					        OfferRecord record = new OfferRecord();
					        record.packageName = packageName;
					        record.installTime = new Date(System.currentTimeMillis());
					        record.updateTime = new Date(System.currentTimeMillis());
					        record.state = 0;
					        record.memo = memo;
					        record.apkType = apkType;
					        TelrilinManager.getInstance(context).getRecordStore(context).save(record);
					        // An empty message gets a plain points toast. Otherwise a system alert
					        // dialog explains the trial terms and a tip is scheduled.
					        if (TextUtils.isEmpty(message)) {
					          Toast.makeText(context, "获得" + reward + "积分", Toast.LENGTH_SHORT).show();
					        } else {
					        	AlertDialog.Builder builder = new AlertDialog.Builder(context);

					        	if(!TextUtils.isEmpty(message)){
									// A message containing 注册 picks the register-and-try text; any
									// other message picks the free-trial text.
									if(message.contains("注册")){
										builder.setMessage("注册并体验3分钟即可获得积分，隔天签到还额外送积分哦，期间请勿卸载");
									}else{
										builder.setMessage("免费体验3分钟即可获得积分，隔天签到还额外送积分哦，期间请勿卸载");
									}
					        	}
					        	builder.setPositiveButton("确定", null);
								AlertDialog dialog = builder.create();
								// A receiver has no activity window, so the dialog uses the system
								// alert window type.
								dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
								dialog.show();

					          AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
					          Intent tipIntent = new Intent("android.ad.ACTION_SHOW_TIP");
					          tipIntent.putExtra("pkgName", packageName);
					          tipIntent.putExtra("tips", "获得" + reward + "积分");
					          // One minute later, the alarm sends the show-tip broadcast back to
					          // this receiver. Request code 0 with FLAG_CANCEL_CURRENT means a
					          // newer install replaces any tip still pending for another package.
					          alarmManager.set(AlarmManager.RTC, now + 60000L, PendingIntent.getBroadcast(context, 0, tipIntent, PendingIntent.FLAG_CANCEL_CURRENT));

					        }
					        // Reported once per rewarded install, whether a toast or a dialog was
					        // shown.
					        OfferStatsManager.getInstance(context).reportEvent("appOffer", reward, null);
					      }
						  // Without mounted external storage the APK was saved in the cache
						  // directory, so the file named in Config, by default <package>.apk, is
						  // deleted there.
						  if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
						    {
							  new File(context.getCacheDir(),apkName).delete();
							  }
					   }
					NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
					// Runs for every added package, even outside the time window. A missing id
					// defaults to 0, so notification id 0 is cancelled.
					notificationManager.cancel(notificationId);
		} else 	if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())&&!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
			String removedPackage = intent.getData().getEncodedSchemeSpecificPart();
			TelrilinManager.getInstance(context).getRecordStore(context).remove(removedPackage);
		} 
	}
}
