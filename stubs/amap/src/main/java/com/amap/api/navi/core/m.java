// Stand-in for the map SDK (navigation part): a drawable of the SDK by its name (null when the SDK has none of that name).
package com.amap.api.navi.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.amap.api.col._3nsl.a8;

public class m {
    public static Drawable a(Context context, String name) {
        try {
            int id = a8.b(context).getIdentifier(name, "drawable", "com.amap.api.navi");
            return id == 0 ? null : a8.b(context).getDrawable(id);
        } catch (Throwable t) {
            return null;
        }
    }
}
