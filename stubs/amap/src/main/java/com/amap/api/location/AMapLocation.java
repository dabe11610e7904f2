// Stand-in for the map SDK's AMapLocation: a fix (an android.location.Location) with the SDK's
// error code (0 = success) and, when the option asks for it, the address of the place it is at.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    /** The device refused the location (no location permission). */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** The device has no fix to give. */
    public static final int ERROR_CODE_FAILURE_NOWIFIANDAP = 13;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private String province = "";
    private String city = "";
    private String district = "";
    private String address = "";
    private String poiName = "";
    private String adCode = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    @Override
    public String toString() {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude() + "#province=" + province
                + "#city=" + city + "#district=" + district + "#address=" + address + "#poiName=" + poiName
                + "#errorCode=" + errorCode + "#errorInfo=" + errorInfo;
    }

    // ---- Used by the navigation part of the SDK: the fix's source and indoor data, and optional
    // attributes (kept in the Location extras).
    public static final int LOCATION_TYPE_GPS = 1;
    private int locationType = LOCATION_TYPE_GPS;
    private String cityCode = "";
    private String buildingId = "";
    private String floor = "";
    private String semantics = "";

    public int getLocationType() {
        return locationType;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getFloor() {
        return floor;
    }

    public String getSemantics() {
        return semantics;
    }

    /** 0: no diagnosis. */
    public int getDiagnosisType() {
        return 0;
    }

    /** Type and sub type of the fix's source (0 = satellite). */
    public int getType() {
        return 0;
    }

    public int getSubType() {
        return 0;
    }

    public int getIod() {
        return 0;
    }

    public int getIodConfidence() {
        return 0;
    }

    /** Whether the fix is a coarse one. */
    public boolean isDim() {
        return false;
    }

    /** UTC time of the fix, in milliseconds. */
    public long getLocationUtcTime() {
        return getTime();
    }

    /** Time of the fix since boot, in nanoseconds. */
    public long getLocationTickTime() {
        return getElapsedRealtimeNanos();
    }

    public boolean has(String key) {
        return getExtras() != null && getExtras().containsKey(key);
    }

    public double getOptAttrDouble(String key, double def) {
        return getExtras() == null ? def : getExtras().getDouble(key, def);
    }

    public float getOptAttrFloat(String key, float def) {
        return getExtras() == null ? def : getExtras().getFloat(key, def);
    }

    public int getOptAttrInt(String key, int def) {
        return getExtras() == null ? def : getExtras().getInt(key, def);
    }
}
