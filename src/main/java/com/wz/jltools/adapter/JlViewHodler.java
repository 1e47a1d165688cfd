/*
 * Static variant of the same cache for any view, keeping a per-view SparseArray of child views by
 * id in the view's tag.
 */
package com.wz.jltools.adapter;

import android.util.SparseArray;
import android.view.View;

public class JlViewHodler {
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        // The view's tag must be unused or already this SparseArray; any other tag makes the cast
        // throw ClassCastException.
        SparseArray<View> viewSparseArray = (SparseArray<View>) view.getTag();
        if (viewSparseArray == null) {
            viewSparseArray = new SparseArray<>();
            view.setTag(viewSparseArray);
        }
        //判断View是否存在
        View childView = viewSparseArray.get(id);
        // Missing ids cache null, so they are looked up again on each call.
        if (childView == null) {
            childView = view.findViewById(id);
            viewSparseArray.put(id, childView);
        }
        return (T) childView;
    }
}
