// Stand-in for me.nereo.multi_image_selector.utils.TimeUtils (the app's multi-image-selector fork),
// written from the app's calls: timestamp <-> date text.
package me.nereo.multi_image_selector.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private TimeUtils() {
    }

    /**
     * Formats a server timestamp in SECONDS (created_at, receive_at) with the pattern, in the
     * device's time zone.
     */
    public static String stringToDate(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    /** Formats a timestamp in MILLISECONDS (System.currentTimeMillis()) with the pattern. */
    public static String stringToDate2(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Parses date text written with the pattern.
     *
     * @return the time in MILLISECONDS, or 0 if the text does not match the pattern
     */
    public static long dateToStamp(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
