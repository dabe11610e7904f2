// Stand-in for the map SDK (navigation part): ISensorListenerDelegate, with the members the navigation code calls.
package com.amap.api.location;

public interface ISensorListenerDelegate {
    void onSetAccelerometer(long tickTime, int accuracy, float x, float y, float z, float biasX, float biasY, float biasZ);
    void onSetGyroscope(long tickTime, int accuracy, float x, float y, float z, float biasX, float biasY, float biasZ);
    void onSetHeading(long tickTime, int accuracy, float heading);
    void onSetMagnetic(long tickTime, int accuracy, float x, float y, float z, float biasX, float biasY, float biasZ);
    void onSetOrientation(long tickTime, int accuracy, float azimuth, float pitch, float roll);
    void onSetPressure(long tickTime, int accuracy, float pressure);
    void onSetTemperature(long tickTime, int accuracy, float temperature);
}
