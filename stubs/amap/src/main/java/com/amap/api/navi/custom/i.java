// Stand-in for the map SDK (navigation part): i, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.navi.custom;

public enum i {
    LandscapeBlackCard, ParallelRoad, PortraitBlackCard;
}
