// Stand-in for the map SDK (navigation part): ServerErrorInfo, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.ae.guide;

public class ServerErrorInfo {
    public int infoCode;
    public String responseHeader;
    public String urlPath;
}
