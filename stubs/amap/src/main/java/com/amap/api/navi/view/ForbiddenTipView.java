// Stand-in for the map SDK (navigation part): ForbiddenTipView, with the members the navigation code calls.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.amap.api.navi.model.AMapRestrictionInfo;
import com.amap.api.navi.model.AMapTrafficIncidentInfo;
import java.util.List;

public class ForbiddenTipView extends FrameLayout {
    public ForbiddenTipView(Context context) {
        super(context);
    }
    public ForbiddenTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * These do nothing in this stub, so no tip is shown and the TipVisibleListener is never
     * called; the SDK's view shows the restriction and incident tips.
     */
    public void destroy() {}
    public void finish() {}
    public void setForbiddenTipListener(ForbiddenTipView.TipVisibleListener p0) {}
    public void setRestrictionInfo(AMapRestrictionInfo p0, int p1, boolean p2) {}
    public void setTrafficIncidentInfo(List<AMapTrafficIncidentInfo> p0, int p1, boolean p2) {}

    public interface TipVisibleListener {
        void onTipShow();

        void onTipHide();
    }
}
