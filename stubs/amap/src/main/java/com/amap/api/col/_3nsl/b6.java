// Stand-in for the map SDK (navigation part): b6, with the members the navigation code calls.
package com.amap.api.col._3nsl;

public enum b6 {
    CrossImage, CustomView, EmulatorSpeedType, NaviInfo, NaviType, NaviViewShowMode, Option, Orientation, ParallelRoad;
}
