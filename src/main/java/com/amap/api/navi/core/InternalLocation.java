/*
 * Wraps an AMapLocationClient and the platform LocationManager so that location fixes and NMEA
 * sentences reach one registered callback. The constructor builds a single reusable option object
 * (high accuracy, no address, sensors on, offset on) and picks an NMEA listener type by API level.
 * startLocation and startLocationOnce change that shared option and restart the client, while
 * startNmeaMonitor and stopNmeaMonitor register and unregister the same listener instance.
 * Successful fixes arrive in onLocationChanged, which keeps the latest type-1 fix for getAngle and
 * forwards the fix to the callback. Each delivery path checks the callback for null, so
 * setGpsCallback may be called at any time.
 */
package com.amap.api.navi.core;

import android.content.Context;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.col._3nsl.ad;
import com.amap.api.col._3nsl.w7;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.ISensorListenerDelegate;
import com.amap.api.navi.model.NaviLatLng;

import java.lang.reflect.Method;

/**
 * Implementing AMapLocationListener lets the client created in the constructor deliver fixes to
 * onLocationChanged.
 */
public class InternalLocation implements AMapLocationListener {

    /**
     * One option instance is shared by both start methods and setLocationCacheEnable. Each one
     * changes it and applies it to the client again, so settings such as the cache flag carry over
     * to later starts.
     */
    private AMapLocationClientOption locationOption;
    /**
     * Stored as p but cast to b at every delivery, so any object set here must also be a b or the
     * cast throws ClassCastException.
     */
    private p gpsCallback;
    private LocationManager locationManager;
    /**
     * Kept so that destroy can remove the same instance that addSensorListener attached.
     */
    private ISensorListenerDelegate sensorListener;
    // OnNmeaMessageListener on API 24+, GpsStatus.NmeaListener below
    private Object nmeaListener;
    /**
     * Written only for fixes of location type 1 and read only by getAngle. It is separate from
     * getLastLocation, which queries the client instead.
     */
    private AMapLocation lastLocation = null;
    private AMapLocationClient locationClient;

