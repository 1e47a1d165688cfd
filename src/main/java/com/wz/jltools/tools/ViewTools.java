/*
 * Converts dp to pixels using the screen density, and reads the system status bar height in
 * pixels.
 */
package com.wz.jltools.tools;

import android.content.Context;

/**
 * 视图尺寸工具
 */
public class ViewTools {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 is 4.5,
        // giving 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 状态栏高度 (px), 0 when the system does not define it.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
