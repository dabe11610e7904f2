// Stand-in for the map SDK (navigation part): the extra part of a response (the data the engine reads besides the body).
package com.amap.api.navi.core.network;

public class NetworkResponse {
    private final byte[] data;

    public NetworkResponse(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
