// Stand-in for the map SDK (navigation part): the SDK's resources: inflating its layouts, its theme, its Resources.
package com.amap.api.col._3nsl;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class a8 {
    /** Inflates an SDK layout and adds it to the parent; returns the inflated view. */
    public static View a(Context context, int layout, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        if (parent != null) {
            parent.addView(view);
        }
        return view;
    }

    /** Applies the SDK theme to the context. */
    public static void a(Context context, int themeId, boolean force) {
        if (context != null && themeId != 0) {
            context.setTheme(themeId);
        }
    }

    /** Releases what the resource helper holds (nothing in the stand-in). */
    public static void a() {
    }

    /** The Resources the SDK's resources are read from. */
    public static Resources b(Context context) {
        return context.getResources();
    }
}
