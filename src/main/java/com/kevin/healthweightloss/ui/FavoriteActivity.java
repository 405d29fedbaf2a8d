/*
 * Lists chapters in one of two modes chosen by the launching Intent: all favorites (extra
 * myFavorite) or the chapters of one category (extras categoryNum and categoryName). Both modes
 * fill the shared chapters list from the loseweightchapter table, bind it through a ChapterAdapter
 * and record a mode code, 11 or 22, in requestCode. Tapping a row sends the whole list and the row
 * position to WebViewActivity. When that returns, onActivityResult reloads for the recorded mode
 * so the list reflects the database again. The ad banner and offer button show only when
 * TelrilinManager reports offers as shown.
 */
package com.kevin.healthweightloss.ui;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.kevin.healthweightloss.R;
import com.kevin.healthweightloss.adapter.ChapterAdapter;
import com.kevin.healthweightloss.bean.ItemChapter;
import com.kevin.healthweightloss.util.DatabaseHelper;
import com.kevin.healthweightloss.util.DatabaseUtil;
import com.telrilin.BannerView;
import com.telrilin.TelrilinManager;

import java.util.ArrayList;

public class FavoriteActivity extends ListActivity {

	TextView emptyView;
	/**
	 * Shared with ChapterAdapter and both loaders. The loaders clear and refill it in place, so
	 * the adapter keeps the same list object and only needs notifyDataSetChanged.
	 */
	ArrayList chapters = new ArrayList();
	private TextView titleView;
	private ListView listView;
	ChapterAdapter adapter;
	/**
	 * Mode code set in onCreate: 11 for favorites, 22 for a category. It serves as the
	 * WebViewActivity request code and selects the reload in onActivityResult. It stays 0 when the
	 * Intent has no extras.
	 */
	private int requestCode;
	private String categoryNum = "1";
	private String categoryName = "";
	private LinearLayout bannerContainer;

