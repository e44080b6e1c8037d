/*
 * Adapts a list of ResponseBlogData to popup list rows, each showing the item's name in the
 * platform's one-line list layout.
 */
package com.obderex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obderex.model.ResponseBlogData;

import java.util.List;

/**
 * Rows of a ListPopupWindow: one category name per row.
 */
public class ListPopupWindowAdapter extends BaseAdapter {

    /**
     * The caller's list is held, not copied, so count and rows follow later changes to it.
     */
    private final List<ResponseBlogData> dataSource;

    public ListPopupWindowAdapter(List<ResponseBlogData> dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public ResponseBlogData getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row position doubles as id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is offered; otherwise the recycled row just gets new
        // text.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).getName());
        return convertView;
    }
}
