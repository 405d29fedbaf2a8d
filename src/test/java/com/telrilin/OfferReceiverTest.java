/*
 * Robolectric tests that drive the manifest's receiver for package broadcasts through an offered
 * app being added, replaced and removed. Each test calls installInfo first: it runs
 * DownloadServiceTest's install step, makes PKG launchable, and posts notification 42. Each test
 * then sends a broadcast that the receiver handles synchronously. The assertions read the outcome
 * from shared preferences, the started activities and services, toasts, scheduled alarms and the
 * notification list. Test order within a method matters: installInfo must come before any
 * broadcast, because the receiver acts on the install info that installInfo saves.
 */
package com.telrilin;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.telrilin.download.DownloadParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import static com.kevin.healthweightloss.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** OfferReceiver on an offer's app being installed, its tip, and its removal. */
@RunWith(RobolectricTestRunner.class)
public class OfferReceiverTest {
    private static final String PKG = "com.example.game";
    /**
     * Registered by installApp with a MAIN/LAUNCHER filter, so a launch intent for PKG resolves to
     * this component, which the first test expects to be started.
     */
    private static final ComponentName LAUNCHER = new ComponentName(PKG, PKG + ".Main");
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Android installs the app before it says so. */
    private void installApp() {
        // Both the activity and its launcher filter are needed; without the filter PKG has no
        // launch intent, and nothing is opened when the package is added.
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(LAUNCHER);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(LAUNCHER, filter);
    }

    /** The install step of DownloadService, which keeps the install info, with the download's notification. */
    private void installInfo(int adType, String message) {
        // The notification id set here must match the 42 posted below, because the tests check
        // that the receiver cancels exactly that notification.
        DownloadParams params = DownloadServiceTest.params(null);
        params.adType = adType;
        params.message = message;
        params.saveDir = app.getCacheDir();
        params.setNotificationId(42);
        DownloadServiceTest.start("install", params);
        // The app is installed only after the install step, and the started activities are cleared
        // next, so getNextStartedActivity in the tests sees only what the receiver opens.
        installApp();
        shadowOf(app).clearNextStartedActivities();
        notifications.notify(42, new Notification());
    }

    /** Delivers the broadcast to the receivers the manifest declares for it, as Android does. */
    private void send(Intent intent) {
        // The intent's action and package data must match exactly one receiver in the manifest, or
        // the assertion fails before anything runs.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertEquals(1, receivers.size());
        try {
            ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app, intent);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an AssertionError, so the test fails without a throws
            // clause.
            throw new AssertionError(e);
        }
        idle();
    }

    private void broadcast(String action, String pkg) {
        // The data has the "package:<name>" form of the system's package broadcasts, which a
        // receiver filtering on the "package" scheme needs in order to match.
        send(new Intent(action, Uri.parse("package:" + pkg)));
    }

    private SharedPreferences records() {
        return app.getSharedPreferences("OfferRecords", Context.MODE_PRIVATE);
    }

    @Test
    public void addedInTimeOpensTheAppReportsRewardsAndCancelsTheNotification() {
        installInfo(1, "");
        broadcast(Intent.ACTION_PACKAGE_ADDED, PKG);
        // The receiver marks an added package as installed under this preference, keyed by the
        // package name, with the value true.
        assertTrue(app.getSharedPreferences("applist_" + app.getPackageName(), Context.MODE_PRIVATE).getBoolean(PKG, false));
        assertEquals(LAUNCHER, shadowOf(app).getNextStartedActivity().getComponent());
        Intent report = shadowOf(app).getNextStartedService();
        assertEquals(TelrilinService.class.getName(), report.getComponent().getClassName());
        // Mode 6 is the activation report that TelrilinService handles.
        assertEquals(6, report.getIntExtra("mode", 0));
        assertEquals(7, report.getIntExtra("adId", 0));
        assertEquals("获得5积分", ShadowToast.getTextOfLatestToast());
        assertTrue(records().contains(PKG));
        assertNull(shadowOf(notifications).getNotification(42));

        // EXTRA_REPLACING marks a removal that is part of an update, so the offer record must
        // survive it; only the plain removal that follows deletes it.
        Intent replaced = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + PKG));
        send(replaced.putExtra(Intent.EXTRA_REPLACING, true));
        assertTrue(records().contains(PKG));
        broadcast(Intent.ACTION_PACKAGE_REMOVED, PKG);
        assertFalse(records().contains(PKG));
    }

    @Test
    public void messageGivesTheDialogAndATipThatShowsOnlyOverTheApp() {
        // Ad type 0 with a message takes the dialog path: no report service is started and no
        // toast is shown yet.
        installInfo(0, "注册账号");
        broadcast(Intent.ACTION_PACKAGE_ADDED, PKG);
        assertNull(shadowOf(app).getNextStartedService());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("注册并体验3分钟即可获得积分，隔天签到还额外送积分哦，期间请勿卸载",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(ShadowToast.getLatestToast());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        // The tip is deferred by more than 50000 ms, so it comes well after the dialog.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis() + 50000);
        Intent tip = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("获得5积分", tip.getStringExtra("tips"));

        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName("com.other", "com.other.Main");
        ActivityManager activities = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The receiver checks the top task; the test relies on the shadow handing back this same
        // RunningTaskInfo, so changing top.topActivity later takes effect without calling setTasks
        // again.
        shadowOf(activities).setTasks(Collections.singletonList(top));
        // The alarm's saved intent is sent as it is, so it must also resolve to exactly one
        // manifest receiver.
        send(tip);
        assertNull(ShadowToast.getLatestToast());
        top.topActivity = LAUNCHER;
        send(tip);
        assertEquals("获得5积分", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addedAfterTwoMinutesIsOnlyMarkedInstalled() {
        installInfo(1, "");
        // Overwrites the install time that the install step saved under PKG + "_t". 121000 ms is 2
        // min 1 s, just past the two-minute window.
        app.getSharedPreferences("Config", Context.MODE_PRIVATE).edit()
                .putLong(PKG + "_t", System.currentTimeMillis() - 121000).commit();
        broadcast(Intent.ACTION_PACKAGE_ADDED, PKG);
        assertTrue(app.getSharedPreferences("applist_" + app.getPackageName(), Context.MODE_PRIVATE).getBoolean(PKG, false));
        // Past the window the app is not opened, no report is made and no record is kept, but the
        // notification is still cancelled.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(records().contains(PKG));
        assertNull(shadowOf(notifications).getNotification(42));
    }
}
