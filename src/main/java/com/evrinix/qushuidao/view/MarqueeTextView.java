/*
 * Text view that reports being focused at all times, so a marquee ellipsis keeps scrolling even
 * while another view holds the real input focus.
 */
package com.evrinix.qushuidao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 用来实现跑马灯效果的TextView
 */

public class MarqueeTextView extends TextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        // 返回true, 以实现跑马灯效果
        return true;
    }
}
