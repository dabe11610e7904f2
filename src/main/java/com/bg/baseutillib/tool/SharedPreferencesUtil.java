package com.bg.baseutillib.tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide key/value settings and the session cookie. {@link #init(Context)} runs at app start;
 * before it, reads answer the defaults and writes are dropped.
 */
public class SharedPreferencesUtil {

    private static final String COOKIE_TOKEN = "x-auth-token";

    private static SharedPreferences prefs;
    private static SharedPreferences cookies;

    public static void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        prefs = app.getSharedPreferences("baseutillib_settings", Context.MODE_PRIVATE);
        cookies = app.getSharedPreferences("baseutillib_cookies", Context.MODE_PRIVATE);
    }

    public static String readString(String key) {
        return prefs == null ? "" : prefs.getString(key, "");
    }

    public static void writeString(String key, String value) {
        if (prefs != null) prefs.edit().putString(key, value).apply();
    }

    public static boolean readBoolean(String key) {
        return prefs != null && prefs.getBoolean(key, false);
    }

    public static void writeBoolean(String key, boolean value) {
        if (prefs != null) prefs.edit().putBoolean(key, value).apply();
    }

    public static void writeCookie(String key, String value) {
        if (cookies != null) cookies.edit().putString(key, value).apply();
    }

    /** The session token (cookie x-auth-token), "" when none is stored. */
    public static String readCookieVaule() {
        return cookies == null ? "" : cookies.getString(COOKIE_TOKEN, "");
    }
}
