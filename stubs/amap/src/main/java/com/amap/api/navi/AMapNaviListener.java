// Stand-in for the map SDK (navigation part): the listener of navigation events (route results,
// navigation start/stop, guidance updates).
package com.amap.api.navi;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.InnerNaviInfo;

public interface AMapNaviListener {
    void hideCross();

    void hideLaneInfo();

    void onArriveDestination();

    void onCalculateRouteFailure(AMapCalcRouteResult p0);

    void onCalculateRouteSuccess(AMapCalcRouteResult p0);

    void onEndEmulatorNavi();

    void onInnerNaviInfoUpdate(InnerNaviInfo p0);

    void onLocationChange(AMapNaviLocation p0);

    void onNaviInfoUpdate(com.amap.api.navi.model.NaviInfo p0);

    void onNaviRouteNotify(AMapNaviRouteNotifyData p0);

    void onPlayRing(int p0);

    void onSelectRouteId(int p0);

    void onServiceAreaUpdate(AMapServiceAreaInfo[] p0);

    void onStartNavi(int p0);

    void onStopNavi();

    void onSuggestChangePath(long p0, long p1, int p2, String p3);

    void onUpdateGpsSignalStrength(int p0);

    void showCross(AMapNaviCross p0);

    void showLaneInfo(AMapLaneInfo p0);
}
