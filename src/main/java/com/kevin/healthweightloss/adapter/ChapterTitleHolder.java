/*
 * Holds one row's title view together with the CategoryAdapter passed in as owner.
 */
package com.kevin.healthweightloss.adapter;

import android.widget.TextView;

/**
 * 章节标题Holder
 */
class ChapterTitleHolder {
    TextView titleView;
    
    final CategoryAdapter owner;
    
    ChapterTitleHolder(CategoryAdapter owner) {
        this.owner = owner;
    }
}
