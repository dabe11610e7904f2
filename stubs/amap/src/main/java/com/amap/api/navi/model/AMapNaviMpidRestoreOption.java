// Stand-in for the map SDK (navigation part): AMapNaviMpidRestoreOption, with the members the navigation code calls.
package com.amap.api.navi.model;

import com.amap.api.navi.enums.AMapNaviMpidRestoreType;

public class AMapNaviMpidRestoreOption {
    public AMapNaviMpidRestoreOption() {}
    public void setRestoreType(AMapNaviMpidRestoreType p0) {}
}
