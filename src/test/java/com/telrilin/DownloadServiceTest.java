/*
 * Exercises DownloadService against an HttpServer on the loopback address that serves a 3000-byte
 * apk and honours open-ended Range headers, recording each request's Range. A download-mode start
 * saves the file under external storage and starts the service again in install mode, which opens
 * the package installer and records the package in preferences. A full apk already on disk brings
 * up a three-button dialog with no request made, and a redownload without network posts a resume
 * notification whose intent restarts the service, which then fetches only the missing tail.
 */
package com.telrilin;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;

import com.sun.net.httpserver.HttpServer;
import com.telrilin.download.DownloadParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.kevin.healthweightloss.TestSupport.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** DownloadService: the download from a server on this machine, an apk already there, and resuming. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    /**
     * Filled in serve with (byte) i, a repeating pattern, so content taken from the wrong offset
     * fails the array comparisons.
     */
    private static final byte[] APK = new byte[3000];
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Appended from the server's handler thread and read from the test thread, hence a thread-safe
     * list.
     */
    private final List<String> ranges = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private File apk;

    @Before
    public void serve() throws Exception {
        for (int i = 0; i < APK.length; i++) {
            APK[i] = (byte) i;
        }
        // Port 0 takes any free port, bound to loopback only; a backlog of 0 means the system
        // default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/game.apk", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            // String.valueOf turns a missing header into the text null, which is what the first
            // test expects.
            ranges.add(String.valueOf(range));
            // Strips every non-digit, so bytes=1200- gives 1200; only the open-ended form is
            // understood.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            // Full body with 200, or 206 with the remaining length: 3000 - 1200 = 1800 bytes for
            // that resume.
            exchange.sendResponseHeaders(range == null ? 200 : 206, APK.length - from);
            exchange.getResponseBody().write(APK, from, APK.length - from);
            exchange.close();
        });
        server.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        apk = new File(Environment.getExternalStorageDirectory(), "download/game.apk");
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * adId 7 and the package name reappear as the stored preferences after install.
     */
    static DownloadParams params(String url) {
        DownloadParams params = new DownloadParams();
        params.url = url;
        params.name = "game";
        params.packageName = "com.example.game";
        params.adId = 7;
        params.adType = 1;
        params.points = 5;
        return params;
    }

    private DownloadParams params() {
        return params("http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/game.apk");
    }

    static DownloadService start(String mode, DownloadParams params) {
        return start(new Intent().putExtra("mode", mode).putExtra("DownloadParams", params));
    }

    static DownloadService start(Intent intent) {
        // create, then startCommand with flags 0 and start id 1, runs onStartCommand once.
        return Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1).get();
    }

    /** The next service the app starts, waiting for the download thread. */
    private Intent startedService() throws InterruptedException {
        // Polls up to 500 times 20 ms, about ten seconds, since the download runs on its own
        // thread; returns null on timeout.
        for (int i = 0; i < 500; i++) {
            Intent intent = shadowOf(app).getNextStartedService();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private void keepPart(int length) throws Exception {
        apk.getParentFile().mkdirs();
        // Writes the first length bytes of the apk, giving a partial or, at full length, a
        // complete download.
        Files.write(apk.toPath(), Arrays.copyOf(APK, length));
    }

    @Test
    public void downloadSavesTheApkAndStartsTheInstaller() throws Exception {
        DownloadService service = start("download", params());
        Intent install = startedService();
        assertEquals("install", install.getStringExtra("mode"));
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
        // One request with no Range, since nothing was on disk.
        assertEquals(Arrays.asList("null"), ranges);

        // The install intent is fed back to the same service with start id 2.
        service.onStartCommand(install, 0, 2);
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals(Uri.fromFile(apk), installer.getData());
        // Install stores the ad id under packageName_id and the file name under packageName_f in
        // the Config preferences.
        assertEquals(7, app.getSharedPreferences("Config", Context.MODE_PRIVATE).getInt("com.example.game_id", 0));
        assertEquals("game.apk", app.getSharedPreferences("Config", Context.MODE_PRIVATE).getString("com.example.game_f", null));
    }

    @Test
    public void apkAlreadyThereAsksToInstallDeleteOrCancel() throws Exception {
        keepPart(APK.length);
        DownloadParams params = params();
        // A file as long as totalSize counts as already downloaded, so no request is made and the
        // dialog appears.
        params.totalSize = APK.length;
        // Neutral comes last because it deletes the file the earlier rounds need.
        for (int button : new int[] { AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL }) {
            start("download", params);
            // Lets the handler's posted message show the dialog.
            idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            dialog.getButton(button).performClick();
            idle();
            assertFalse(dialog.isShowing());
            Intent started = shadowOf(app).getNextStartedService();
            // Only the positive button starts the service in install mode; only neutral removes
            // the file.
            assertEquals(button == AlertDialog.BUTTON_POSITIVE ? "install" : null,
                    started == null ? null : started.getStringExtra("mode"));
            assertEquals(button != AlertDialog.BUTTON_NEUTRAL, apk.exists());
        }
        assertTrue(ranges.isEmpty());
    }

    @Test
    public void redownloadWithoutNetworkPostsAResumeNotificationThenResumes() throws Exception {
        // 1200 of 3000 bytes is the 40 percent shown in the notification ticker.
        keepPart(1200);
        DownloadParams params = params();
        params.saveDir = apk.getParentFile();
        params.totalSize = APK.length;
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored before resuming.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start("redownload", params);
        assertEquals("网络连接失败,请重试", ShadowToast.getTextOfLatestToast());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(params.getNotificationId());
        assertEquals("下载中断,已下载:40%...点击续传", notification.tickerText.toString());
        assertNull(shadowOf(app).getNextStartedService());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Sending the notification's intent starts the service again in redownload mode.
        notification.contentIntent.send();
        Intent resume = shadowOf(app).getNextStartedService();
        assertEquals("redownload", resume.getStringExtra("mode"));
        start(resume);
        assertEquals("install", startedService().getStringExtra("mode"));
        // A single request asking from byte 1200 completes the file to the full apk.
        assertEquals(Arrays.asList("bytes=1200-"), ranges);
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
    }
}
