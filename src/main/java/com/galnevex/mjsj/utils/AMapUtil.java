package com.galnevex.mjsj.utils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * Conversions for the map: search points to map points, and route times and lengths as text.
 */
public class AMapUtil {

    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /** Minutes, rounded up ("1分钟" at least); "1小时5分钟" from an hour on. */
    public static String getFriendlyTime(int seconds) {
        if (seconds >= 3600) {
            int hours = seconds / 3600;
            int minutes = (seconds % 3600) / 60;
            return hours + "小时" + (minutes > 0 ? minutes + "分钟" : "");
        }
        return Math.max(1, (seconds + 59) / 60) + "分钟";
    }

    /** Meters as "850米" below a kilometre, "12.3公里" from there on. */
    public static String getFriendlyLength(int meters) {
        if (meters >= 1000) {
            int tenths = (meters + 50) / 100;
            return (tenths % 10 == 0 ? String.valueOf(tenths / 10) : (tenths / 10) + "." + (tenths % 10)) + "公里";
        }
        return meters + "米";
    }
}
