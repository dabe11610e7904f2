// Stand-in for the map SDK's AMapLocationClientOption: how often a client reports and whether its
// fixes carry an address.
package com.amap.api.location;

public class AMapLocationClientOption implements Cloneable {
    private long interval = 2000L;
    private boolean needAddress = true;

    /** Milliseconds between fixes; the SDK takes no less than 1000. */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = Math.max(1000L, interval);
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    @Override
    public AMapLocationClientOption clone() {
        try {
            return (AMapLocationClientOption) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    // ---- Used by the navigation part of the SDK.
    private long httpTimeOut = 30000L;
    private boolean onceLocation;
    private boolean sensorEnable;
    private boolean offset = true;

    public AMapLocationClientOption setHttpTimeOut(long httpTimeOut) {
        this.httpTimeOut = httpTimeOut;
        return this;
    }

    /**
     * The mode is ignored in this stub, unlike the SDK's option, which keeps it for
     * getLocationMode and locates by it.
     */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setSensorEnable(boolean sensorEnable) {
        this.sensorEnable = sensorEnable;
        return this;
    }

    public AMapLocationClientOption setOffset(boolean offset) {
        this.offset = offset;
        return this;
    }

    /**
     * The flag is ignored in this stub, while the SDK's option keeps it for isLocationCacheEnable.
     */
    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        return this;
    }

    public void setNoLocReqCgiEnable(boolean enable) {
    }

    public enum AMapLocationMode {
        Battery_Saving,
        Device_Sensors,
        Hight_Accuracy
    }
}
