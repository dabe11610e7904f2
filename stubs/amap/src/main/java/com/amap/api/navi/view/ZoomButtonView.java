// Stand-in for the map SDK (navigation part): ZoomButtonView, written from its callers in com.amap.api.navi.{custom,core}.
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
