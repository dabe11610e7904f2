// Stand-in for the map SDK (navigation part): AMapNaviCoreEyrieObserver, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.amap.navicore.eyrie;

import com.autonavi.ae.eyrie.ResourceWrapper;
import com.autonavi.ae.eyrie.TextureWrapper;
import com.autonavi.ae.maps.CoreMapOperatorStatus;

public interface AMapNaviCoreEyrieObserver {
    int getAnimCount();
    boolean isInAnimation();
    ResourceWrapper loadAssetXmlData(String p0);
    ResourceWrapper loadResourceData(int p0, int p1);
    ResourceWrapper loadResourceInfo(int p0, int p1, int p2);
    TextureWrapper loadTextureData(int p0, int p1);
    void naviEventTypeHighlightChange(long p0, int p1);
    void onDestroyMapView(long p0);
    void removeAllAnimations(boolean p0);
    void requireMapRefresh(int p0);
    void setMapStatus(CoreMapOperatorStatus p0);
    void showOrHideCrossImage(boolean p0);
    void speedViewShowOrHideIntervalSegment(boolean p0, float p1);
}
