// Stand-in for the map SDK (navigation part): small preferences and message helper of the SDK.
package com.amap.api.col._3nsl;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

public class y6 {
    private static final String PREFS = "amap_navi_sdk";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void a(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String b(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    /** Shows a short message to the user. */
    public static void b(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean c(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }
}
