// Stand-in for the map SDK (navigation part): PosSignalDriveEvent, with the members the navigation code calls.
package com.autonavi.ae.pos;

public class PosSignalDriveEvent {
    public int eventType;
}
