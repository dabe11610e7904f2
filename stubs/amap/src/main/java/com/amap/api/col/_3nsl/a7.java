// Stand-in for the map SDK (navigation part): the popup with the route's restrictions and
// traffic incidents.
package com.amap.api.col._3nsl;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.amap.api.navi.model.AMapRestrictionInfo;
import com.amap.api.navi.model.AMapTrafficIncidentInfo;

import java.util.ArrayList;
import java.util.List;

public class a7 extends PopupWindow {
    AMapRestrictionInfo restriction;
    final List<AMapTrafficIncidentInfo> incidents = new ArrayList<>();

    public a7(Context context) {
        super(new FrameLayout(context), FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    public void a(AMapRestrictionInfo restriction) {
        this.restriction = restriction;
    }

    public void a(List<AMapTrafficIncidentInfo> incidents) {
        this.incidents.clear();
        if (incidents != null) {
            this.incidents.addAll(incidents);
        }
    }

    /** Clears what the popup shows. */
    public void a() {
        this.restriction = null;
        this.incidents.clear();
    }
}
