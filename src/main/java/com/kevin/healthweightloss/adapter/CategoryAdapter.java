/*
 * Feeds a list of category items to a list view: each row is inflated once from the category
 * layout, reused through the holder kept in its tag, and shows only the item's category name,
 * while getItem hands back the item itself.
 */
package com.kevin.healthweightloss.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.kevin.healthweightloss.R;
import com.kevin.healthweightloss.bean.CategoryItem;

import java.util.List;

/**
 * 类别列表Adapter
 */
public class CategoryAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Untyped list: getView casts every element to CategoryItem, so any other element type fails
     * only when its row is drawn.
     */
    private List categories;

    public CategoryAdapter(Context context, List categories) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return this.categories.size();
    }

    @Override
    public Object getItem(int position) {
        return this.categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChapterTitleHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_list_item_category, null);
            holder = new ChapterTitleHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.text_category);
            convertView.setTag(holder);
        } else {
            holder = (ChapterTitleHolder) convertView.getTag();
        }
        holder.titleView.setText(((CategoryItem) this.categories.get(position)).getCategoryName());
        return convertView;
    }

}