	/**
	 * 加载已收藏的课程章节
	 */
	final void loadFavorites() {
		// Clearing first makes a reload replace the list rather than append to it.
		chapters.clear();
		ItemChapter chapter;
		SQLiteDatabase db = DatabaseHelper.getInstance(getApplicationContext())
				.getReadableDatabase();
		// Matches only rows whose chapterfavorite equals '1'.
		String sql = "SELECT * FROM loseweightchapter WHERE chapterfavorite='1'";
		Cursor cursor = db.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			chapter = new ItemChapter();
			chapter.setId(cursor.getString(cursor.getColumnIndex("_id")));
			chapter.setCategoryNum(cursor.getString(cursor
					.getColumnIndex("chaptercategorynum")));
			chapter.setChapterName(cursor.getString(cursor
					.getColumnIndex("chaptername")));
			chapter.setChapterFile(cursor.getString(cursor
					.getColumnIndex("chapterfile")));
			chapter.setFavorite(cursor.getString(cursor
					.getColumnIndex("chapterfavorite")));
			chapters.add(chapter);
		}
		DatabaseUtil.closeQuietly(cursor, db);
	}

	/**
	 * Uses the same row-to-ItemChapter mapping as loadFavorites, filtered by category number
	 * through a bound selection argument.
	 */
	private void loadChapters(String categoryNum) {
		chapters.clear();
		ItemChapter chapter;
		SQLiteDatabase db = DatabaseHelper.getInstance(getApplicationContext())
				.getReadableDatabase();
		Cursor cursor = db.query(false, "loseweightchapter", new String[] {
				"_id", "chaptercategorynum", "chaptername", "chapterfile",
				"chapterfavorite" }, "chaptercategorynum=?",
				new String[] { String.valueOf(categoryNum) }, null, null, null, null);
		// An empty result skips the loop and leaves the list empty; the cursor is still closed
		// below.
		if (cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				chapter = new ItemChapter();
				chapter.setId(cursor.getString(cursor.getColumnIndex("_id")));
				chapter.setCategoryNum(cursor.getString(cursor
						.getColumnIndex("chaptercategorynum")));
				chapter.setChapterName(cursor.getString(cursor
						.getColumnIndex("chaptername")));
				chapter.setChapterFile(cursor.getString(cursor
						.getColumnIndex("chapterfile")));
				chapter.setFavorite(cursor.getString(cursor
						.getColumnIndex("chapterfavorite")));
				chapters.add(chapter);
			}
		}
		DatabaseUtil.closeQuietly(cursor, db);
	}

	/**
	 * 推荐广告
	 */
	private void addBannerView() {
		// bannerContainer is assigned here, and onCreate reads it afterwards to set the banner's
		// visibility.
		bannerContainer = (LinearLayout) this
				.findViewById(R.id.banner_container_listarea);
		BannerView banner = new BannerView(this);
		banner.setBgColor(Color.BLACK);
		// 设置广告文字的颜色
		TextView scrollView = (TextView) banner.findViewById(2);
		scrollView.setTextColor(Color.WHITE);
		TextView staticView = (TextView) banner.findViewById(3);
		staticView.setTextColor(Color.GRAY);
		// The banner fills the container's width and is centered vertically inside it.
		LayoutParams p = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		p.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		bannerContainer.addView(banner, p);
	}

	@Override
	protected void onActivityResult(int reqCode, int resultCode, Intent data) {
		super.onActivityResult(reqCode, resultCode, data);
		// Reloads by the stored mode, not by the returned code. For example, after a
		// favorites-mode visit (11), loadFavorites re-reads the flags that WebViewActivity may
		// have updated.
		if (requestCode == 11) {
			loadFavorites();
		} else if (requestCode == 22) {
			loadChapters(categoryNum);
		}
		adapter.notifyDataSetChanged();
		// emptyView is toggled by hand here as well as through setEmptyView, matching what
		// onCreate and FavoriteRefreshListener do.
		if (chapters.isEmpty()) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_favorite);
		titleView = (TextView) findViewById(R.id.favoriteTitle);
		emptyView = (TextView) findViewById(R.id.emptyView);
		listView = (ListView) findViewById(android.R.id.list);
		// The list shows emptyView while it has no rows, in either mode.
		listView.setEmptyView(emptyView);
		// Without extras neither mode runs, so no list is loaded and no adapter is set.
		if (getIntent() != null && getIntent().getExtras() != null) {
			String name = getIntent().getExtras().getString("myFavorite");
			// Only the exact value myFavorite selects favorites mode; any other value falls
			// through to reading the category extras.
			if (name != null && name.equals("myFavorite")) {
				titleView.setText(getString(R.string.favorite));
				loadFavorites();
				if (chapters.isEmpty()) {
					emptyView.setVisibility(View.VISIBLE);
				} else {
					emptyView.setVisibility(View.GONE);
				}
				// Favorites mode passes 2 and a refresh listener, so the adapter can trigger a
				// reload. Category mode passes 1 and sets no listener.
				adapter = new ChapterAdapter(this, chapters, 2);
				adapter.setListener(new FavoriteRefreshListener(this));
				listView.setAdapter(adapter);
				requestCode = 11;
			} else {
				categoryName = getIntent().getExtras().getString("categoryName");
				titleView.setText(categoryName);
				categoryNum = getIntent().getExtras().getString("categoryNum");
				loadChapters(categoryNum);
				adapter = new ChapterAdapter(this, chapters, 1);
				listView.setAdapter(adapter);
				requestCode = 22;
			}
		}
		Button finishButton = (Button) findViewById(R.id.closeFavorite);
		finishButton.setOnClickListener(new FinishClickListener(this));
		Button offerButton = (Button) findViewById(R.id.favoriteButton);
		offerButton.setOnClickListener(new FavoriteOfferClickListener(this));
		// The banner must be added before the check below, because that check uses
		// bannerContainer, which addBannerView assigns.
		addBannerView();
		if (TelrilinManager.getInstance(getApplicationContext()).isOfferShown()) {
			bannerContainer.setVisibility(View.VISIBLE);
			offerButton.setVisibility(View.VISIBLE);
		} else {
			bannerContainer.setVisibility(View.GONE);
			offerButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onListItemClick(ListView parent, View v, int position,
			long id) {
		super.onListItemClick(parent, v, position, id);
		Intent intent = new Intent(this, WebViewActivity.class);
		// The whole list and the position are sent so WebViewActivity can page to neighbouring
		// chapters; each entry travels through ItemChapter's Parcelable form.
		intent.putParcelableArrayListExtra("Parcelable", chapters);
		intent.putExtra("position", position);
		// requestCode doubles as the mode marker that onActivityResult uses to pick the reload.
		startActivityForResult(intent, requestCode);
	}
}
