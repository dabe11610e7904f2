// Stand-in for the map SDK (navigation part): TrafficProgressBar, written from its callers in com.amap.api.navi.{custom,core}.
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
