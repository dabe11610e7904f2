// Stand-in for the map SDK (navigation part): PoiInputSearchWidget, with the members the navigation code calls.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.amap.api.navi.model.NaviPoi;
import java.util.ArrayList;

public class PoiInputSearchWidget extends FrameLayout {
    public PoiInputSearchWidget(Context context) {
        super(context);
    }
    public PoiInputSearchWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public void initUI(NaviPoi p0, NaviPoi p1, ArrayList<NaviPoi> p2, int p3) {}
    /**
     * These answers are fixed at false here, and the other methods ignore their arguments, so the
     * Callback is never called; the SDK's widget reports its real input rows.
     */
    public boolean isAllInputItemsFilled() { return false; }
    public boolean isFinishBtnVisible() { return false; }
    public void isInRouteCal(boolean p0) {}
    public void setCallback(Callback p0) {}
    public void setPoi(int p0, int p1, NaviPoi p2) {}
    public void setShowChooseRes() {}

    public interface Callback {
        void onBack();
        void onClick(int type, int subType, NaviPoi poi);
        void onDelete(int type, NaviPoi poi);
        void onFinishChooseMid();
        void onStartChooseMid();
        boolean onSwitch();
        void onSwitchFail();
    }
}
