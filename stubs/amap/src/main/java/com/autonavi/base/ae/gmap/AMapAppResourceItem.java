// Stand-in for the map SDK (navigation part): AMapAppResourceItem, with the members the navigation code calls.
package com.autonavi.base.ae.gmap;

public class AMapAppResourceItem {
    public AMapAppResourceItem() {}
    public long getSize() { return 0; }
    public void setData(byte[] p0) {}
    public void setImageHeight(int p0) {}
    public void setImageScale(float p0) {}
    public void setImageWidth(int p0) {}
    public void setPreAlpha(boolean p0) {}
    public void setResourceType(int p0) {}
    public void setSize(int p0) {}
}
