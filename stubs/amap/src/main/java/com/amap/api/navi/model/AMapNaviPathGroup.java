// Stand-in for the map SDK (navigation part): a group of routes handed to the engine (main path
// first), with the engine's handle of it.
package com.amap.api.navi.model;

public class AMapNaviPathGroup {
    private final AMapNaviPath mainPath;
    private final long nativePtr;

    public AMapNaviPathGroup(AMapNaviPath mainPath, long nativePtr) {
        this.mainPath = mainPath;
        this.nativePtr = nativePtr;
    }

    public AMapNaviPath getMainPath() {
        return mainPath;
    }

    public long getNativePtr() {
        return nativePtr;
    }
}
