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
    public void onCalculateRouteFailure(AMapCalcRouteResult p0) {
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult p0) {
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onInnerNaviInfoUpdate(InnerNaviInfo p0) {
    }

    @Override
    public void onLocationChange(AMapNaviLocation p0) {
    }

    @Override
    public void onNaviInfoUpdate(com.amap.api.navi.model.NaviInfo p0) {
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData p0) {
    }

    @Override
    public void onPlayRing(int p0) {
    }

    @Override
    public void onSelectRouteId(int p0) {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] p0) {
    }

    @Override
    public void onStartNavi(int p0) {
    }

    @Override
    public void onStopNavi() {
    }

    @Override
    public void onSuggestChangePath(long p0, long p1, int p2, String p3) {
    }

    @Override
    public void onUpdateGpsSignalStrength(int p0) {
    }

    @Override
    public void showCross(AMapNaviCross p0) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo p0) {
    }
}
