// Stand-in for the map SDK (navigation part): CoreRoutePassLineColor, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.ae.maps;

public class CoreRoutePassLineColor {
}
