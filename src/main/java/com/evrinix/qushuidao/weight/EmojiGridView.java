/*
 * A grid view that reports the full height of all its rows rather than scrolling within a bounded
 * height.
 */
package com.evrinix.qushuidao.weight;

import android.content.Context;
import android.widget.GridView;

public class EmojiGridView extends GridView {
    public EmojiGridView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
