// Stand-in for the map SDK (navigation part): the page's alpha for the navigation state: dimmed while a card covers the map.
package com.amap.api.col._3nsl;

import android.content.Context;


public class a6 {
    public static float a(Context context, n8 state) {
        return state != null && state.v() ? 0.7f : 1.0f;
    }
}
