/*
 * Shows one chapter's HTML from the html assets in a WebView and pages through the chapter list it
 * was launched with. The Intent's Parcelable list and position set chapters and currentIndex. The
 * left and right buttons move currentIndex, then update the title, the favorite label and the
 * loaded page together. Background color and text size are picked in list dialogs and held as
 * indexes into backgroundColors and textSizes, read from default SharedPreferences on create. The
 * favorite button flips the chapter's flag in memory and writes it to the chapter table, and the
 * menu key toggles the top and bottom bars.
 */
package com.kevin.healthweightloss.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.kevin.healthweightloss.R;
import com.kevin.healthweightloss.bean.ItemChapter;
import com.kevin.healthweightloss.util.DatabaseHelper;
import com.kevin.healthweightloss.util.DatabaseUtil;
import com.kevin.healthweightloss.view.ListDialogBuilder;

import java.util.Iterator;
import java.util.List;

public class WebViewActivity extends Activity implements View.OnClickListener {

	WebView webView;
	WebSettings webSettings;
	/**
	 * Static, so all instances share the last measured display size; onCreate overwrites both
	 * values.
	 */
	static int screenWidth = 480;
	static int screenHeight = 800;
	List chapters;
	String baseUrl = "file:///android_asset/html/";
	/**
	 * Set from chapters.size(); paging right stops at chapterCount - 1.
	 */
	private int chapterCount = 0;
	int currentIndex = 0;
	private String chapterFile = "after_childbirth1.html";

	private View topBar;
	private View bottomBar;
	private TextView titleView;
	private String chapterTitle = "";
	private Button favoriteButton;
	/**
	 * Index into backgroundColors, 0 to 5, read from the colorPrefKey preference on create.
	 */
	int colorIndex = 0;
	/**
	 * Index into textSizes, 0 to 3; the default 2 maps to NORMAL.
	 */
	int textSizeIndex = 2;
	private boolean controlsVisible = true;
	String colorPrefKey = "Color";
	String sizePrefKey = "Size";

	/**
	 * Six entries. The color dialog shows background_color_choice with colorIndex checked, so that
	 * array lines up with this one by position.
	 */
	String[] backgroundColors = { "#FFCCFF", "#FFFFFF", "#CCE8CF", "#DDDDDD",
			"#F9F2E2", "#FFFFCC" };

	/**
	 * Ordered largest to smallest, so a higher textSizeIndex gives smaller text: 2 is NORMAL and 3
	 * is SMALLER.
	 */
	WebSettings.TextSize[] textSizes = { WebSettings.TextSize.LARGEST,
			WebSettings.TextSize.LARGER, WebSettings.TextSize.NORMAL,
			WebSettings.TextSize.SMALLER };

