// Stand-in for the map SDK (navigation part): y7, with the members the navigation code calls.
package com.amap.api.col._3nsl;

import android.content.Context;
import android.content.ContextWrapper;

public class y7 extends ContextWrapper {
    public y7(Context base) {
        super(base);
    }
}
