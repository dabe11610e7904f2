// Stand-in for the map SDK (navigation part): LocationInfo, with the members the navigation code calls.
package com.autonavi.ae.pos;

public class LocationInfo {
    public LocationInfo() {}
    public float accuracy;
    public float alt;
    public float angle;
    public int coorSys;
    public float course;
    public float courseAccuracy;
    public int day;
    public int diagnosisType;
    public char ew;
    public double hdop;
    public int hour;
    public int iod;
    public int iodConfidence;
    public boolean isEncrypted;
    public boolean isPrecisionPosition;
    public double lat;
    public float lateralAccuracy;
    public double lon;
    public float longitudinalAccuracy;
    public int minute;
    public char mode;
    public int month;
    public char ns;
    public double pdop;
    public int satnum;
    public int scene;
    public int sceneConfidence;
    public int second;
    public int sourType;
    public float spdAccuracy;
    public float speed;
    public char status;
    public int subSourType;
    public long ticktime;
    public long utcTickTime;
    public double vdop;
    public float verticalAccuracy;
    public int year;
}
