// Stand-in for the map SDK (navigation part): the navigation's main-thread handler: keeps the listeners and delivers the core's
// messages to them (26 navigation started, 38 stopped, 29/41 route failure, 32/34 init; 42 to 45
// route success, guidance, position and arrival from the stand-in's route and guide managers).
package com.amap.api.navi.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AimlessModeListener;
import com.amap.api.navi.ParallelRoadListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;

import java.util.ArrayList;
import java.util.List;

public class NaviHandler extends Handler {
    static final int START_NAVI = 26;
    static final int STOP_NAVI = 38;
    static final int CALCULATE_FAILURE = 41;
    static final int CALCULATE_SUCCESS = 42;
    static final int NAVI_INFO = 43;
    static final int LOCATION_CHANGE = 44;
    static final int ARRIVE = 45;

    private static NaviHandler instance;
    final List<AMapNaviListener> naviListeners = new ArrayList<>();
    final List<AimlessModeListener> aimlessListeners = new ArrayList<>();
    final List<InterceptListener> interceptListeners = new ArrayList<>();
    final List<ParallelRoadListener> parallelRoadListeners = new ArrayList<>();

    private NaviHandler() {
        super(Looper.getMainLooper());
    }

    public static synchronized NaviHandler getInstance() {
        if (instance == null || instance.getLooper() != Looper.getMainLooper()) {
            instance = new NaviHandler();
        }
        return instance;
    }

    public void addListener(AMapNaviListener l) {
        if (l != null && !naviListeners.contains(l)) {
            naviListeners.add(l);
        }
    }

    public void removeListener(AMapNaviListener l) {
        naviListeners.remove(l);
    }

    public void addListener(AimlessModeListener l) {
        if (l != null && !aimlessListeners.contains(l)) {
            aimlessListeners.add(l);
        }
    }

    public void removeListener(AimlessModeListener l) {
        aimlessListeners.remove(l);
    }

    public void addListener(InterceptListener l) {
        if (l != null && !interceptListeners.contains(l)) {
            interceptListeners.add(l);
        }
    }

    public void removeListener(InterceptListener l) {
        interceptListeners.remove(l);
    }

    public void addListener(ParallelRoadListener l) {
        if (l != null && !parallelRoadListeners.contains(l)) {
            parallelRoadListeners.add(l);
        }
    }

    public void removeListener(ParallelRoadListener l) {
        parallelRoadListeners.remove(l);
    }

    public void destroy() {
        removeCallbacksAndMessages(null);
        naviListeners.clear();
        aimlessListeners.clear();
        interceptListeners.clear();
        parallelRoadListeners.clear();
    }

    @Override
    public void handleMessage(Message msg) {
        for (AMapNaviListener l : new ArrayList<>(naviListeners)) {
            try {
                switch (msg.what) {
                    case START_NAVI:
                        l.onStartNavi((Integer) msg.obj);
                        break;
                    case STOP_NAVI:
                        l.onStopNavi();
                        break;
                    case CALCULATE_FAILURE:
                        l.onCalculateRouteFailure((AMapCalcRouteResult) msg.obj);
                        break;
                    case CALCULATE_SUCCESS:
                        l.onCalculateRouteSuccess((AMapCalcRouteResult) msg.obj);
                        break;
                    case NAVI_INFO:
                        l.onNaviInfoUpdate((NaviInfo) msg.obj);
                        break;
                    case LOCATION_CHANGE:
                        l.onLocationChange((AMapNaviLocation) msg.obj);
                        break;
                    case ARRIVE:
                        l.onArriveDestination();
                        if ((Boolean) msg.obj) {
                            l.onEndEmulatorNavi();
                        }
                        break;
                    default:
                        break;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
