// Stand-in for the map SDK (navigation part): ResourceWrapper, written from its callers in com.amap.api.navi.{custom,core}.
package com.autonavi.ae.eyrie;

public class ResourceWrapper {
    public ResourceWrapper() {}
    public byte[] data;
}
