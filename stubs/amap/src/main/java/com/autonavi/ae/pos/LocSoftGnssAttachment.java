// Stand-in for the map SDK (navigation part): LocSoftGnssAttachment, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.ae.pos;

public class LocSoftGnssAttachment {
    public LocSoftGnssAttachment() {}
    public double gpsSpeedAcc;
    public short softGnssType;
    public long ticktime;
    public byte totalSatNum;
    public short validSatNumSpeed;
}
