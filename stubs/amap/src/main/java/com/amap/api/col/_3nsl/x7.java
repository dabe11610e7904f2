// Stand-in for the map SDK (navigation part): the route strategy chosen by the page's options (avoid congestion, avoid tolls, ...).
package com.amap.api.col._3nsl;

import com.amap.api.navi.core.AltitudeHolder;
import com.amap.api.navi.custom.f;

public class x7 {
    public static int a(f options) {
        return options == null ? 0 : options.i;
    }

    /** Makes the options' strategy the one used for the next calculations. */
    public static void b(f options) {
        if (options != null) {
            AltitudeHolder.setStrategy(options.i);
        }
    }
}
