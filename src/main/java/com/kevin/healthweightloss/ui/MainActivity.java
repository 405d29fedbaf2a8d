/*
 * Start screen that lists every category in the loseweightcategory table; tapping one opens
 * FavoriteActivity in category mode with that category's number and name. A menu button opens the
 * dialog run by CategoryMenuClickListener and CategoryMenuOptionListener, which call back into
 * shareText, checkUpdate and the package-visible selectedIndex. Back is intercepted to show an
 * exit dialog. An update check runs on create, and the analytics agent is paused and resumed along
 * with the activity.
 */
package com.kevin.healthweightloss.ui;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.kevin.healthweightloss.R;
import com.kevin.healthweightloss.adapter.CategoryAdapter;
import com.kevin.healthweightloss.bean.CategoryItem;
import com.kevin.healthweightloss.util.DatabaseHelper;
import com.kevin.healthweightloss.util.DatabaseUtil;
import com.kevin.healthweightloss.view.TwoButtonDialog;
import com.renyet.AppCleaner;
import com.telrilin.TelrilinManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends ListActivity {

	private ListView listView;
	private CategoryAdapter categoryAdapter;
	/**
	 * Filled once by loadCategories. Its positions match the list rows, so onListItemClick indexes
	 * it by row position.
	 */
	private List categories = new ArrayList();
	/**
	 * The menu dialog's checked entry; it starts at 1 and is overwritten by each choice.
	 */
	int selectedIndex = 1;

	/**
	 * 加载类别
	 */
	private void loadCategories() {
		// Appends without clearing, which is safe here because onCreate is its only caller.
		CategoryItem category;
		SQLiteDatabase db = DatabaseHelper.getInstance(getApplicationContext())
				.getReadableDatabase();
		// No selection or ordering is given, so all rows come back in the order the database
		// returns them.
		Cursor cursor = db.query(false, "loseweightcategory", new String[] {
				"_id", "categorynum", "categoryname" }, null, null, null, null,
				null, null);
		while (cursor.moveToNext()) {
			category = new CategoryItem();
			category.setCategoryNum(cursor.getString(cursor
					.getColumnIndex("categorynum")));
			category.setCategoryName(cursor.getString(cursor
					.getColumnIndex("categoryname")));
			categories.add(category);
		}
		DatabaseUtil.closeQuietly(cursor, db);
	}

	/**
	 * 分享文本
	 */
	final void shareText(Context context, String subject, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// The chooser is started through the given context; the menu passes this activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(Intent.createChooser(intent, getString(
				R.string.msg_share)));
	}

	/**
	 * 显示提示信息
	 */
	final void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 检查更新
	 */
	final void checkUpdate() {
		// The result goes to UpdateListener, which is separate from the MainOfferCallback used for
		// the startup check.
		TelrilinManager.getInstance(getApplicationContext()).checkUpdate(this,
				new UpdateListener(this));
	}

	private void showExitDialog() {
		final TwoButtonDialog dialog = new TwoButtonDialog(this);
		dialog.setMessage(getString(2131099665));
		dialog.setPositiveText(getString(R.string.msg_exit));
		dialog.setNegativeText(getString(R.string.video_app));
		dialog.setListener(new ExitDialogListener(this, dialog));
		// The dialog is made non-cancelable so the choice has to come through ExitDialogListener.
		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		// Startup update check. MainOfferCallback shows the update dialog only when the result is
		// 0.
		TelrilinManager.getInstance(this).checkUpdate(this, new MainOfferCallback(this));
		/*
		 * 类型列表的菜单项按钮
		 */
		Button menuButton = (Button) findViewById(R.id.favoriteButton);
		// The menu button reuses the favoriteButton id in this layout.
		menuButton.setOnClickListener(new CategoryMenuClickListener(this));
		Button offerButton = (Button) findViewById(R.id.offer);
		offerButton.setOnClickListener(new MainOfferClickListener(this));
		/*
		 * 加载类别列表并作为适配器
		 */
		loadCategories();
		categoryAdapter = new CategoryAdapter(this, categories);
		listView = (ListView) findViewById(android.R.id.list);
		listView.setAdapter(categoryAdapter);
		if (TelrilinManager.getInstance(getApplicationContext()).isOfferShown()) {
			offerButton.setVisibility(View.VISIBLE);
		} else {
			offerButton.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean processed = false;
		// Back is consumed and replaced by the exit dialog, so this key never finishes the
		// activity directly. Other keys keep the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			processed = true;
			showExitDialog();
		} else {
			processed = super.onKeyDown(keyCode, event);
		}
		return processed;
	}

	@Override
	protected void onListItemClick(ListView parent, View v, int position,
			long id) {
		super.onListItemClick(parent, v, position, id);
		Intent intent = new Intent(this, FavoriteActivity.class);
		// The row position indexes categories directly; for example, tapping the third row sends
		// the number and name of categories.get(2).
		intent.putExtra("categoryNum",
				((CategoryItem) categories.get(position)).getCategoryNum());
		intent.putExtra("categoryName",
				((CategoryItem) categories.get(position)).getCategoryName());
		startActivity(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_settings:
			// Cleans through AppCleaner and then ends the process with System.exit, so the return
			// below is reached only for other items.
			AppCleaner.getInstance(getApplicationContext()).clean();
			System.exit(0);
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the MobclickAgent.onResume call in onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause in onPause.
		MobclickAgent.onResume(this);
	}

}
