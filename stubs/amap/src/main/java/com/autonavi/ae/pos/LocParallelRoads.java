// Stand-in for the map SDK (navigation part): LocParallelRoads, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.ae.pos;

public class LocParallelRoads {
}
