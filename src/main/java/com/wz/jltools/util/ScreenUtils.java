/*
 * Reads screen metrics from the context's resources: dp-to-pixel conversion, display width and
 * height in pixels, and the system status bar height.
 */
package com.wz.jltools.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具
 */
public class ScreenUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 is 4.5,
        // giving 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 状态栏高度 (px), 0 when the system does not define it.
     */
    public static int getStatusBarHeight(Context context) {
        // The id is 0 when the platform has no such dimension.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
