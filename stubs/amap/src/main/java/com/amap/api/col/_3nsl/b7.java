// Stand-in for the map SDK (navigation part): the popup with the details of a limit or a
// forbidden turn on the route.
package com.amap.api.col._3nsl;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.amap.api.navi.model.AMapNaviForbiddenInfo;
import com.amap.api.navi.model.AMapNaviLimitInfo;

public class b7 extends PopupWindow {
    Object shown;

    public b7(Context context) {
        super(new FrameLayout(context), FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    public void a(AMapNaviForbiddenInfo info) {
        this.shown = info;
    }

    public void a(AMapNaviLimitInfo info) {
        this.shown = info;
    }
}
