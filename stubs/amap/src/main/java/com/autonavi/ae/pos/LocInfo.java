// Stand-in for the map SDK (navigation part): LocInfo, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.ae.pos;

public class LocInfo {
}
