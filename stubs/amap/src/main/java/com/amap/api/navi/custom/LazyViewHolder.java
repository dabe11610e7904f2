// Stand-in for the map SDK (navigation part): holds the optional widget views the host attaches
// (direction, drive-way, next-turn, traffic, zoom, overview, traffic bar) and shows or hides the
// lane view with the guidance; the stand-in's widgets draw nothing of their own.
package com.amap.api.navi.custom;

import android.view.View;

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
    private DirectionView directionView;
    private DriveWayView driveWayView;
    private NextTurnTipView nextTurnTipView;
    private TrafficButtonView trafficButtonView;
    private ZoomButtonView zoomButtonView;
    private OverviewButtonView overviewButtonView;
    private TrafficProgressBar trafficProgressBar;
    private NaviEventDispatcher dispatcher;
    private NaviViewOptions settings;
    private boolean arrived;
    private boolean nightMode;

    public void applySettings(NaviViewOptions settings) {
        this.settings = settings;
    }

    public void setDispatcher(NaviEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public DirectionView getDirectionView() {
        return directionView;
    }

    public void setDirectionView(DirectionView view) {
        this.directionView = view;
    }

    public DriveWayView getDriveWayView() {
        return driveWayView;
    }

    public void setDriveWayView(DriveWayView view) {
        this.driveWayView = view;
    }

    public NextTurnTipView getNextTurnTipView() {
        return nextTurnTipView;
    }

    public void setNextTurnTipView(NextTurnTipView view) {
        this.nextTurnTipView = view;
    }

    public TrafficButtonView getTrafficButtonView() {
        return trafficButtonView;
    }

    public void setTrafficButtonView(TrafficButtonView view) {
        this.trafficButtonView = view;
    }

    public void setZoomButtonView(ZoomButtonView view) {
        this.zoomButtonView = view;
    }

    public void setOverviewButtonView(OverviewButtonView view) {
        this.overviewButtonView = view;
    }

    public void setTrafficProgressBar(TrafficProgressBar view) {
        this.trafficProgressBar = view;
    }

    public void showLaneInfo(AMapLaneInfo info) {
        if (driveWayView != null) {
            driveWayView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLaneInfo() {
        if (driveWayView != null) {
            driveWayView.setVisibility(View.GONE);
        }
    }

    public void onCameraChange(CameraPosition position) {
    }

    public void onInnerNaviInfoUpdate(InnerNaviInfo info) {
    }

    public void setArrived(boolean arrived) {
        this.arrived = arrived;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    public void destroy() {
        directionView = null;
        driveWayView = null;
        nextTurnTipView = null;
        trafficButtonView = null;
        zoomButtonView = null;
        overviewButtonView = null;
        trafficProgressBar = null;
        dispatcher = null;
    }
}
