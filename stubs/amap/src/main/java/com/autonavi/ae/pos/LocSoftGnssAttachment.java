// Stand-in for the map SDK (navigation part): LocSoftGnssAttachment, with the members the navigation code calls.
package com.autonavi.ae.pos;

public class LocSoftGnssAttachment {
    public LocSoftGnssAttachment() {}
    public double gpsSpeedAcc;
    public short softGnssType;
    public long ticktime;
    public byte totalSatNum;
    public short validSatNumSpeed;
}
