package com.wz.jltools.tools;

import org.apache.commons.lang3.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class DateUtils {
    private static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 聊天列表/消息时间显示 (毫秒时间戳): today "HH:mm", yesterday "昨天 HH:mm", this year
     * "M月d日 HH:mm", earlier years "yyyy年M月d日 HH:mm".
     */
    public static String getTimestampString(long timeMillis) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeMillis);
        String pattern;
        if (sameDay(now, time)) {
            pattern = "HH:mm";
        } else {
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            if (sameDay(yesterday, time)) {
                pattern = "昨天 HH:mm";
            } else if (now.get(Calendar.YEAR) == time.get(Calendar.YEAR)) {
                pattern = "M月d日 HH:mm";
            } else {
                pattern = "yyyy年M月d日 HH:mm";
            }
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(time.getTime());
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 秒级时间戳转日期字符串
     *
     * @param seconds 秒级时间戳 (text)
     * @param format  格式; null or empty uses "yyyy-MM-dd HH:mm:ss"
     * @return the formatted date, "" when seconds is blank
     */
    public static String timeStamp2Date(String seconds, String format) {
        if (StringUtils.isBlank(seconds) || "null".equals(seconds)) {
            return "";
        }
        if (StringUtils.isEmpty(format)) {
            format = DEFAULT_FORMAT;
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(Long.parseLong(seconds.trim()) * 1000L));
    }

    /**
     * 日期字符串转毫秒时间戳, 0 when the text does not match the format.
     */
    public static long date2TimeStamp(String date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 时长 (毫秒) 转整秒数文本, e.g. 5300 -> "5".
     */
    public static String getGapTime(long timeMillis) {
        return String.valueOf(timeMillis / 1000);
    }

    /**
     * 当前秒级时间戳
     */
    public static long getDate() {
        return System.currentTimeMillis() / 1000;
    }
}
