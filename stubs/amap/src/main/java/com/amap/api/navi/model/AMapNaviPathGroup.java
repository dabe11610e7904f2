// Stand-in for the map SDK (navigation part): AMapNaviPathGroup, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi.model;

public class AMapNaviPathGroup {
    public Object getMainPath() { return null; }
    public Object getNativePtr() { return null; }
}
