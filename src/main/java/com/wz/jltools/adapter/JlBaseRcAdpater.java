package com.wz.jltools.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter base holding the item list. Subclasses create JlRcViewHodler rows and bind
 * getItem(position). The list methods do not notify; callers call notifyDataSetChanged (or a
 * narrower notify) after changing the data.
 */
public abstract class JlBaseRcAdpater<T> extends RecyclerView.Adapter<JlRcViewHodler> {
    private final List<T> mItems = new ArrayList<>();

    /**
     * @return the adapter's live item list
     */
    public List<T> getmItems() {
        return mItems;
    }

    public T getItem(int position) {
        return mItems.get(position);
    }

    /**
     * 追加数据 (null is ignored)
     */
    public void addItems(Collection<? extends T> items) {
        if (items != null) {
            mItems.addAll(items);
        }
    }

    /**
     * 清空数据
     */
    public void clearItems() {
        mItems.clear();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
