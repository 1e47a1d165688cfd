/*
 * ViewHolder that caches child views by id in a SparseArray stored as the item view's tag, so
 * repeated get calls for the same id skip findViewById.
 */
package com.wz.jltools.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class JlRcViewHodler extends RecyclerView.ViewHolder {

    public JlRcViewHodler(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(int id) {
        // Any other tag already set on itemView makes this cast throw ClassCastException.
        SparseArray<View> viewSparseArray = (SparseArray<View>) itemView.getTag();
        if (viewSparseArray == null) {
            viewSparseArray = new SparseArray<>();
            itemView.setTag(viewSparseArray);
        }
        //判断View是否存在
        View childView = viewSparseArray.get(id);
        // If the id is not found, null is cached, and because null also means not cached, the
        // lookup repeats on every call.
        if (childView == null) {
            childView = itemView.findViewById(id);
            viewSparseArray.put(id, childView);
        }
        // Unchecked: the caller's T must match the real view type or a ClassCastException occurs
        // at the call site.
        return (T) childView;
    }
}
