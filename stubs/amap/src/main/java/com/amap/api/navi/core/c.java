// Stand-in for the map SDK (navigation part): the SDK's debug log.
package com.amap.api.navi.core;

import android.util.Log;

public class c {
    public static void a(String tag, String message) {
        Log.d("AMapNavi/" + tag, String.valueOf(message));
    }

    public static void a(String message) {
        Log.d("AMapNavi", String.valueOf(message));
    }
}
