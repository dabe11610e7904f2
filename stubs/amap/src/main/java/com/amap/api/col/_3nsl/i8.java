// Stand-in for the map SDK (navigation part): plays the navigation's ring tones (type = which ring); the stand-in only keeps the last.
package com.amap.api.col._3nsl;

import android.content.Context;

public class i8 {
    int lastType = -1;

    public void a(Context context, int type) {
        lastType = type;
    }

    public void a() {
        lastType = -1;
    }
}
