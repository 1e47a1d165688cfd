package com.wz.jltools.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateFormatTools {

    /**
     * @param time    毫秒时间戳
     * @param pattern SimpleDateFormat 格式, e.g. "yyyy_MM_dd_HH_mm_ss"
     */
    public static String getDateStr(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
