// Stand-in for the map SDK (navigation part): CrossImageInfo, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.ae.guide;

public class CrossImageInfo {
}
