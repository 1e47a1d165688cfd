/*
 * Supplies a wheel picker with text items drawn from a caller-owned list of strings, each row
 * inflated from the birth-year item layout with its text placed in the tempValue view.
 */
package com.evrinix.qushuidao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.adapter.wheelview.AbstractWheelTextAdapter;

import java.util.ArrayList;

public class CalendarTextAdapter extends AbstractWheelTextAdapter {
    private ArrayList<String> list;

    public CalendarTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
        // Text resource 0 is passed first and replaced on the next line by setItemTextResource;
        // currentItem, maxsize and minsize go to the base class unchanged.
        super(context, R.layout.rc_item_birth_year, 0, currentItem, maxsize, minsize);
        // The caller's list is kept by reference, so later changes to it change both the item
        // count and the texts the wheel shows.
        this.list = list;
        setItemTextResource(R.id.tempValue);
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        return super.getItem(index, cachedView, parent);
    }


    @Override
    public int getItemsCount() {
        return list.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        // Concatenating with "" turns a null element into the text "null" instead of returning
        // null.
        return "" + list.get(index);
    }
}
