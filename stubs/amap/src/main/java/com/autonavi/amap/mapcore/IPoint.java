// Stand-in for the map SDK (navigation part): IPoint, with the members the navigation code calls.
package com.autonavi.amap.mapcore;

public class IPoint {
    public IPoint() {}
    public int x;
    public int y;
}
