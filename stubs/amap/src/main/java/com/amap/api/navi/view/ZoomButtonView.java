// Stand-in for the map SDK (navigation part): ZoomButtonView, with the members the navigation code calls.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ZoomButtonView extends View {
    public ZoomButtonView(Context context) {
        super(context);
    }
    public ZoomButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
