// Stand-in for the map SDK (navigation part): TrafficButtonView, with the members the navigation code calls.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TrafficButtonView extends View {
    public TrafficButtonView(Context context) {
        super(context);
    }
    public TrafficButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
