// Stand-in for the map SDK (navigation part): AMapNaviMpidRestoreType, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi.enums;

public enum AMapNaviMpidRestoreType {
    FORCE;
}
