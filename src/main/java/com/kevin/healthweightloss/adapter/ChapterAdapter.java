/*
 * Backs a chapter list view in one of two modes. In mode 1 each row's button toggles the chapter's
 * favorite flag through ChapterClickListener. In mode 2 the button opens, through
 * ChapterFavoriteListener, a TwoButtonDialog answered by FavoriteDialogListener. Those helpers
 * read and write this adapter's fields directly: the context, the holder of the last bound row,
 * the position-to-checked map and the ChapterChangeListener. setListener must be called before any
 * mode 2 click, since both helpers call the listener without a null check.
 */
package com.kevin.healthweightloss.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.kevin.healthweightloss.R;
import com.kevin.healthweightloss.bean.ItemChapter;
import com.kevin.healthweightloss.ui.ChapterChangeListener;
import com.kevin.healthweightloss.view.TwoButtonDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 章节列表Adapter
 */
public class ChapterAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Elements are cast to ItemChapter, so any other element makes binding and
     * refreshCheckedStates throw ClassCastException.
     */
    private List chapters;
    Context context;
    ChapterViewHolder holder;
    /**
     * 1 selects the chapter list with favorite toggles, 2 the favorites list with remove buttons;
     * any other value binds only the title.
     */
    private int mode;
    
    /**
     * Maps each position index to whether that chapter is a favorite; ChapterClickListener updates
     * one entry per toggle.
     */
    Map checkedStates;
    ChapterChangeListener listener;
    
    public ChapterAdapter(Context context, List chapters, int mode) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mode = mode;
        this.chapters = chapters;
        
        
        this.refreshCheckedStates();
    }
    
    /**
     * 刷新选择状态
     */
    final void refreshCheckedStates() {
        // Rebuilt from scratch, so positions that have left the list do not keep old entries. An
        // entry is true only for a chapter whose favorite flag is "1".
        this.checkedStates = new HashMap();
        for (int i = 0; i < this.chapters.size(); i++) {
            if ("1".equals(((ItemChapter) chapters.get(i)).getFavorite())) {
                this.checkedStates.put(i, true);
            } else {
                this.checkedStates.put(i, false);
            }
        }
        
    }
    
    /**
     * 收藏确认
     * @param chapterId 章节ID
     */
    void showFavoriteConfirm(final String chapterId) {
        final TwoButtonDialog dialog = new TwoButtonDialog(this.context);
        dialog.setMessage(this.context.getString(R.string.chapter_favorite_confirm));
        dialog.setPositiveText(this.context.getString(R.string.chapter_favorite_cancel));
        dialog.setNegativeText(this.context.getString(R.string.chapter_favorite_cancel_no));
        // The listener keeps the dialog so it can dismiss or cancel it after the user answers.
        dialog.setListener(new FavoriteDialogListener(this, chapterId, dialog));
        dialog.setCancelable(true);
        dialog.show();
    }
    
    public void setListener(ChapterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return this.chapters.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        // 绑定数据
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.chapterrow, null);
            this.holder = new ChapterViewHolder(this);
            this.holder.titleView = (TextView) convertView.findViewById(R.id.chaptername);
            this.holder.button = (ImageButton) convertView.findViewById(R.id.chapterbutton);

            // The holder travels in the view's tag, so a recycled row skips the findViewById
            // lookups.
            convertView.setTag(this.holder);
        } else {
            this.holder = (ChapterViewHolder) convertView.getTag();
        }
        
        ItemChapter chapter = (ItemChapter) this.chapters.get(position);
        this.holder.titleView.setText(chapter.getChapterName());

        if (this.mode == 1) {
        	// 如果是章节列表，那么收藏按钮
        	
            // 如果已经被选择，那么显示绿色的已经被选择图标
            this.holder.button.setOnClickListener(new ChapterClickListener(this, chapter, position));
            
            if ("1".equals(chapter.getFavorite())) {
                this.holder.button.setBackgroundResource(R.drawable.check_green);
            } else {
                this.holder.button.setBackgroundResource(R.drawable.check_gray);
            }
        } else if (this.mode == 2) {
        	// 如果是收藏列表，那么删除图标
            this.holder.button.setBackgroundResource(R.drawable.remove);
            this.holder.button.setOnClickListener(new ChapterFavoriteListener(this, chapter));
        }
        return convertView;
    }

}
