// Stand-in for the map SDK (navigation part): i, with the members the navigation code calls.
package com.amap.api.navi.custom;

public enum i {
    LandscapeBlackCard, ParallelRoad, PortraitBlackCard;
}
