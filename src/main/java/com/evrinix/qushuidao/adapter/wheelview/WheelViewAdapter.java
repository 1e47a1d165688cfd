package com.evrinix.qushuidao.adapter.wheelview;

import android.view.View;
import android.view.ViewGroup;

/**
 * Items of a WheelView.
 */
public interface WheelViewAdapter {

    int getItemsCount();

    /**
     * The view of item index, made from convertView when it is given. parent is only used for the
     * layout params of a new view.
     */
    View getItem(int index, View convertView, ViewGroup parent);
}
