package com.wz.jltools.util;

import android.os.SystemClock;

/**
 * 防止重复点击: one click per MIN_CLICK_DELAY_TIME across the whole app.
 */
public class FastClickUtils {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    // Starts one interval back so the very first click always passes.
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * @return true when the click may go ahead (at least MIN_CLICK_DELAY_TIME ms since the last
     * accepted click), false when it came too soon and should be ignored
     */
    public static synchronized boolean preventFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
