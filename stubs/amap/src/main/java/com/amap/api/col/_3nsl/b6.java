// Stand-in for the map SDK (navigation part): b6, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.col._3nsl;

public enum b6 {
    CrossImage, CustomView, EmulatorSpeedType, NaviInfo, NaviType, NaviViewShowMode, Option, Orientation, ParallelRoad;
}
