// Stand-in for the map SDK (navigation part): reads one of the SDK's strings (returned as the resource holds it).
package com.amap.api.navi.core;

import android.content.Context;

import com.amap.api.col._3nsl.w7;

public class n {
    public static String a(int id) {
        Context context = w7.b();
        return context == null ? "" : context.getResources().getString(id);
    }
}
