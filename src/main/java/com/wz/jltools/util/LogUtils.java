/*
 * Writes debug, warning and error messages to the Android log under one fixed tag.
 */
package com.wz.jltools.util;

import android.util.Log;

/**
 * 日志工具, all under one tag.
 */
public class LogUtils {
    private static final String TAG = "jltools";

    public static void debug(String msg) {
        // String.valueOf logs a null message as the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
