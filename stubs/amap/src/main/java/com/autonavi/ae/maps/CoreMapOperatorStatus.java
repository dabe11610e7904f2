// Stand-in for the map SDK (navigation part): CoreMapOperatorStatus, with the members the navigation code calls.
package com.autonavi.ae.maps;

public class CoreMapOperatorStatus {
    public float cameraDegree;
    public int duration;
    public boolean isCameraDegreeValid;
    public boolean isMapAngleValid;
    public boolean isMapCenterValid;
    public boolean isMapLevelValid;
    public boolean isMapProjectValid;
    public float mapAngle;
    public double mapCenterLat;
    public double mapCenterLon;
    public float mapLevel;
    public float screenAnchorX;
    public float screenAnchorY;
}
