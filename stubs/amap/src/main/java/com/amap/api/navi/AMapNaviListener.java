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

/**
 * Declares only part of the SDK's listener: the real interface also has callbacks such as
 * onInitNaviSuccess and onGetNavigationText, which implementers would need there.
 */
public interface AMapNaviListener {
    void hideCross();

    void hideLaneInfo();

    void onArriveDestination();

    void onCalculateRouteFailure(AMapCalcRouteResult routeResult);

    void onCalculateRouteSuccess(AMapCalcRouteResult routeResult);

    void onEndEmulatorNavi();

    void onInnerNaviInfoUpdate(InnerNaviInfo innerNaviInfo);

    void onLocationChange(AMapNaviLocation location);

    void onNaviInfoUpdate(com.amap.api.navi.model.NaviInfo naviInfo);

    void onNaviRouteNotify(AMapNaviRouteNotifyData notifyData);

    void onPlayRing(int i);

    void onSelectRouteId(int routeId);

    void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfo);

    void onStartNavi(int i);

    void onStopNavi();

    void onSuggestChangePath(long oldPathId, long newPathId, int reason, String reasonText);

    void onUpdateGpsSignalStrength(int i);

    void showCross(AMapNaviCross cross);

    void showLaneInfo(AMapLaneInfo laneInfo);
}
