// Stand-in for the map SDK (navigation part): CoreMapViewPadding, with the members the navigation code calls.
package com.autonavi.ae.maps;

public class CoreMapViewPadding {
    public CoreMapViewPadding() {}
    public float heightProjectRatio;
    public int paddingBottom;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int screenHeight;
    public int screenWidth;
    public float widthProjectRatio;
}
