// Stand-in for the map SDK's AMapLocationClient (a device): from startLocation until stopLocation it
// reports, on the main looper and then every option interval, the newest fix Android's
// LocationManager has (GPS or network) as an AMapLocation with error code 0; when the device has
// none it reports error 13 (12 when the location permission is refused), as the SDK does. With
// setNeedAddress the fix carries the nearest stand-in place (places.json) within ADDRESS_RADIUS
// metres as its address and POI. As with the SDK, no client can be built before the privacy notice
// was shown (updatePrivacyShow) and agreed to (updatePrivacyAgree); the answers are kept in the
// application's preferences.
package com.amap.api.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    /** How far from a place a fix still takes its address, in metres. */
    public static final double ADDRESS_RADIUS = 3000.0D;

    private static final String PRIVACY_PREFS = "com.amap.api.location.privacy";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation fix = locate();
            for (AMapLocationListener l : new ArrayList<>(listeners)) {
                l.onLocationChanged(fix);
            }
            if (started) {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("Context参数不能为null");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = privacy(this.context);
        if (!prefs.getBoolean("isContains", false) || !prefs.getBoolean("isShow", false)
                || !prefs.getBoolean("isAgree", false)) {
            throw new Exception("隐私合规校验失败: updatePrivacyShow and updatePrivacyAgree must be called first");
        }
    }

    /** Whether the privacy notice names the location service and was shown. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        if (context != null) {
            privacy(context).edit().putBoolean("isContains", isContains).putBoolean("isShow", isShow).apply();
        }
    }

    /** Whether the user agreed to the privacy notice. */
    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        if (context != null) {
            privacy(context).edit().putBoolean("isAgree", isAgree).apply();
        }
    }

    private static SharedPreferences privacy(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getSharedPreferences(PRIVACY_PREFS, Context.MODE_PRIVATE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option.clone();
        }
    }

    /** Adds a listener for the fixes (a listener already set is not added twice). */
    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void startLocation() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    /** Stops and forgets the listeners; the client reports nothing more. */
    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private AMapLocation locate() {
        Location best = null;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm != null) {
                for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                    Location l = lm.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) {
                        best = l;
                    }
                }
            }
        } catch (SecurityException e) {
            AMapLocation failed = new AMapLocation("lbs");
            failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            failed.setErrorInfo("缺少定位权限: " + e.getMessage());
            return failed;
        }
        if (best == null) {
            AMapLocation failed = new AMapLocation("lbs");
            failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP);
            failed.setErrorInfo("定位失败: the device has no GPS or network fix");
            return failed;
        }
        AMapLocation fix = new AMapLocation(best);
        if (option.isNeedAddress()) {
            StandInPlaces.Place p = StandInPlaces.nearest(fix.getLatitude(), fix.getLongitude(), ADDRESS_RADIUS);
            if (p != null) {
                fix.setProvince(p.province);
                fix.setCity(p.city);
                fix.setDistrict(p.district);
                fix.setAddress(p.getFormatAddress());
                fix.setPoiName(p.name);
                fix.setAdCode(p.adcode);
            }
        }
        return fix;
    }

    // ---- Used by the navigation part of the SDK.
    private final List<ISensorListenerDelegate> sensorListeners = new ArrayList<>();
    private AMapLocation lastKnown;

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    /** The newest fix the device has now, or null when it has none. */
    public AMapLocation getLastKnownLocation() {
        AMapLocation fix = locate();
        if (fix.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            lastKnown = fix;
        }
        return lastKnown;
    }

    /** The stand-in has no sensors to report; the delegates are only kept. */
    public void addSensorListener(ISensorListenerDelegate delegate) {
        if (delegate != null && !sensorListeners.contains(delegate)) {
            sensorListeners.add(delegate);
        }
    }

    public void removeSensorListener(ISensorListenerDelegate delegate) {
        sensorListeners.remove(delegate);
    }
}
