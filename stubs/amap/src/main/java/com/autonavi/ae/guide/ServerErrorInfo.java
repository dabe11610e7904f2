// Stand-in for the map SDK (navigation part): ServerErrorInfo, with the members the navigation code calls.
package com.autonavi.ae.guide;

public class ServerErrorInfo {
    public int infoCode;
    public String responseHeader;
    public String urlPath;
}
