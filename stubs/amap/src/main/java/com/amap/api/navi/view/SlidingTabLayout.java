// Stand-in for the map SDK (navigation part): SlidingTabLayout, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import com.amap.api.navi.custom.v;
import com.amap.api.navi.model.AMapNaviPath;

public class SlidingTabLayout extends FrameLayout {
    public SlidingTabLayout(Context context) {
        super(context);
    }
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public Button getTopNaviButton() { return null; }
    public void hideLoading() {}
    public boolean isLoadingShowing() { return false; }
    public AMapNaviPath selectRouteTab(int p0) { return null; }
    public void setGuideData(String p0, String p1, int p2) {}
    public void setMultipleRouteLayoutVisible(boolean p0) {}
    public void setSingleRouteLayoutVisible(boolean p0) {}
    public void setSlidingCallback(ISlidingCallback p0) {}
    public void setSlidingClickCallback(v p0) {}
    public void showFailedLoading(String p0) {}
    public void showLoading() {}
    public void updateLimitForbiddenInfo(String p0) {}
    public void updateRouteInfo(String p0) {}
    public void updateRouteTable(int[] p0) {}
    public void updateSingleRouteInfo(String p0) {}

    public interface ISlidingCallback {
        AMapNaviPath selectRoute(int index);

        void drawRoutes(int selectedIndex, AMapNaviPath path);
    }
}
