/*
 * Caches one row's title view and button so ChapterAdapter can rebind a recycled row without new
 * lookups.
 */
package com.kevin.healthweightloss.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

/**
 * 章节内容Holder
 */
class ChapterViewHolder {
    TextView titleView;
    ImageButton button;
    
    final ChapterAdapter adapter;
    
    ChapterViewHolder(ChapterAdapter adapter) {
        this.adapter = adapter;
    }
}
