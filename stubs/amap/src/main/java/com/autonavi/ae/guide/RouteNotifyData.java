// Stand-in for the map SDK (navigation part): RouteNotifyData, with the members the navigation code calls.
package com.autonavi.ae.guide;

public class RouteNotifyData {
    public int distance;
    public double latitude;
    public double longitude;
    public int notifyType;
    public String reason;
    public String roadName;
    public String subTitle;
    public boolean success;
}