    /**
     * If creating the client throws, the error is caught and locationClient stays null. Every
     * client-facing method below then does nothing or returns null, while the LocationManager and
     * the option are still set up.
     */
    public InternalLocation(Context context) {
        try {
            locationClient = new AMapLocationClient(context);
            locationClient.setLocationListener(this);
        } catch (Throwable t) {
            c.a("InternalLocation init ## Throwable getError : " + ad.a(t));
            t.printStackTrace();
        }
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setNeedAddress(false);
        locationOption.setSensorEnable(true);
        locationOption.setOffset(true);
        // API 24 is Android N; from that level the platform takes an OnNmeaMessageListener, and
        // below it a GpsStatus.NmeaListener. The object is created once so that start and stop
        // always pass the identical instance.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 24) {
            log("InternalLocation init Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ## Build.VERSION.SDK_INT=" + sdkInt);
            nmeaListener = new OnNmeaMessageListener() {
                @Override
                public void onNmeaMessage(String s, long l) {
                    if (gpsCallback != null) {
                        ((b) gpsCallback).a(l, s);
                    }
                }
            };
        } else {
            log("InternalLocation init Build.VERSION.SDK_INT < Build.VERSION_CODES.N ## Build.VERSION.SDK_INT=" + sdkInt);
            nmeaListener = new GpsStatus.NmeaListener() {
                @Override
                public void onNmeaReceived(long l, String s) {
                    if (gpsCallback != null) {
                        ((b) gpsCallback).a(l, s);
                    }
                }
            };
        }
    }

    /**
     * Removes the sensor listener and this listener before destroying the client. The NMEA
     * listener is not touched here and needs stopNmeaMonitor.
     */
    public void destroy() {
        if (locationClient != null) {
            c.a("InternalLocation", "action:onDestroy");
            locationClient.removeSensorListener(sensorListener);
            locationClient.unRegisterLocationListener(this);
            locationClient.onDestroy();
        }
    }

    public void startLocationOnce() {
        boolean locationClientNull = locationClient == null;
        c.a("InternalLocation", "action:startLocationOnce ## locationClientNull=" + locationClientNull);
        if (locationClientNull) {
            return;
        }
        // Single-shot mode with NoLocReqCgi off. startLocation sets the opposite of both, so
        // whichever start ran last decides the mode.
        locationOption.setOnceLocation(true);
        locationOption.setNoLocReqCgiEnable(false);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
        log("action:startLocationOnce ## startLocation called");
    }

    /**
     * Any Throwable from either branch is caught, passed to c.a with its stack trace printed, and
     * otherwise ignored.
     */
    public void startNmeaMonitor() {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 24) {
                if (locationManager != null) {
                    log("startNmeaMonitor ## Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ## Build.VERSION.SDK_INT=" + sdkInt);
                    // The handler is bound to the main looper, so NMEA callbacks run on the main
                    // thread.
                    locationManager.addNmeaListener((OnNmeaMessageListener) nmeaListener, new Handler(Looper.getMainLooper()));
                }
            } else {
                log("startNmeaMonitor ## Build.VERSION.SDK_INT < Build.VERSION_CODES.N ## Build.VERSION.SDK_INT=" + sdkInt);
                // the GpsStatus.NmeaListener overload is reached through reflection on older platforms
                Method addNmeaListener = locationManager.getClass().getDeclaredMethod("addNmeaListener", GpsStatus.NmeaListener.class);
                addNmeaListener.invoke(locationManager, (GpsStatus.NmeaListener) nmeaListener);
            }
        } catch (Throwable t) {
            c.a("InternalLocation startNmeaMonitor ## Throwable getError : " + ad.a(t));
            t.printStackTrace();
        }
    }

    public void stopLocation() {
        if (locationClient != null) {
            boolean locationClientNull = false;
            log("action:stopLocation ## locationClientNull=" + locationClientNull);
            locationClient.stopLocation();
            log("action:stopLocation ## stopLocation called");
        } else {
            log("action:stopLocation ## ignored, locationClient is null");
        }
    }

    /**
     * Removal works only because nmeaListener is the same object that startNmeaMonitor registered.
     */
    public void stopNmeaMonitor() {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 24) {
                if (locationManager != null) {
                    log("stopNmeaMonitor ## Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ## Build.VERSION.SDK_INT=" + sdkInt);
                    locationManager.removeNmeaListener((OnNmeaMessageListener) nmeaListener);
                }
            } else {
                log("stopNmeaMonitor ## Build.VERSION.SDK_INT < Build.VERSION_CODES.N ## Build.VERSION.SDK_INT=" + sdkInt);
                Method removeNmeaListener = locationManager.getClass().getDeclaredMethod("removeNmeaListener", GpsStatus.NmeaListener.class);
                removeNmeaListener.invoke(locationManager, (GpsStatus.NmeaListener) nmeaListener);
            }
        } catch (Throwable t) {
            c.a("InternalLocation stopNmeaMonitor ## Throwable getError : " + ad.a(t));
            t.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The full field summary goes to c.a for every fix, including failed ones; only error code
        // 0 is processed further.
        String gpsContent = "action:onLocationChanged ## received ";
        String paramStr = "lat=" + aMapLocation.getLatitude();
        paramStr += " , lon=" + aMapLocation.getLongitude();
        paramStr += " , speed=" + aMapLocation.getSpeed();
        paramStr += " , bearing=" + aMapLocation.getBearing();
        paramStr += " , accuracy=" + aMapLocation.getAccuracy();
        paramStr += " , locationType=" + aMapLocation.getLocationType();
        paramStr += " , errorCode=" + aMapLocation.getErrorCode();
        paramStr += " , provider=" + aMapLocation.getProvider();
        paramStr += " , time=" + aMapLocation.getTime();
        paramStr += " , utcTime=" + aMapLocation.getLocationUtcTime();
        gpsContent = gpsContent + paramStr;

        boolean callbackNull = gpsCallback == null;
        gpsContent = gpsContent + " , callbackNull=" + callbackNull;
        c.a("InternalLocation", gpsContent);
        if (aMapLocation.getErrorCode() == 0) {
            log("onLocationChanged ## latitude=" + aMapLocation.getLatitude() + " , longitude=" + aMapLocation.getLongitude());
            k.a(aMapLocation.getAltitude());
            aMapLocation.toString();
            // only GPS fixes are kept for getAngle
            if (aMapLocation.getLocationType() == 1) {
                lastLocation = aMapLocation;
            }
            if (gpsCallback != null) {
                log("action:onLocationChanged ## dispatch callback offset=GPS_OFFSET_AFTER");
                ((b) gpsCallback).a(2, aMapLocation);
            } else {
                log("action:onLocationChanged ## dropped, callback is null");
            }
        } else {
            // Failed fixes are only logged; neither lastLocation nor the callback sees them.
            String err = "onLocationChanged 定位失败, " + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
            log("action:onLocationChanged ## " + err);
        }
    }

    /**
     * Null is accepted, and it stops deliveries because every path tests the field before casting.
     */
    public void setGpsCallback(p gpsCallback) {
        boolean callbackNull = gpsCallback == null;
        c.a("InternalLocation", "action:setGpsCallback ## callbackNull=" + callbackNull);
        this.gpsCallback = gpsCallback;
    }

    /**
     * The listener is stored even when the client is null but attached only when the client
     * exists. A second call replaces the stored reference without detaching the earlier listener
     * from the client.
     */
    public void addSensorListener(ISensorListenerDelegate sensorListener) {
        boolean listenerNull = sensorListener == null;
        boolean locationClientNull = locationClient == null;
        c.a("InternalLocation", "action:addSensorListener ## listenerNull=" + listenerNull + " , locationClientNull=" + locationClientNull);
        this.sensorListener = sensorListener;
        if (locationClient != null) {
            locationClient.addSensorListener(sensorListener);
        }
    }

    /**
     * Answers from the client's last known location rather than lastLocation, so the result is not
     * limited to type-1 fixes; returns null when the client was never created.
     */
    public AMapLocation getLastLocation() {
        if (locationClient != null) {
            return locationClient.getLastKnownLocation();
        }
        return null;
    }

    public void startLocation(long time) {
        if (locationClient != null) {
            boolean callbackNull = gpsCallback == null;
            boolean sensorNull = sensorListener == null;
            c.a("InternalLocation", "action:startLocation ## time=" + time + " , callbackNull=" + callbackNull + " , sensorListenerNull=" + sensorNull);
            // Continuous mode with NoLocReqCgi on, and time passed unchanged to setInterval; the
            // settings stay in the shared option for any later start.
            locationOption.setOnceLocation(false);
            locationOption.setNoLocReqCgiEnable(true);
            locationOption.setInterval(time);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
            log("action:startLocation ## startLocation called, time=" + time);
        } else {
            log("action:startLocation ## ignored, locationClient is null, time=" + time);
        }
    }

    /**
     * Only the cache flag changes, and it stays set for later starts because the option is shared.
     */
    public void setLocationCacheEnable(boolean enable) {
        if (locationClient != null) {
            log("action:setLocationCacheEnable ## enable=" + enable);
            locationOption.setLocationCacheEnable(enable);
            locationClient.setLocationOption(locationOption);
        }
    }

    /**
     * Returns the bearing of the last GPS fix when it lies within 50 of the given point,
     * otherwise the marker value 0.1111f.
     */
    public float getAngle(double latitude, double longitude) {
        // For example, if w7.a yields 49.9 for the two points, the stored bearing is returned; at
        // exactly 50.0 the strict comparison fails and 0.1111f is returned.
        if (lastLocation == null) {
            log("action:getAngle ## lastLocation is null");
            return 0.1111f;
        } else {
            log("action:getAngle ## lastLocation is not null , latitude=" + latitude + " , longitude=" + longitude);
            float distance = w7.a(new NaviLatLng(latitude, longitude), new NaviLatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
            if (distance < 50.0f) {
                return lastLocation.getBearing();
            } else {
                return 0.1111f;
            }
        }
    }

    /**
     * Forwards the message to c.a with the fixed tag used by the direct calls elsewhere in the
     * class.
     */
    private void log(String msg) {
        c.a("InternalLocation", msg);
    }
}
