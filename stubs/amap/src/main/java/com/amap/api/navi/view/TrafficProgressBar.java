// Stand-in for the map SDK (navigation part): TrafficProgressBar, with the members the navigation code calls.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TrafficProgressBar extends View {
    public TrafficProgressBar(Context context) {
        super(context);
    }
    public TrafficProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
