// Stand-in for the map SDK (navigation part): the route strategy in use and the current position of the SDK.
package com.amap.api.navi.core;

import android.content.Context;

import com.amap.api.navi.model.NaviLatLng;

public class AltitudeHolder {
    private static volatile int strategy;
    private static volatile NaviLatLng current;

    public static int getStrategy() {
        return strategy;
    }

    public static void setStrategy(int value) {
        strategy = value;
    }

    /** The last position the SDK was given, or null. */
    public static NaviLatLng getCurrentLatLng(Context context) {
        return current;
    }

    static void setCurrentLatLng(NaviLatLng latLng) {
        current = latLng;
    }
}
