// Stand-in for the map SDK (navigation part): the route tabs of the route page (one tab per
// calculated route, loading state, route summary texts). Selecting a tab asks the sliding callback
// for that route; clicks on its buttons go to the click callback.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;

import com.amap.api.navi.custom.v;
import com.amap.api.navi.model.AMapNaviPath;

public class SlidingTabLayout extends FrameLayout {
    private final Button topNaviButton;
    private ISlidingCallback slidingCallback;
    private v clickCallback;
    private boolean loading;
    private String failure;
    private int[] routeIds = new int[0];
    private String routeInfo = "";
    private String singleRouteInfo = "";
    private String limitForbiddenInfo = "";
    private String guideStart = "";
    private String guideEnd = "";

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        topNaviButton = new Button(context);
        addView(topNaviButton);
    }

    public Button getTopNaviButton() {
        return topNaviButton;
    }

    public void setSlidingCallback(ISlidingCallback callback) {
        this.slidingCallback = callback;
    }

    public void setSlidingClickCallback(v callback) {
        this.clickCallback = callback;
    }

    /** Selects the tab of the route at that index; returns the route the callback gives. */
    public AMapNaviPath selectRouteTab(int index) {
        return slidingCallback == null ? null : slidingCallback.selectRoute(index);
    }

    public void showLoading() {
        loading = true;
        failure = null;
    }

    public void hideLoading() {
        loading = false;
    }

    public boolean isLoadingShowing() {
        return loading;
    }

    public void showFailedLoading(String message) {
        loading = false;
        failure = message;
    }

    public void setGuideData(String start, String end, int type) {
        this.guideStart = start;
        this.guideEnd = end;
    }

    public void setMultipleRouteLayoutVisible(boolean visible) {
    }

    public void setSingleRouteLayoutVisible(boolean visible) {
    }

    public void updateRouteTable(int[] ids) {
        this.routeIds = ids == null ? new int[0] : ids;
    }

    public void updateRouteInfo(String info) {
        this.routeInfo = info;
    }

    public void updateSingleRouteInfo(String info) {
        this.singleRouteInfo = info;
    }

    public void updateLimitForbiddenInfo(String info) {
        this.limitForbiddenInfo = info;
    }

    public interface ISlidingCallback {
        AMapNaviPath selectRoute(int index);

        void drawRoutes(int selectedIndex, AMapNaviPath path);
    }
}
