// Stand-in for the map SDK (navigation part): support settings of the navigation (recalculation type, camera distance display).
package com.amap.api.navi.core;

import android.content.Context;

public class AMapNaviSupport {
    private static final AMapNaviSupport INSTANCE = new AMapNaviSupport();
    private int driveRecalculateType;
    private boolean showCameraDistance;

    public static AMapNaviSupport getInstance(Context context) {
        return INSTANCE;
    }

    public int getDriveRecalculateType() {
        return driveRecalculateType;
    }

    public boolean isShowCameraDistance() {
        return showCameraDistance;
    }
}
