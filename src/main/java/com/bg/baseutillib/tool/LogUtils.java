package com.bg.baseutillib.tool;

import android.util.Log;

/**
 * Error log that is written only in debug builds.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    /** Whether this is a debug build; set at app start. */
    public static boolean isDebug = false;

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }
}
