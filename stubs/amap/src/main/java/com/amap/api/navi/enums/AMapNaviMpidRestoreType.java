// Stand-in for the map SDK (navigation part): AMapNaviMpidRestoreType, with the members the navigation code calls.
package com.amap.api.navi.enums;

public enum AMapNaviMpidRestoreType {
    FORCE;
}
