package com.evrinix.qushuidao.utils;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a list or a grid.
 * <p>
 * For a linear list: space between neighbouring items along the list, left before the first item
 * and right after the last (top and bottom for a vertical list). For a grid: space between
 * columns and between rows; left and right are not used.
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int left;
    private final int right;

    /**
     * @param space gap in pixels between neighbouring items
     * @param left  pixels before the first item of a linear list
     * @param right pixels after the last item of a linear list
     */
    public CommonItemDecoration(int space, int left, int right) {
        this.space = space;
        this.left = left;
        this.right = right;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0)
            return;
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            int column = position % spanCount;
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            outRect.top = position >= spanCount ? space : 0;
            return;
        }
        boolean horizontal = layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL;
        int before = position == 0 ? left : space;
        int after = position == count - 1 ? right : 0;
        if (horizontal) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }
}
