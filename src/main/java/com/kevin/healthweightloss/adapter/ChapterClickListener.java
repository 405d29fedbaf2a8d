/*
 * Handles a tap on a row's button in chapter-list mode. It flips the chapter's favorite flag
 * between "1" and "0", shows a toast, swaps the button image and updates the adapter's checked
 * map. It then writes the new state to the loseweightchapter row with the chapter's id and asks
 * the list to redraw.
 */
package com.kevin.healthweightloss.adapter;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.kevin.healthweightloss.R;
import com.kevin.healthweightloss.bean.ItemChapter;
import com.kevin.healthweightloss.util.DatabaseHelper;
import com.kevin.healthweightloss.util.DatabaseUtil;

/**
 * 单击行
 */
class ChapterClickListener implements View.OnClickListener {
    final ChapterAdapter adapter;
    private final ItemChapter chapter;
    private final int position;

    ChapterClickListener(ChapterAdapter adapter, ItemChapter chapter, int position) {
        this.adapter = adapter;
        this.chapter = chapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 如果已经被收藏了，那么取消收藏，消除label
        boolean checked = false;
        if ("1".equals(this.chapter.getFavorite())) {
            // toast：收藏已经取消
            DatabaseUtil.showToast(this.adapter.context, this.adapter.context.getString(R.string.chapter_unfavorite));
            this.chapter.setFavorite("0");
            this.adapter.holder.button.setBackgroundResource(R.drawable.check_gray);
            checked = false;
        } else {
            // toast：已经完成收藏
            DatabaseUtil.showToast(this.adapter.context, this.adapter.context.getString(R.string.chapter_favorite));
            this.chapter.setFavorite("1");
            this.adapter.holder.button.setBackgroundResource(R.drawable.check_green);
            checked = true;
        }
        this.adapter.checkedStates.put(this.position, checked);
        
        // 刷新数据库
        ContentValues cv = new ContentValues();
        // The boolean goes into the VARCHAR chapterfavorite column, which Android's SQLite binding
        // stores as 1 or 0.
        cv.put("chapterfavorite", checked);
        String[] args = { this.chapter.getId() };
        SQLiteDatabase db = DatabaseHelper.getInstance(this.adapter.context).getWritableDatabase();
        db.update("loseweightchapter", cv, "_id=?", args);
        DatabaseUtil.closeQuietly(null, db);
        
        // Redrawing rebinds every visible row from the updated chapter objects, so each image
        // follows its chapter's flag.
        this.adapter.notifyDataSetChanged();
    }
}
