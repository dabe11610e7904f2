// Stand-in for the map SDK (navigation part): ResourceWrapper, with the members the navigation code calls.
package com.autonavi.ae.eyrie;

public class ResourceWrapper {
    public ResourceWrapper() {}
    public byte[] data;
}
