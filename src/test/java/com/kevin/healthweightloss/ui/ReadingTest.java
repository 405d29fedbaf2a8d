/*
 * Walks the reading flow on the bundled database under Robolectric: the main list of categories,
 * the chapter list that FavoriteActivity shows for a category number or for the favourites extra,
 * and WebViewActivity reading chapters from asset HTML pages. A chapter's favourite flag lives in
 * the chapterfavorite column, is written from list rows and from the reader, and is read back with
 * TestSupport.favorite; the chapter list reloads it when the reader's result comes back. Reader
 * colour and text size are stored and picked up by the next reader.
 */
package com.kevin.healthweightloss.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.kevin.healthweightloss.R;
import com.kevin.healthweightloss.bean.ItemChapter;
import com.kevin.healthweightloss.util.CrashHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static com.kevin.healthweightloss.TestSupport.choose;
import static com.kevin.healthweightloss.TestSupport.click;
import static com.kevin.healthweightloss.TestSupport.exitStatus;
import static com.kevin.healthweightloss.TestSupport.favorite;
import static com.kevin.healthweightloss.TestSupport.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reading jobs: categories, chapter lists, favourites and the reader. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    /**
     * Builds a fresh row with no view to reuse; id 0 means the row itself is the TextView, as for
     * category rows, otherwise the id names a child view.
     */
    private static String text(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) (id == 0 ? row : row.findViewById(id))).getText().toString();
    }

    /**
     * Opens the chapter list for one category; the number selects the chapters, and "9" selects
     * none.
     */
    private static FavoriteActivity category(String num, String name) {
        return Robolectric.buildActivity(FavoriteActivity.class, new Intent()
                .putExtra("categoryNum", num).putExtra("categoryName", name)).setup().get();
    }

    private static FavoriteActivity favorites() {
        return Robolectric.buildActivity(FavoriteActivity.class,
                new Intent().putExtra("myFavorite", "myFavorite")).setup().get();
    }

    /** Opens the reader on a row of the chapter list, as the list hands it over. */
    private static WebViewActivity read(FavoriteActivity list, int position) {
        // The list starts the reader for a result, so the intent is taken from the for-result
        // queue and used to build the reader, which Robolectric does not launch by itself.
        click(list(list), position);
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static String url(WebViewActivity reader) {
        // The URL last handed to the reader's WebView, read from its shadow.
        return shadowOf(reader.webView).getLastLoadedUrl();
    }

    private static void press(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void startCopiesDatabaseListsCategoriesAndInstallsCrashHandler() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView list = list(main);
        // The bundled database holds three categories; the first and last names are checked.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("产后减肥", text(list, 0, 0));
        assertEquals("运动减肥", text(list, 2, 0));
        // Start copies the database into the app's database path and installs CrashHandler as the
        // default uncaught exception handler.
        assertTrue(main.getDatabasePath("etloseweight.db").exists());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
    }

    @Test
    public void categoryOpensItsChaptersAndAnEmptyOneShowsTheEmptyView() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Row 1 opens the second category, which has two chapters, so the empty view stays gone.
        click(list(main), 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        FavoriteActivity chapters = Robolectric.buildActivity(FavoriteActivity.class, intent).setup().get();
        assertEquals("饮食减肥", ((TextView) chapters.findViewById(R.id.favoriteTitle)).getText().toString());
        assertEquals(2, list(chapters).getAdapter().getCount());
        assertEquals("早餐怎样吃", text(list(chapters), 0, R.id.chaptername));
        assertEquals(View.GONE, chapters.findViewById(R.id.emptyView).getVisibility());

        // A category number with no chapters gives an empty adapter and shows the empty view.
        FavoriteActivity empty = category("9", "空");
        assertEquals(0, list(empty).getAdapter().getCount());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void checkButtonFlipsTheFavoriteBothWays() {
        FavoriteActivity chapters = category("1", "产后减肥");
        ListView list = list(chapters);
        // Chapter id 1 is the first row of category 1; the row's check button toggles its flag.
        ImageButton button = (ImageButton) list.getAdapter().getView(0, null, list).findViewById(R.id.chapterbutton);
        button.performClick();
        assertEquals("已经完成收藏", ShadowToast.getTextOfLatestToast());
        // One click sets the flag both in the database and in the in-memory chapter, and swaps the
        // button to the green check.
        assertEquals("1", favorite(chapters, 1));
        assertEquals("1", ((ItemChapter) chapters.chapters.get(0)).getFavorite());
        // Drawables are compared by ConstantState, since each getDrawable call returns a new
        // instance.
        assertEquals(chapters.getDrawable(R.drawable.check_green).getConstantState(),
                button.getBackground().getConstantState());

        // A second click flips the flag back to 0 and the gray check.
        button.performClick();
        assertEquals("收藏已经取消", ShadowToast.getTextOfLatestToast());
        assertEquals("0", favorite(chapters, 1));
        assertEquals(chapters.getDrawable(R.drawable.check_gray).getConstantState(),
                button.getBackground().getConstantState());
    }

    @Test
    public void chapterOpensTheReaderOnItsPage() {
        WebViewActivity reader = read(category("1", "产后减肥"), 1);
        // Row 1 of category 1 loads its own asset page, and the reader's favourite button offers
        // to add, since the chapter is not a favourite yet.
        assertEquals("file:///android_asset/html/after_childbirth2.html", url(reader));
        assertEquals("哺乳期的饮食安排", ((TextView) reader.findViewById(R.id.favoriteTitle)).getText().toString());
        assertEquals("收藏", ((TextView) reader.findViewById(R.id.favoriteButton)).getText().toString());
    }

    @Test
    public void previousAndNextStopAtTheEndsWithATip() {
        WebViewActivity reader = read(category("2", "饮食减肥"), 0);
        // At the first chapter, previous only toasts and keeps the page.
        press(reader, R.id.leftBrowser);
        assertEquals("已经是第一章了", ShadowToast.getTextOfLatestToast());
        assertEquals("file:///android_asset/html/diet1.html", url(reader));
        press(reader, R.id.rightBrowser);
        assertEquals("file:///android_asset/html/diet2.html", url(reader));
        assertEquals("晚餐少吃什么", ((TextView) reader.findViewById(R.id.favoriteTitle)).getText().toString());
        // Category 2 has two chapters, so next at the second only toasts; the following previous
        // lands on the first page, showing the page had stayed put.
        press(reader, R.id.rightBrowser);
        assertEquals("已经是最后一章了", ShadowToast.getTextOfLatestToast());
        press(reader, R.id.leftBrowser);
        assertEquals("file:///android_asset/html/diet1.html", url(reader));
    }

    @Test
    public void colourAndTextSizeChoicesApplyAndStayForTheNextChapter() {
        WebViewActivity reader = read(category("3", "运动减肥"), 1);
        press(reader, R.id.colorBrowser);
        // Colour choice 2 closes the dialog and sets the WebView background without moving to
        // another page.
        choose(ShadowDialog.getLatestDialog(), 2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Color.parseColor("#CCE8CF"), shadowOf(reader.webView).getBackgroundColor());
        assertEquals("file:///android_asset/html/sport2.html", url(reader));
        press(reader, R.id.fontBrowser);
        choose(ShadowDialog.getLatestDialog(), 0);
        // Size choice 0 maps to the largest text and is stored under Size in the default
        // preferences; 2 is only the fallback for this read.
        assertEquals(WebSettings.TextSize.LARGEST, reader.webSettings.getTextSize());
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(reader).getInt("Size", 2));

        // A new reader on another category's chapter applies both stored choices.
        WebViewActivity next = read(category("1", "产后减肥"), 0);
        assertEquals(Color.parseColor("#CCE8CF"), shadowOf(next.webView).getBackgroundColor());
        assertEquals(WebSettings.TextSize.LARGEST, next.webSettings.getTextSize());
    }

    @Test
    public void readerFavoriteButtonWritesTheFlagAndTheListReloadsIt() {
        FavoriteActivity chapters = category("1", "产后减肥");
        // Row 2 of category 1 is chapter id 3.
        WebViewActivity reader = read(chapters, 2);
        press(reader, R.id.favoriteButton);
        assertEquals("已加入收藏", ShadowToast.getTextOfLatestToast());
        assertEquals("取消收藏", ((TextView) reader.findViewById(R.id.favoriteButton)).getText().toString());
        assertEquals("1", favorite(reader, 3));
        // Delivers the reader's result to the list, even as RESULT_CANCELED, and the list reloads
        // its chapters from the database.
        shadowOf(chapters).receiveResult(reader.getIntent(), Activity.RESULT_CANCELED, null);
        assertEquals("1", ((ItemChapter) chapters.chapters.get(2)).getFavorite());

        // A second press clears the flag again.
        press(reader, R.id.favoriteButton);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals("0", favorite(reader, 3));
    }

    @Test
    public void centreTapAndMenuKeyHideAndShowTheBars() {
        WebViewActivity reader = read(category("1", "产后减肥"), 0);
        // screenWidth and screenHeight are static values the reader keeps; the taps are placed
        // relative to them.
        int w = WebViewActivity.screenWidth, h = WebViewActivity.screenHeight;
        // A tap a tenth of the width in from the left edge leaves the top bar visible.
        reader.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, w / 10, h / 2, 0));
        assertEquals(View.VISIBLE, reader.findViewById(R.id.topBar).getVisibility());
        // A tap in the centre hides both bars.
        reader.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, w / 2, h / 2, 0));
        assertEquals(View.GONE, reader.findViewById(R.id.topBar).getVisibility());
        assertEquals(View.GONE, reader.findViewById(R.id.bottomBar).getVisibility());
        // Opening the menu returns false, so no panel opens, and shows the bars again.
        assertFalse(reader.onMenuOpened(Window.FEATURE_OPTIONS_PANEL, null));
        assertEquals(View.VISIBLE, reader.findViewById(R.id.topBar).getVisibility());
        assertEquals(View.VISIBLE, reader.findViewById(R.id.bottomBar).getVisibility());
    }

    @Test
    public void removeInFavoritesAsksAndDropsOnlyOnConfirm() {
        FavoriteActivity chapters = category("2", "饮食减肥");
        ListView rows = list(chapters);
        // Marks chapter id 5, row 1 of category 2, so the favourites list has exactly that row to
        // show.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.chapterbutton).performClick();
        assertEquals("1", favorite(chapters, 5));

        FavoriteActivity favorites = favorites();
        assertEquals("我的收藏", ((TextView) favorites.findViewById(R.id.favoriteTitle)).getText().toString());
        ListView list = list(favorites);
        assertEquals("晚餐少吃什么", text(list, 0, R.id.chaptername));
        // In favourites mode the row button asks for confirmation instead of toggling at once.
        list.getAdapter().getView(0, null, list).findViewById(R.id.chapterbutton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要取消收藏这一章吗？", ((TextView) dialog.findViewById(R.id.dialogTextView)).getText().toString());
        // The negative button closes the dialog and keeps the flag.
        dialog.findViewById(R.id.negativeButton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("1", favorite(favorites, 5));

        list.getAdapter().getView(0, null, list).findViewById(R.id.chapterbutton).performClick();
        // Confirming clears the flag, drops the row from the adapter and, with none left, shows
        // the empty view.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        assertEquals("0", favorite(favorites, 5));
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void uncaughtExceptionWritesACrashReport() throws Exception {
        // The report is written under external storage, so the storage must be reported as
        // mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupActivity(MainActivity.class);
        // Calls the installed handler directly on this thread; it ends with exit status 1, which
        // exitStatus catches.
        Integer status = exitStatus(() -> Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("boom")));
        assertEquals(Integer.valueOf(1), status);
        File log = new File(Environment.getExternalStorageDirectory(), "ETLoseWeight/Log/crash.log");
        String report = new String(Files.readAllBytes(log.toPath()), "UTF-8");
        // The report carries the app's version code and the exception's message line.
        assertTrue(report.contains("versionCode=1"));
        assertTrue(report.contains("java.lang.IllegalStateException: boom"));
    }
}
