// Stand-in for the map SDK (navigation part): a request of the map engine for an image (its URL, kind, and where the answer goes).
package com.autonavi.base.ae.gmap;

public class AMapAppRequestParam {
    private final String url;
    private final int resourceType;
    private final ResourceCallback callback;

    public AMapAppRequestParam(String url, int resourceType, ResourceCallback callback) {
        this.url = url;
        this.resourceType = resourceType;
        this.callback = callback;
    }

    public String getUrl() {
        return url;
    }

    public int getResourceType() {
        return resourceType;
    }

    public ResourceCallback getCallback() {
        return callback;
    }
}
