// Stand-in for the map SDK (navigation part): AMapNaviCross, a type the navigation code only passes on.
package com.amap.api.navi.model;

public class AMapNaviCross {
}
