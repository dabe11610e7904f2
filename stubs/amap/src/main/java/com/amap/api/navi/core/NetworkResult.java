// Stand-in for the map SDK (navigation part): the answer to one engine request (id, body, description, extra body), handed back to
// the engine.
package com.amap.api.navi.core;

public class NetworkResult {
    public final int requestId;
    public final byte[] body;
    public final String responseInfo;
    public final byte[] extraBody;

    public NetworkResult(int requestId, byte[] body, String responseInfo, byte[] extraBody) {
        this.requestId = requestId;
        this.body = body;
        this.responseInfo = responseInfo;
        this.extraBody = extraBody;
    }
}
