// Stand-in for the map SDK (navigation part): the engine's side of a calculated route, holding the route the pages show.
package com.amap.api.navi.model;

public class NaviPath {
    public AMapNaviPath amapNaviPath;
}
