// Stand-in for the map SDK (navigation part): AMapNaviCoreEyrieManager, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.amap.navicore.eyrie;

public class AMapNaviCoreEyrieManager {
    public AMapNaviCoreEyrieManager() {}
    public Object getI18NResourceIdImageJson() { return null; }
    public Object getResourceIdImageJson() { return null; }
}
