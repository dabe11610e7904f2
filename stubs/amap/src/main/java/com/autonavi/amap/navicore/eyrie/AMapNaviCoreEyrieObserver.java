// Stand-in for the map SDK (navigation part): AMapNaviCoreEyrieObserver, with the members the navigation code calls.
package com.autonavi.amap.navicore.eyrie;

import com.autonavi.ae.eyrie.ResourceWrapper;
import com.autonavi.ae.eyrie.TextureWrapper;
import com.autonavi.ae.maps.CoreMapOperatorStatus;

public interface AMapNaviCoreEyrieObserver {
    int getAnimCount();
    boolean isInAnimation();
    ResourceWrapper loadAssetXmlData(String str);
    ResourceWrapper loadResourceData(int i, int i2);
    ResourceWrapper loadResourceInfo(int i, int i2, int i3);
    TextureWrapper loadTextureData(int i, int i2);
    void naviEventTypeHighlightChange(long j, int i);
    void onDestroyMapView(long j);
    void removeAllAnimations(boolean z);
    void requireMapRefresh(int i);
    void setMapStatus(CoreMapOperatorStatus coreMapOperatorStatus);
    void showOrHideCrossImage(boolean visible);
    void speedViewShowOrHideIntervalSegment(boolean show, float speed);
}
