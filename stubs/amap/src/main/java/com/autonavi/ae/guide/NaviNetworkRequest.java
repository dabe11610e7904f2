// Stand-in for the map SDK (navigation part): NaviNetworkRequest, with the members the navigation code calls.
package com.autonavi.ae.guide;

public class NaviNetworkRequest {
    public byte[] data;
    public boolean isRouteRequest;
    public int reqId;
    public String requestHeader;
    public String requestParameters;
    public int serverType;
    public String url;
}
