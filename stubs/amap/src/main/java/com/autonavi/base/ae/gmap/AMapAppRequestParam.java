// Stand-in for the map SDK (navigation part): AMapAppRequestParam, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.base.ae.gmap;

public class AMapAppRequestParam {
    public ResourceCallback getCallback() { return null; }
    public int getResourceType() { return 0; }
    public Object getUrl() { return null; }
}
