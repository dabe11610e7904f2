// Stand-in for the map SDK (navigation part): CoreRouteDashedLineColor, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.ae.maps;

public class CoreRouteDashedLineColor {
}
