// Stand-in for the map SDK (navigation part): NextTurnTipView, with the members the navigation code calls.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NextTurnTipView extends View {
    public NextTurnTipView(Context context) {
        super(context);
    }
    public NextTurnTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
