// Stand-in for the map SDK (navigation part): DirectionView, with the members the navigation code calls.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DirectionView extends View {
    public DirectionView(Context context) {
        super(context);
    }
    public DirectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
