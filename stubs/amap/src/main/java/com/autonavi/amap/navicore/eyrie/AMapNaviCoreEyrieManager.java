// Stand-in for the map SDK (navigation part): the catalogue of the navigation overlay's images (id to name, and the ids that have
// localized variants). The stand-in renderer draws no images, so both are empty.
package com.autonavi.amap.navicore.eyrie;

public class AMapNaviCoreEyrieManager {
    public String getResourceIdImageJson() {
        return "{}";
    }

    public String getI18NResourceIdImageJson() {
        return "[]";
    }
}
