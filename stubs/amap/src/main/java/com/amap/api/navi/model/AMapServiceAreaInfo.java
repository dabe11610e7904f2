// Stand-in for the map SDK (navigation part): AMapServiceAreaInfo, a type the navigation code only passes on.
package com.amap.api.navi.model;

public class AMapServiceAreaInfo {
}
