/*
 * Handles the remove button in favorites mode: it opens the confirmation dialog for the chapter's
 * id, then calls the screen's refresh and rebuilds the adapter's checked map.
 */
package com.kevin.healthweightloss.adapter;

import android.view.View;

import com.kevin.healthweightloss.bean.ItemChapter;

class ChapterFavoriteListener implements View.OnClickListener {
    final ChapterAdapter adapter;
    private final ItemChapter chapter;

    ChapterFavoriteListener(ChapterAdapter adapter, ItemChapter chapter) {
        this.adapter = adapter;
        this.chapter = chapter;
    }

    @Override
    public void onClick(View v) {
        // 在收藏界面中，单击收藏时，显示操作提示对话框
        this.adapter.showFavoriteConfirm(this.chapter.getId());
        
        // 重新显示界面
        this.adapter.listener.refresh();
        
        // 重新生成选择状态
        this.adapter.refreshCheckedStates();
    }
}
