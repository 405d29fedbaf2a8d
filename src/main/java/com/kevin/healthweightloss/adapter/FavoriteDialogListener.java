/*
 * Acts on the answer to the remove-from-favorites dialog. Confirming clears the chapter's favorite
 * flag in loseweightchapter, redraws the screen through the adapter's listener and dismisses the
 * dialog; cancelling only cancels the dialog.
 */
package com.kevin.healthweightloss.adapter;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.kevin.healthweightloss.util.DatabaseHelper;
import com.kevin.healthweightloss.util.DatabaseUtil;
import com.kevin.healthweightloss.view.DialogActionListener;
import com.kevin.healthweightloss.view.TwoButtonDialog;

class FavoriteDialogListener implements DialogActionListener {
    final ChapterAdapter adapter;
    
    private final String chapterId;
    private final TwoButtonDialog dialog;

    FavoriteDialogListener(ChapterAdapter adapter, String chapterId, TwoButtonDialog dialog) {
        this.adapter = adapter;
        this.chapterId = chapterId;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        // 更新数据库，取消收藏
        ContentValues cv = new ContentValues();
        cv.put("chapterfavorite", false);
        String[] args = { this.chapterId };
        SQLiteDatabase db = DatabaseHelper.getInstance(this.adapter.context).getWritableDatabase();
        db.update("loseweightchapter", cv, "_id=?", args);
        DatabaseUtil.closeQuietly(null, db);
        
        // 重新显示收藏界面
        this.adapter.listener.refresh();
        
        this.dialog.dismiss();
    }

    @Override
    public void onCancel() {
        this.dialog.cancel();
    }
}
