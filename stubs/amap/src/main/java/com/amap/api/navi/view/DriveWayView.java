// Stand-in for the map SDK (navigation part): DriveWayView, with the members the navigation code calls.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DriveWayView extends View {
    public DriveWayView(Context context) {
        super(context);
    }
    public DriveWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
