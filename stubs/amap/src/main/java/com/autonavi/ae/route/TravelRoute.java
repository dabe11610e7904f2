// Stand-in for the map SDK (navigation part): TravelRoute, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.ae.route;

public class TravelRoute {
}
