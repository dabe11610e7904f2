// Stand-in for the map SDK (navigation part): keeps the server time stamp and data version the engine's responses carry.
package com.amap.api.col._3nsl;

import android.content.Context;

public class hd {
    private static hd instance;
    private final Context context;

    private hd(Context context) {
        this.context = context;
    }

    public static synchronized hd a(Context context) {
        if (instance == null && context != null) {
            instance = new hd(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void a(long serverTime) {
        context.getSharedPreferences("amap_navi_sdk", Context.MODE_PRIVATE).edit().putLong("ts", serverTime).apply();
    }

    public void a(String version, Context ctx) {
        context.getSharedPreferences("amap_navi_sdk", Context.MODE_PRIVATE).edit().putString("ver", version).apply();
    }
}