	/**
	 * 切换工具栏的显示与隐藏
	 */
	final void toggleControls() {
		// controlsVisible tracks the state, so each call flips it. Hiding shows a hint toast
		// first, while showing again is silent.
		if (controlsVisible) {
			DatabaseUtil.showToast(this, getString(R.string.tips_hide_menu));
			topBar.setVisibility(View.GONE);
			bottomBar.setVisibility(View.GONE);
			controlsVisible = false;
		} else {
			topBar.setVisibility(View.VISIBLE);
			bottomBar.setVisibility(View.VISIBLE);
			controlsVisible = true;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.leftBrowser:
			// Left stops at index 0 with a first_tips toast. For example, at index 2 a tap moves
			// to 1 and loads that chapter's file under baseUrl.
			if (currentIndex > 0) {
				currentIndex--;
				// Title, favorite label and page are all refreshed from the new index so they stay
				// in step.
				titleView.setText(((ItemChapter) chapters.get(currentIndex))
						.getChapterName());
				if ("1".equals(((ItemChapter) chapters.get(currentIndex))
						.getFavorite())) {
					favoriteButton.setText(getString(R.string.remove_favorite));
				} else {
					favoriteButton.setText(getString(R.string.add_favorite));
				}
				webView.loadUrl(baseUrl
						+ ((ItemChapter) chapters.get(currentIndex))
								.getChapterFile());
			} else {
				DatabaseUtil.showToast(this, getString(R.string.first_tips));
			}
			break;
		case R.id.rightBrowser:
			// Right stops at the last index; with 5 chapters that is 4, and a tap there shows
			// last_tips.
			if (currentIndex < chapterCount - 1) {
				currentIndex++;
				titleView.setText(((ItemChapter) chapters.get(currentIndex))
						.getChapterName());
				if ("1".equals(((ItemChapter) chapters.get(currentIndex))
						.getFavorite())) {
					favoriteButton.setText(getString(R.string.remove_favorite));
				} else {
					favoriteButton.setText(getString(R.string.add_favorite));
				}
				webView.loadUrl(baseUrl
						+ ((ItemChapter) chapters.get(currentIndex))
								.getChapterFile());
			} else {
				DatabaseUtil.showToast(this, getString(R.string.last_tips));
			}
			break;
		case R.id.colorBrowser:
			String[] colorItems = getResources().getStringArray(
					R.array.background_color_choice);
			new ListDialogBuilder(this)
					.setMessage(getString(R.string.select_bg)).setLayoutId(
							R.layout.dialog_title).setItemLayoutId(
							R.layout.single_check)
					.setItems(colorItems, colorIndex,
							new ColorChoiceListener(this)).create().show();
			break;
		case R.id.fontBrowser:
			String[] sizeItems = getResources().getStringArray(
					R.array.font_size_choice);
			new ListDialogBuilder(this).setMessage(getString(R.string.font_size))
					.setLayoutId(R.layout.dialog_title).setItemLayoutId(
							R.layout.single_check).setItems(sizeItems,
							textSizeIndex, new TextSizeChoiceListener(this))
					.create().show();
			break;
		case R.id.closeFavorite:
			finish();
			break;
		case R.id.favoriteButton:
			// The in-memory flag is flipped first, so paging away and back shows the new label;
			// the database row is updated afterwards.
			boolean favorite = false;
			if ("1".equals(((ItemChapter) chapters.get(currentIndex))
					.getFavorite())) {
				DatabaseUtil.showToast(this, getString(R.string.tips_delete));
				((ItemChapter) chapters.get(currentIndex)).setFavorite("0");
				favoriteButton.setText(getString(R.string.add_favorite));
			} else {
				DatabaseUtil.showToast(this, getString(R.string.tips_add));
				((ItemChapter) chapters.get(currentIndex)).setFavorite("1");
				favoriteButton.setText(getString(R.string.remove_favorite));
				favorite = true;
			}
			ContentValues values = new ContentValues();
			// favorite is true only when the chapter was just added; removal leaves it false.
			values.put("chapterfavorite", favorite);
			// The row is matched by the current chapter's _id.
			String[] whereArgs = { ((ItemChapter) chapters.get(currentIndex))
					.getId() };
			SQLiteDatabase db = DatabaseHelper.getInstance(
					getApplicationContext()).getWritableDatabase();
			db.update("loseweightchapter", values, "_id=?", whereArgs);
			// Only the database is passed to closeQuietly, since no cursor was opened.
			DatabaseUtil.closeQuietly(null, db);
			break;
		default:
			break;
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_web_view);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		topBar = findViewById(R.id.topBar);
		bottomBar = findViewById(R.id.bottomBar);
		if (getIntent() != null && getIntent().getExtras() != null) {
			// position must be a valid index into the received list; it selects the first chapter
			// shown.
			currentIndex = getIntent().getExtras().getInt("position");
			chapters = getIntent().getParcelableArrayListExtra("Parcelable");
			chapterCount = chapters.size();
			chapterFile = ((ItemChapter) chapters.get(currentIndex))
					.getChapterFile();
			chapterTitle = ((ItemChapter) chapters.get(currentIndex))
					.getChapterName();
			Log.i("ABC", "position=" + currentIndex);
			Iterator it = chapters.iterator();
			while (it.hasNext()) {
				ItemChapter chapter = (ItemChapter) it.next();
				Log.i("ABC", chapter.getChapterName());
			}
		}
		// Saved indexes default to 0 (the first color) and 2 (NORMAL) when none are stored.
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(this);
		colorIndex = sp.getInt(colorPrefKey, 0);
		textSizeIndex = sp.getInt(sizePrefKey, 2);

		titleView = (TextView) findViewById(R.id.favoriteTitle);
		titleView.setText(chapterTitle);
		Button closeButton = (Button) findViewById(R.id.closeFavorite);
		favoriteButton = (Button) findViewById(R.id.favoriteButton);
		// The starting label follows the same rule as paging: "1" means the chapter is already a
		// favorite.
		if ("1".equals(((ItemChapter) chapters.get(currentIndex)).getFavorite())) {
			favoriteButton.setText(getString(R.string.remove_favorite));
		} else {
			favoriteButton.setText(getString(R.string.add_favorite));
		}
		Button leftButton = (Button) findViewById(R.id.leftBrowser);
		Button colorButton = (Button) findViewById(R.id.colorBrowser);
		Button fontButton = (Button) findViewById(R.id.fontBrowser);
		Button rightButton = (Button) findViewById(R.id.rightBrowser);
		closeButton.setOnClickListener(this);
		favoriteButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		colorButton.setOnClickListener(this);
		fontButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);

		webView = (WebView) findViewById(R.id.webView);
		// The stored colorIndex picks the background; for example, 2 gives #CCE8CF.
		webView.setBackgroundColor(Color.parseColor(backgroundColors[colorIndex]));
		webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		// Network images are blocked; the pages load from local assets under baseUrl.
		webSettings.setBlockNetworkImage(true);
		webSettings.setTextSize(textSizes[textSizeIndex]);
		Log.i("ABC", "textSize =" + webSettings.getTextSize());
		// The first page is baseUrl plus the starting chapter's file, just as paging builds it.
		webView.loadUrl(baseUrl + chapterFile);
		webView.setOnTouchListener(new CenterTapListener(this));
		webView.setWebViewClient(new UrlBlockingClient(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// A single placeholder item lets the menu key open the menu at all; onMenuOpened turns
		// that into a toggle.
		menu.add("menu");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		toggleControls();
		// Returning false after toggling keeps the menu from being shown, so the menu key acts
		// only as the show/hide switch for the bars.
		return false;
	}
}
