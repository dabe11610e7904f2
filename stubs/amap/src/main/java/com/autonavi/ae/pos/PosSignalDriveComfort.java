// Stand-in for the map SDK (navigation part): PosSignalDriveComfort, with the members the navigation code calls.
package com.autonavi.ae.pos;

public class PosSignalDriveComfort {
    public double statusComfortIndex;
}
