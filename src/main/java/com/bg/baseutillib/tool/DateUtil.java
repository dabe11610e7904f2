package com.bg.baseutillib.tool;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text conversions.
 */
public class DateUtil {

    /** Forms a server date may come in, longest first. */
    private static final String[] IN_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * Re-formats a server date (yyyy-MM-dd[ HH:mm[:ss]] or epoch millis) in outPattern; text in
     * another form is returned unchanged.
     */
    public static String formatterDate(String date, String outPattern) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        if (date.matches("\\d{10,}")) {
            return timeFormatFromLong(Long.parseLong(date), outPattern);
        }
        for (String p : IN_PATTERNS) {
            String out = formatterDate(date, p, outPattern);
            if (out != null) {
                return out;
            }
        }
        return date;
    }

    /** Re-formats date from inPattern to outPattern; null when date does not fit inPattern. */
    public static String formatterDate(String date, String inPattern, String outPattern) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            Date d = new SimpleDateFormat(inPattern, Locale.CHINA).parse(date);
            return new SimpleDateFormat(outPattern, Locale.CHINA).format(d);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Epoch millis of date in pattern; now when it does not fit. */
    public static long getlongTime(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return System.currentTimeMillis();
        }
    }

    public static String timeFormatFromLong(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
