/*
 * Drives MainActivity under Robolectric through the menu dialog opened from the favourite button,
 * the update check fed by a stored newest version code, the offer wall dialogs, feedback saved to
 * a file, analytics log lines on pause and resume, and the back-key exit dialog. Started
 * activities and services are read from the shadow queues, and System.exit is caught by exitStatus
 * so the exit path can run inside a test. Robolectric gives every test a fresh application, so
 * stored preferences and files do not carry between tests.
 */
package com.kevin.healthweightloss.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kevin.healthweightloss.R;
import com.telrilin.TelrilinManager;
import com.telrilin.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

import static com.kevin.healthweightloss.TestSupport.choose;
import static com.kevin.healthweightloss.TestSupport.exitStatus;
import static com.kevin.healthweightloss.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: its menu, the update check, offers, feedback, analytics and exit. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Opens the list dialog from the favourite button and picks a row; as these tests use it, 0
     * opens favourites, 1 feedback, 2 share, 3 rating and 4 the update check.
     */
    private static void menu(MainActivity main, int item) {
        main.findViewById(R.id.favoriteButton).performClick();
        choose(ShadowDialog.getLatestDialog(), item);
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void newestVersion(int versionCode) {
        // commit writes at once, so the next update check reads the new value; the tests use 2 as
        // a version newer than the app's.
        RuntimeEnvironment.getApplication().getSharedPreferences("Telrilin", Context.MODE_PRIVATE).edit()
                .putInt(TelrilinManager.LATEST_VERSION, versionCode).commit();
    }

    @Test
    public void menuOpensFavoritesSharesAndRates() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        menu(main, 0);
        // getNextStartedActivity takes intents off a queue, so each call sees the intent from the
        // pick just made.
        Intent favorites = shadowOf(main).getNextStartedActivity();
        assertEquals(FavoriteActivity.class.getName(), favorites.getComponent().getClassName());
        assertEquals("myFavorite", favorites.getStringExtra("myFavorite"));
        assertEquals(0, main.selectedIndex);

        menu(main, 2);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("推荐一个健康减肥的应用", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("我在用健康减肥学习减肥知识，推荐给你：https://play.google.com/store/apps/details?id="
                + "com.kevin.healthweightloss", share.getStringExtra(Intent.EXTRA_TEXT));

        menu(main, 3);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.kevin.healthweightloss", rate.getDataString());
        // The menu dialog is closed once a pick is handled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void updateCheckAnswersNoNewVersionNoNetworkOrTheDialog() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Nothing is stored yet, so the check finds no newer version and only toasts.
        menu(main, 4);
        assertEquals("没有新版本", ShadowToast.getTextOfLatestToast());

        newestVersion(2);
        menu(main, 4);
        assertEquals("有新版本可以更新", message(ShadowAlertDialog.getLatestAlertDialog()));

        // The newer version is still stored, yet with no active network the failure toast wins, so
        // the network is checked before the version.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        menu(main, 4);
        assertEquals("连接网络失败,请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startShowsTheUpdateDialogOnlyForANewerVersion() {
        Robolectric.setupActivity(MainActivity.class);
        // Without a stored newer version no alert appears at start; after storing 2, a new start
        // shows the update dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        newestVersion(2);
        Robolectric.setupActivity(MainActivity.class);
        assertEquals("有新版本可以更新", message(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void offerButtonsOpenTheOfferWallAndFavoritesShowTheBanner() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.offer).performClick();
        AlertDialog mainWall = ShadowAlertDialog.getLatestAlertDialog();
        // With no offers loaded, the wall shows its empty message.
        assertEquals("暂无推荐应用", message(mainWall));

        // In favourites mode FavoriteActivity shows a banner whose first child is a BannerView,
        // and there the favourite button opens a new offer wall dialog, a different object from
        // the main screen's.
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class,
                new Intent().putExtra("myFavorite", "myFavorite")).setup().get();
        LinearLayout banner = (LinearLayout) favorites.findViewById(R.id.banner_container_listarea);
        assertTrue(banner.isShown());
        assertTrue(banner.getChildAt(0) instanceof BannerView);
        assertTrue(favorites.findViewById(R.id.favoriteButton).isShown());
        favorites.findViewById(R.id.favoriteButton).performClick();
        assertNotSame(mainWall, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("暂无推荐应用", message(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void feedbackKeepsEveryMessageInOrder() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        for (String text : new String[] { "第一条", "第二条" }) {
            // Each round opens a new feedback dialog, types into its EditText and confirms.
            menu(main, 1);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText(text);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Lets work posted by the confirm button finish before the next round.
            idle();
        }
        // Both messages are in the file, each ended by a newline in the order sent, so the second
        // save appends rather than overwrites.
        assertEquals("第一条\n第二条\n", new String(Files.readAllBytes(
                main.getFileStreamPath(com.umeng.fb.FeedbackService.FILE).toPath()), "UTF-8"));
    }

    @Test
    public void leavingAndComingBackTellsAnalytics() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Drops the log lines from setup so entries 0 and 1 are the ones from this pause and
        // resume.
        ShadowLog.clear();
        controller.pause().resume();
        assertEquals("pause MainActivity", ShadowLog.getLogsForTag("Analytics").get(0).msg);
        assertEquals("resume MainActivity", ShadowLog.getLogsForTag("Analytics").get(1).msg);
    }

    @Test
    public void backAsksBeforeExitAndStayClosesTheDialog() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The back key is consumed and, instead of finishing, a custom dialog asks before exit.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出健康减肥吗？", ((TextView) dialog.findViewById(R.id.dialogTextView)).getText().toString());
        assertEquals("继续阅读", ((TextView) dialog.findViewById(R.id.negativeButton)).getText().toString());
        // The negative button closes the dialog and leaves the activity running.
        dialog.findViewById(R.id.negativeButton).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void exitButtonAndExitMenuItemCleanThenEndTheProcess() {
        final MainActivity main = Robolectric.setupActivity(MainActivity.class);
        final NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // A posted notification shows that exiting cancels all notifications before the process
        // ends.
        notifications.notify(5, new Notification());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The positive button ends with exit status 0, which exitStatus catches.
        assertEquals(Integer.valueOf(0), exitStatus(() -> ShadowDialog.getLatestDialog()
                .findViewById(R.id.positiveButton).performClick()));
        assertEquals(0, shadowOf(notifications).size());

        notifications.notify(6, new Notification());
        // The settings menu item takes the same path: notifications cleared, then exit 0.
        assertEquals(Integer.valueOf(0), exitStatus(() -> shadowOf(main).clickMenuItem(R.id.action_settings)));
        assertEquals(0, shadowOf(notifications).size());
    }
}
