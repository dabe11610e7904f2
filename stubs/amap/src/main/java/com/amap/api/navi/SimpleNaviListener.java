// Stand-in for the map SDK (navigation part): an AMapNaviListener that ignores every event
// (subclasses take the ones they need).
package com.amap.api.navi;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.InnerNaviInfo;

/**
 * Every AMapNaviListener callback has an empty body, so a subclass overrides only the events it
 * needs, as AmapRouteActivity does with onCalculateRouteSuccess.
 */
public class SimpleNaviListener implements AMapNaviListener {
    @Override
    public void hideCross() {
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult routeResult) {
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult routeResult) {
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onInnerNaviInfoUpdate(InnerNaviInfo innerNaviInfo) {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onNaviInfoUpdate(com.amap.api.navi.model.NaviInfo naviInfo) {
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData notifyData) {
    }

    @Override
    public void onPlayRing(int i) {
    }

    @Override
    public void onSelectRouteId(int routeId) {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfo) {
    }

    @Override
    public void onStartNavi(int i) {
    }

    @Override
    public void onStopNavi() {
    }

    @Override
    public void onSuggestChangePath(long oldPathId, long newPathId, int reason, String reasonText) {
    }

    @Override
    public void onUpdateGpsSignalStrength(int i) {
    }

    @Override
    public void showCross(AMapNaviCross cross) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo laneInfo) {
    }
}
