// Stand-in for the map SDK (navigation part): the route strategy in use; the SDK keeps no position here.
package com.amap.api.navi.core;

import android.content.Context;

import com.amap.api.navi.model.NaviLatLng;

public class AltitudeHolder {
    private static volatile int strategy;

    public static int getStrategy() {
        return strategy;
    }

    public static void setStrategy(int value) {
        strategy = value;
    }

    /** The stand-in is given no position: null. */
    public static NaviLatLng getCurrentLatLng(Context context) {
        return null;
    }
}
