// Stand-in for the map SDK (navigation part): build and environment flags (language, app key, industry and overseas builds).
package com.amap.api.col._3nsl;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class nc {
    /** App language: 0 = Chinese. */
    public static int c() {
        return 0;
    }

    /** The app key from the manifest meta-data com.amap.api.v2.apikey, or "". */
    public static String e(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("com.amap.api.v2.apikey") != null) {
                return info.metaData.getString("com.amap.api.v2.apikey");
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static boolean e() {
        return false;
    }

    public static boolean f() {
        return false;
    }
}
