// Stand-in for the map SDK (navigation part): AMapNaviMpidRestoreOption, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi.model;

import com.amap.api.navi.enums.AMapNaviMpidRestoreType;

public class AMapNaviMpidRestoreOption {
    public AMapNaviMpidRestoreOption() {}
    public void setRestoreType(AMapNaviMpidRestoreType p0) {}
}
