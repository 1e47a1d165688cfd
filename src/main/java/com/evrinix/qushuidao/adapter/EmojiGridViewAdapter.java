/*
 * Builds one page of an emoji grid: the constructor copies the slice of code points that belongs
 * to the given page, and getView renders each one as text. A tap posts the emoji string on RxBus
 * instead of calling a listener, so any subscriber on that bus receives it.
 */
package com.evrinix.qushuidao.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wz.jltools.util.RxBus;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.single.ChatSingleMessageActivity;

import java.util.ArrayList;
import java.util.List;

public class EmojiGridViewAdapter extends BaseAdapter {
    private List<Integer> dataList = new ArrayList<>();

    /**
     * With a page size of n taken from ChatSingleMessageActivity.item_grid_num, page p copies
     * indices p*n up to p*n+n-1. The loop also stops at the list end, so the last page may be
     * short and a page past the end stays empty.
     */
    public EmojiGridViewAdapter(List<Integer> dataList, int position) {
        int startIndex = position * ChatSingleMessageActivity.item_grid_num;
        int endIndex = startIndex + ChatSingleMessageActivity.item_grid_num;
        for (int i = startIndex; i < dataList.size() && i < endIndex; i++) {
            this.dataList.add(dataList.get(i));
        }
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // When the grid hands back a recycled cell, the holder stored in its tag is reused, which
        // avoids another inflate and findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gv_item_emoji, parent, false);
            viewHolder.tv_text = convertView.findViewById(R.id.tv_emoji);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Integer bean = dataList.get(position);
        if (bean != null) {
            // Character.toChars turns the code point into one char, or into a surrogate pair for
            // code points above 0xFFFF, so emoji outside the basic plane display as a single
            // symbol.
            viewHolder.tv_text.setText(new String(Character.toChars(bean.intValue())));
            viewHolder.tv_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxBus.get().post(new String(Character.toChars(bean.intValue())));
                }
            });
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_text;
    }
}
