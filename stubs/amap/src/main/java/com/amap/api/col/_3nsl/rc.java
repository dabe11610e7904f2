// Stand-in for the map SDK (navigation part): the device id, also the key of the navigation log.
package com.amap.api.col._3nsl;

import android.content.Context;
import android.provider.Settings;

public class rc {
    public static String o(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
