// Stand-in for the map SDK (navigation part): ISensorListenerDelegate, written from its callers in com.amap.api.navi.{custom,core}.
package com.amap.api.location;

public interface ISensorListenerDelegate {
    void onSetAccelerometer(long p0, int p1, float p2, float p3, float p4, float p5, float p6, float p7);
    void onSetGyroscope(long p0, int p1, float p2, float p3, float p4, float p5, float p6, float p7);
    void onSetHeading(long p0, int p1, float p2);
    void onSetMagnetic(long p0, int p1, float p2, float p3, float p4, float p5, float p6, float p7);
    void onSetOrientation(long p0, int p1, float p2, float p3, float p4);
    void onSetPressure(long p0, int p1, float p2);
    void onSetTemperature(long p0, int p1, float p2);
}
