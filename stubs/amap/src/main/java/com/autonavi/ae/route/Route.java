// Stand-in for the map SDK (navigation part): Route, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.ae.route;

public class Route {
}
