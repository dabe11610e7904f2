// Stand-in for the map SDK (navigation part): LazyViewHolder, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi.custom;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.view.DirectionView;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.OverviewButtonView;
import com.amap.api.navi.view.TrafficButtonView;
import com.amap.api.navi.view.TrafficProgressBar;
import com.amap.api.navi.view.ZoomButtonView;

public class LazyViewHolder {
    public LazyViewHolder() {}
    public void applySettings(NaviViewOptions p0) {}
    public void destroy() {}
    public DirectionView getDirectionView() { return null; }
    public DriveWayView getDriveWayView() { return null; }
    public NextTurnTipView getNextTurnTipView() { return null; }
    public TrafficButtonView getTrafficButtonView() { return null; }
    public void hideLaneInfo() {}
    public void onCameraChange(CameraPosition p0) {}
    public void onInnerNaviInfoUpdate(InnerNaviInfo p0) {}
    public void setArrived(boolean p0) {}
    public void setDirectionView(DirectionView p0) {}
    public void setDispatcher(NaviEventDispatcher p0) {}
    public void setDriveWayView(DriveWayView p0) {}
    public void setNextTurnTipView(NextTurnTipView p0) {}
    public void setNightMode(boolean p0) {}
    public void setOverviewButtonView(OverviewButtonView p0) {}
    public void setTrafficButtonView(TrafficButtonView p0) {}
    public void setTrafficProgressBar(TrafficProgressBar p0) {}
    public void setZoomButtonView(ZoomButtonView p0) {}
    public void showLaneInfo(AMapLaneInfo p0) {}
}
