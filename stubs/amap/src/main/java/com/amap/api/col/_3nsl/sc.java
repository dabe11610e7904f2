// Stand-in for the map SDK (navigation part): the service hosts of the engine (0 = route service, 1 = traffic service).
package com.amap.api.col._3nsl;

import android.content.Context;

public class sc {
    private static final sc INSTANCE = new sc();

    public static sc b(Context context) {
        return INSTANCE;
    }

    public String a(int which) {
        return which == 0 ? "127.0.0.1" : "127.0.0.1";
    }
}
