// Stand-in for the map SDK (navigation part): PosSignalDriveComfort, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.ae.pos;

public class PosSignalDriveComfort {
    public double statusComfortIndex;
}
