/*
 * Drives a native navigation engine from Android. The constructor copies bundled assets into app
 * storage, fills an engine InitConfig from device, resource and locale settings, and initializes
 * AMapNaviCoreManager with NaviCoreObserverImpl as its observer. It also registers a connectivity
 * receiver. Route requests arrive as coordinates, POI ids or NaviPoi objects. POI requests run on
 * a background task that resolves ids through a batch search, caches the results by upper-cased id
 * and converts them into CorePoiInfo records for the engine. The naviPathIndex and routeMode
 * fields decide which requests are accepted while navigating, and errors reach listeners as
 * messages posted through NaviHandler.
 */
package com.amap.api.navi.core;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import com.amap.api.col._3nsl.ad;
import com.amap.api.col._3nsl.de_2;
import com.amap.api.col._3nsl.g0;
import com.amap.api.col._3nsl.j6;
import com.amap.api.col._3nsl.j7;
import com.amap.api.col._3nsl.jg;
import com.amap.api.col._3nsl.kg;
import com.amap.api.col._3nsl.nc;
import com.amap.api.col._3nsl.o7;
import com.amap.api.col._3nsl.p6;
import com.amap.api.col._3nsl.q6;
import com.amap.api.col._3nsl.rc;
import com.amap.api.col._3nsl.s7;
import com.amap.api.col._3nsl.sc;
import com.amap.api.col._3nsl.sf;
import com.amap.api.col._3nsl.tf;
import com.amap.api.col._3nsl.w7;
import com.amap.api.col._3nsl.y6;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.ISensorListenerDelegate;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapCalculateRouteListener;
import com.amap.api.navi.AMapNaviAppLangOptions;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviNetWorkProxy;
import com.amap.api.navi.AimlessModeListener;
import com.amap.api.navi.ParallelRoadListener;
import com.amap.api.navi.R;
import com.amap.api.navi.TTSPlayListener;
import com.amap.api.navi.core.network.NetworkStateReceiver;
import com.amap.api.navi.enums.AMapNaviOnlineCarHailingType;
import com.amap.api.navi.enums.TravelStrategy;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapNaviGuide;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviPathGroup;
import com.amap.api.navi.model.AMapTravelInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPath;
import com.amap.api.navi.model.NaviPoi;
import com.amap.api.navi.model.search.LatLonPoint;
import com.amap.api.navi.model.search.PoiItem;
import com.autonavi.ae.guide.SoundInfo;
import com.autonavi.ae.pos.LocDoorIn;
import com.autonavi.ae.pos.LocNetworkPoiInfo;
import com.autonavi.ae.pos.LocSoftGnssAttachment;
import com.autonavi.ae.pos.LocationInfo;
import com.autonavi.ae.route.CorePoiInfo;
import com.autonavi.ae.route.InitConfig;
import com.autonavi.ae.route.Route;
import com.autonavi.ae.route.TravelRoute;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.amap.mapcore.MapProjection;
import com.autonavi.amap.navicore.AMapNaviCoreManager;
import com.autonavi.aps.amapapi.model.AMapLocationServer;
import com.autonavi.base.ae.gmap.GLMapEngine;
import com.autonavi.base.amap.mapcore.AeUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class NaviController implements ISensorListenerDelegate {

	/**
	 * Application context taken from the constructor argument and used for assets, files,
	 * preferences, receiver registration and POI search. Holding it instead of the caller's
	 * context keeps the controller from retaining an activity if one is passed in.
	 */
	Context context;
    /**
     * Set to true in the constructor and read only by isAvailable; no method in this class assigns
     * it again.
     */
    private volatile boolean available;
    private AMapCarInfo carInfo;
    private o7 cacheManager;
    /**
     * Engine manager. It stays null when the constructor's try block fails before creating it,
     * which is why most forwarding methods check it for null first.
     */
    AMapNaviCoreManager coreManager;
    /**
     * Set by destroy and read by background route tasks on other threads, hence volatile. Those
     * tasks check it just before calling the engine, so no route is started after destroy.
     */
    private volatile boolean destroyed;
    private AMapNaviNetWorkProxy netWorkProxy;
    /**
     * Last value from onSetTemperature, sent along with each gyroscope sample. It is 0.0f until
     * the first temperature callback arrives.
     */
    private float temperature;
    /**
     * Kind of the current route: 0 for drive, and 1, 2 or 3 for travel routes as produced by
     * mapRouteType or by startNaviWithPath. Together with naviPathIndex it blocks requests of
     * another kind while navigating; such requests are answered with error 29.
     */
    private int routeMode;
    /**
     * Holds -1 when idle. After a successful start it holds the caller's 1-based path index, and 3
     * while cruising. It returns to -1 on stopNavi or resetCruise. Request methods treat any value
     * other than -1 as navigating.
     */
    private int naviPathIndex;
    private boolean manualFlag;
    /**
     * Prebuilt route bytes of the latest POI request, or null. Background tasks compare it by
     * reference to detect that a newer request has replaced theirs.
     */
    private byte[] pushRouteData;
    private int emulatorSpeed;
    /**
     * Route-plus-guide JSON of the latest request, or null. calculatePoiRouteInternal resets it to
     * null, and the background tasks compare it by reference.
     */
    private JSONObject pushGuideJson;
    private int soundMode;
    /**
     * Stored preference read once in the constructor. setSoundMode applies it as the locate flag
     * when sound mode 1 is chosen.
     */
    private boolean carNetworkLocate;
    /**
     * Static, so once enableInnerOptRecord succeeds on any instance, every controller constructed
     * afterwards starts its engine with optRecordEnable set.
     */
    private static boolean innerOptRecordEnable;
    /**
     * True while a calculateTravelRoutePoi task runs. It is read and written only under calcLock,
     * so two travel POI calculations cannot overlap.
     */
    private volatile boolean travelCalculating;
    /**
     * POI search results keyed by normalizePoiId, so ids that differ only in letter case share one
     * entry. batchSearchPoi fills it on background threads and the get*PoiItem helpers read it.
     * Entries are removed only by destroy, so a POI searched once is reused by later requests.
     */
    private Map<String, PoiItem> poiItemCache;
    private AMapTravelInfo travelInfo;
    /**
     * Snapshot of the most recent POI request: start, end, way points and strategy. Each new
     * request overwrites it before scheduling its task, and an older task that finds the snapshot
     * changed quits.
     */
    private NaviPoi startPoi;
    private NaviPoi endPoi;
    private List<NaviPoi> wayPoiList;
    private int strategy;
    /**
     * One-byte array used only as the monitor that guards travelCalculating.
     */
    private byte[] calcLock;
    /**
     * Listener that supplies bearings in resolveBearing and receives the locate flag from
     * setSoundMode. It is null until setNaviListener is called.
     */
    private NaviLocationListener naviListener;
    /**
     * Observer given to the engine at init. It also holds the calculated paths, the guides and the
     * current navigation location that the getters here read.
     */
    private NaviCoreObserverImpl pathManager;
    private j7 sensorSource;
    private NetworkStateReceiver networkReceiver;
    private boolean shareBizScene;
    /**
     * Wall-clock millis of the last traffic refresh, set only through setLastTrafficUpdateTime.
     * updateTrafficStatus refuses to run within 10 seconds of this value.
     */
    private long lastTrafficUpdateTime;
    /**
     * Encoded string that enableTrafficSignal passes through ad.b before comparing it with the
     * caller's token.
     */
    private String trafficSignalToken;
    /**
     * Handler obtained from NaviHandler.getInstance(). Events and errors are posted to listeners
     * through it, and destroy sets it to null.
     */
    private NaviHandler handler;
    /**
     * Encoded string that enableInnerOptRecord passes through ad.b before comparing it with the
     * caller's token.
     */
    private String optRecordToken;
    
    /**
     * Sets every field to its default first, then runs all engine setup in one try block. The
     * catch only prints and reports the Throwable, so a failure midway can leave coreManager,
     * sensorSource, pathManager, handler or networkReceiver null.
     */
    public NaviController(Context context) {
        this.routeMode = 0;
        this.naviPathIndex = -1;
        this.manualFlag = false;
        this.emulatorSpeed = 60;
        this.lastTrafficUpdateTime = 0L;
        this.carInfo = null;
        this.travelInfo = null;
        this.startPoi = null;
        this.endPoi = null;
        this.wayPoiList = null;
        this.strategy = 0;
        this.pushRouteData = null;
        this.pushGuideJson = null;
        this.poiItemCache = new HashMap<String, PoiItem>();
        this.soundMode = 0;
        this.carNetworkLocate = false;
        this.shareBizScene = false;
        this.optRecordToken = "MR1hUQlRLUQ==";
        this.available = true;
        this.trafficSignalToken = "IVExUUlVF";
        this.calcLock = new byte[1];
        this.travelCalculating = false;
        this.destroyed = false;
        try {
            this.context = context.getApplicationContext();
            this.handler = NaviHandler.getInstance();
            final String deviceid = rc.o(this.context);
            final String navipath = "navi";
            final String srcPath = "/navi";
            // Copies the navi asset tree into files/navi before the engine is configured. Entries
            // already present in the files directory are not overwritten.
            this.copyAssetsToFiles(context, navipath, srcPath);
            final GLMapEngine.InitParam initResource = AeUtil.initResource(this.context);
            final InitConfig initConfig = new InitConfig();
            initConfig.rootPath = initResource.mRootPath;
            initConfig.configFilePath = "/sdcard/amap/GNaviConfig.xml";
            initConfig.configFileContent = initResource.mConfigContent;
            initConfig.dataFilePath = initResource.mOfflineDataPath;
            initConfig.p3dCrossPath = initResource.mP3dCrossPath;
            String deviceID;
            // A missing or empty device id is replaced by a fixed string of eight zeros, so the
            // config never carries an empty id.
            if (TextUtils.isEmpty(deviceid)) {
                deviceID = "00000000";
            }
            else {
                deviceID = deviceid;
            }
            initConfig.deviceID = deviceID;
            initConfig.userCode = "YOUR_USER_CODE";
            initConfig.password = ad.b("YbWFwbGJzMjAxNg==");
            initConfig.userBatch = "0";
            // The engine's navi, cache and resource directories come from w7.a, looked up by those
            // names.
            initConfig.naviPath = w7.a(this.context, "navipath");
            initConfig.cachePath = w7.a(this.context, "cache");
            initConfig.resPath = w7.a(this.context, "res");
            initConfig.appKey = nc.e(this.context);
            initConfig.sdkVersion = "11.2.000";
            initConfig.motorUserCode = "YOUR_MOTOR_USER_CODE";
            initConfig.motorPassword = "YOUR_MOTOR_PASSWORD";
            initConfig.model = Build.MODEL;
            initConfig.systemVersion = Build.VERSION.RELEASE;
            initConfig.brand = Build.BRAND;
            // The root assets path is the app's files directory with a trailing separator. This is
            // the same place copyAssetsToFiles writes to.
            initConfig.rootAssetsPath = context.getFilesDir().getAbsolutePath() + File.separator;
            initConfig.appLangType = nc.c();
            // Enabled when s7.c() is true, or when an earlier successful enableInnerOptRecord call
            // has set the static flag.
            initConfig.optRecordEnable = (s7.c() || isOptRecordEnable());
            initConfig.currentLatLng = MapsInitializer.getRegionLocation();
            final sc hostConfig = sc.b(this.context);
            // The host config supplies two local hosts, looked up by index 0 and index 1.
            initConfig.localRestHost = hostConfig.a(0);
            initConfig.localTsapiHost = hostConfig.a(1);
            // The cxxstrings assets are copied before localizationPath is set and before g0.a
            // receives the config.
            copyAssetsToFiles(context, "Localizable/cxxstrings", "/Localizable/cxxstrings");
            initConfig.localizationPath = g0.a(context);
            g0.a(this.context, initConfig);
            initConfig.tts_voice_path = w7.i;
            final AMapNaviAppLangOptions langOptions = w7.a();
            final boolean overseas = nc.f();
            // Voice package choice. When language options are present, w7.j is used. Without them,
            // the special package is used when overseas is true and not used otherwise. Each
            // branch writes the same value to the config and to the static flag on
            // AMapNaviCoreManager, so the two agree.
            if (langOptions != null) {
                initConfig.use_special_voice_package = w7.j;
                AMapNaviCoreManager.setUseSpecialVoicePackage(initConfig.use_special_voice_package);
            }
            else if (overseas) {
                initConfig.use_special_voice_package = true;
                AMapNaviCoreManager.setUseSpecialVoicePackage(true);
            }
            else {
                initConfig.use_special_voice_package = false;
                AMapNaviCoreManager.setUseSpecialVoicePackage(false);
            }
            initConfig.is_overseas = overseas;
            initConfig.is_industry = nc.e();
            initConfig.alcLoglevelMask = w7.d;
            initConfig.alcRecordStorage = w7.e;
            // Creation order matters here. sensorSource is passed to cacheManager, and both the
            // controller and cacheManager go to pathManager. pathManager must exist before init
            // because it is init's observer.
            this.coreManager = new AMapNaviCoreManager();
            this.sensorSource = new j7(this.context);
            this.cacheManager = new o7(this.context, this.sensorSource);
            this.pathManager = new NaviCoreObserverImpl(this.context, this, this.cacheManager);
            boolean init;
            // A native library that fails to load surfaces as UnsatisfiedLinkError. Catching it
            // here turns it into init = false, so the receiver is still registered and the
            // statistics record reports a failed load instead of the constructor aborting.
            try {
                init = this.coreManager.init(initConfig, this.pathManager);
            }
            catch (UnsatisfiedLinkError unsatisfiedLinkError) {
                unsatisfiedLinkError.toString();
                init = false;
            }
            this.coreManager.setEmulatorNaviSpeed(this.emulatorSpeed);
            AMapNaviCoreManager.setTheAppInForeground(true);
            // After 150 ms the handler receives message 32 when init succeeded, or message 34 when
            // it failed.
            this.handler.sendEmptyMessageDelayed(init ? 32 : 34, 150L);
            AeUtil.initResource(this.context);
            this.networkReceiver = new NetworkStateReceiver();
            final IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            // Registered on the application context for connectivity changes; destroy unregisters
            // the same receiver.
            this.context.registerReceiver(this.networkReceiver, filter);
            this.carNetworkLocate = y6.c(this.context, "car_network_locate_cache", false);
            // Statistics record: amap_navi_load is "1" or "0" depending on the init result, and
            // amap_navi_type is fixed at "0".
            final sf statistics = new sf(this.context, "navi", "11.2.000", "O005");
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("amap_navi_load", init ? "1" : "0");
            jsonObject.put("amap_navi_type", "0");
            statistics.a(jsonObject.toString());
            tf.a(statistics, this.context);
        }
        catch (Throwable t) {
            t.printStackTrace();
            de_2.a(t, "A8C", "constructor");
        }
    }
    
    /**
     * Recursively mirrors an asset path into the files directory. AssetManager.list returns an
     * empty array for a plain file, so an empty listing is treated as a file and copied. Otherwise
     * the path is a directory, which is created and walked. A child whose target already exists is
     * skipped whole, so a directory already on disk is not revisited: with files/navi/a present,
     * an asset navi/a/b is not copied. Any exception is printed and stops the copy.
     */
    private void copyAssetsToFiles(final Context context, final String assetPath, final String targetPath) {
        try {
            final String[] list = context.getAssets().list(assetPath);
            int i = 0;
            if (list.length > 0) {
                final File dir = new File(context.getFilesDir(), targetPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                for (String[] array = list; i < array.length; ++i) {
                    final String name = array[i];
                    if (new File(dir, name).exists()) {
                        continue;
                    }
                    // An empty asset path means the asset root, where child paths must not start
                    // with a separator. Root "" with child "x" gives "x", while "navi" with child
                    // "x" gives "navi/x".
                    if (!assetPath.equals("")) {
                        final String separator = File.separator;
                        this.copyAssetsToFiles(context, assetPath + separator + name, targetPath + separator + name);
                    }
                    else {
                        this.copyAssetsToFiles(context, name, targetPath + File.separator + name);
                    }
                }
            }
            else {
                final File file = new File(context.getFilesDir(), targetPath);
                if (!file.exists()) {
                    // Copies in 1024-byte chunks until read returns -1, and only when the target
                    // file does not yet exist.
                    final InputStream open = context.getAssets().open(assetPath);
                    final FileOutputStream fileOutputStream = new FileOutputStream(file);
                    final byte[] buffer = new byte[1024];
                    while (true) {
                        final int read = open.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                    fileOutputStream.flush();
                    open.close();
                    fileOutputStream.close();
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Takes a 1-based path index and passes index - 1 to the engine, so 1 selects engine path 0.
     * Only on success is the caller's value stored in naviPathIndex and posted as message 26.
     * Returns false when the engine refuses, when coreManager is null, or when anything throws.
     */
    public boolean startNavi(final int naviPathIndex) {
        boolean started = false;
        try {
            if (this.pathManager != null) {
                // startGuide runs before the engine call, and runs even if the engine then
                // refuses.
                this.pathManager.startGuide();
            }
            if (this.coreManager != null) {
                started = this.coreManager.startNavi(naviPathIndex - 1);
            }
            if (started) {
                this.naviPathIndex = naviPathIndex;
                if (this.handler != null) {
                    this.handler.obtainMessage(26, Integer.valueOf(naviPathIndex)).sendToTarget();
                }
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
            de_2.a(t, "A8C", "startNavi");
        }
        return started;
    }
    
    /**
     * Starts guidance on a caller-supplied path group. routeMode is set from the main path's route
     * type before the engine is asked, so it changes even if the start fails. Type 1 gives 0, 2
     * gives 2, 3 gives 1 and 4 gives 3; any other type leaves routeMode as it was.
     */
    public boolean startNaviWithPath(final int naviPathIndex, final AMapNaviPathGroup aMapNaviPathGroup) {
        boolean startNaviWithPath = false;
        try {
            final int routeType = aMapNaviPathGroup.getMainPath().getRouteType();
            if (1 == routeType) {
                this.routeMode = 0;
            }
            else if (2 == routeType) {
                this.routeMode = 2;
            }
            else if (3 == routeType) {
                this.routeMode = 1;
            }
            else if (4 == routeType) {
                this.routeMode = 3;
            }
            if (this.pathManager != null) {
                this.pathManager.startGuide();
            }
            if (this.coreManager != null) {
                // The engine receives the group's native pointer and a 0-based index, so index 1
                // becomes 0 as in startNavi.
                startNaviWithPath = this.coreManager.startNaviWithPath(naviPathIndex - 1, aMapNaviPathGroup.getNativePtr());
            }
            if (startNaviWithPath) {
                // The group is given to pathManager and the index is stored only after the engine
                // accepts the start.
                this.pathManager.setPathGroup(aMapNaviPathGroup);
                this.naviPathIndex = naviPathIndex;
                if (this.handler != null) {
                    this.handler.obtainMessage(26, Integer.valueOf(naviPathIndex)).sendToTarget();
                }
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
            de_2.a(t, "A8C", "startNaviWithPath");
        }
        return startNaviWithPath;
    }
    
    public void pauseNavi() {
        if (this.coreManager != null) {
            this.coreManager.pauseNavi();
        }
    }
    
    public void resumeNavi() {
        if (this.coreManager != null) {
            this.coreManager.resumeNavi();
        }
    }
    
    /**
     * Sets the b flag on sensorSource that stopSensor clears. Does nothing once destroy has set
     * sensorSource to null.
     */
    public void resumeSensor() {
        if (this.sensorSource != null) {
            this.sensorSource.b = true;
        }
    }
    
    /**
     * On success the index returns to -1 and message 38 is posted. A failed or throwing stop
     * leaves naviPathIndex unchanged.
     */
    public boolean stopNavi() {
        boolean stopNavi = false;
        try {
            if (this.coreManager != null) {
                stopNavi = this.coreManager.stopNavi();
            }
            if (stopNavi) {
                this.naviPathIndex = -1;
                if (this.handler != null) {
                    this.handler.obtainMessage(38).sendToTarget();
                }
            }
        }
        catch (Throwable t) {
            de_2.a(t, "A8C", "stopNavi");
        }
        return stopNavi;
    }
    
    /**
     * Calls k() on sensorSource before clearing the b flag that resumeSensor sets.
     */
    public void stopSensor() {
        if (this.sensorSource != null) {
            this.sensorSource.k();
            this.sensorSource.b = false;
        }
    }
    
    /**
     * Throttled to once per 10 seconds against lastTrafficUpdateTime. Example: a last update at
     * 1,000,000 ms and a current time of 1,008,000 ms give 8,000 elapsed, which is under 10,000,
     * so nothing happens. This method does not move the timestamp itself; only
     * setLastTrafficUpdateTime does. Because the timestamp starts at 0, the first call passes.
     */
    public void updateTrafficStatus() {
        try {
            final long elapsed = System.currentTimeMillis() - this.lastTrafficUpdateTime;
            if (10000L > elapsed) {
                return;
            }
            if (this.pathManager != null) {
                this.pathManager.updateTrafficStatus();
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
            de_2.a(t, "A8C", "updateTrafficStatus");
        }
    }
    
    /**
     * Copies pathManager's paths into a new map, unwrapping each NaviPath to its AMapNaviPath. It
     * always returns a map. On a Throwable, including a null pathManager, the entries copied so
     * far are returned, possibly none.
     */
    public HashMap<Integer, AMapNaviPath> getMultiplePaths() {
        final HashMap<Integer, AMapNaviPath> hashMap = new HashMap<Integer, AMapNaviPath>(3);
        try {
            for (final Map.Entry entry : this.pathManager.getNaviPaths().entrySet()) {
                hashMap.put((Integer) entry.getKey(), ((NaviPath) entry.getValue()).amapNaviPath);
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
            de_2.a(t, "A8C", "getMultipleNaviPathsCalculated");
        }
        return hashMap;
    }
    
    /**
     * Returns null when pathManager is null or the lookup throws.
     */
    public List<AMapNaviGuide> getNaviGuideList() {
        try {
            if (this.pathManager != null) {
                return this.pathManager.getGuides();
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
            de_2.a(t, "A8C", "getNaviGuideList");
        }
        return null;
    }
    
    /**
     * Acts only when the mode changes. Mode 1 sets the listener's locate flag from the stored
     * carNetworkLocate preference; every other mode enables locating. The new mode is stored even
     * when no listener is set, and setNaviListener does not reapply it later.
     */
    public void setSoundMode(final int soundMode) {
        if (this.soundMode != soundMode) {
            this.soundMode = soundMode;
            if (this.naviListener != null) {
                if (soundMode == 1) {
                    this.naviListener.setLocateEnabled(this.carNetworkLocate);
                }
                else {
                    this.naviListener.setLocateEnabled(true);
                }
            }
        }
    }
    
    public int getNaviPathIndex() {
        return this.naviPathIndex;
    }
    
    /**
     * Enters cruise. naviPathIndex becomes 3 and message 26 carries 3 whatever the engine does.
     * Until resetCruise sets the index back to -1 and posts message 38, requests whose kind
     * differs from routeMode are refused.
     */
    public void startCruise(final int cruiseDetectedMode) {
        if (this.coreManager != null) {
            this.coreManager.setCruiseDetectedMode(cruiseDetectedMode);
        }
        if (this.handler != null) {
            this.handler.obtainMessage(26, Integer.valueOf(3)).sendToTarget();
        }
        this.naviPathIndex = 3;
    }
    
    public void resetCruise() {
        if (this.coreManager != null) {
            this.coreManager.setCruiseDetectedMode(0);
        }
        if (this.handler != null) {
            this.handler.obtainMessage(38).sendToTarget();
        }
        this.naviPathIndex = -1;
    }
    
    @Override
    public void onSetAccelerometer(final long tickTime, final int accuracy, final float x, final float y, final float z, final float biasX, final float biasY, final float biasZ) {
        if (this.coreManager != null) {
            // the engine expects acceleration in units of g
            this.coreManager.setAcce3D(4, x / 9.80665f, y / 9.80665f, z / 9.80665f, biasX, biasY, biasZ, accuracy, tickTime);
        }
    }
    
    @Override
    public void onSetGyroscope(final long tickTime, final int accuracy, final float x, final float y, final float z, final float biasX, final float biasY, final float biasZ) {
        // Gyroscope samples carry the last stored temperature, which is 0.0f before any
        // onSetTemperature call. Unlike the accelerometer, the rates are passed unscaled.
        if (this.coreManager != null) {
            this.coreManager.setGyro(4, x, y, z, biasX, biasY, biasZ, this.temperature, accuracy, tickTime);
        }
    }
    
    @Override
    public void onSetHeading(final long tickTime, final int accuracy, final float heading) {
        // Only the heading and the tick time reach the engine; the accuracy value is dropped.
        if (this.coreManager != null) {
            this.coreManager.setCompass(heading, tickTime);
        }
    }
    
    @Override
    public void onSetMagnetic(final long tickTime, final int accuracy, final float x, final float y, final float z, final float biasX, final float biasY, final float biasZ) {
        // The bias components are not forwarded; the engine receives only the raw x, y and z
        // values with accuracy and time.
        if (this.coreManager != null) {
            this.coreManager.setMagnetic(4, accuracy, x, y, z, tickTime);
        }
    }
    
    @Override
    public void onSetOrientation(final long tickTime, final int accuracy, final float azimuth, final float pitch, final float roll) {
        if (this.coreManager != null) {
            this.coreManager.setOrientation(4, accuracy, azimuth, pitch, roll, tickTime);
        }
    }
    
    @Override
    public void onSetPressure(final long tickTime, final int accuracy, final float pressure) {
        // Android barometers report hectopascals, so multiplying by 100 sends pascals: 1013.25
        // becomes 101325.
        if (this.coreManager != null) {
            this.coreManager.setPressure(pressure * 100.0f, tickTime);
        }
    }
    
    @Override
    public void onSetTemperature(final long tickTime, final int accuracy, final float temperature) {
        this.temperature = temperature;
    }
    
    public void switchParallelRoad(final int parallelRoadType) {
        if (this.coreManager != null) {
            this.coreManager.switchParallelRoad(parallelRoadType);
        }
    }
    
    public String getRouteVersion() {
        if (this.coreManager != null) {
            return this.coreManager.getRouteVersion();
        }
        return null;
    }
    
    public String getNaviStructuredInfo() {
        if (this.coreManager != null) {
            return this.coreManager.getStructuredInfoInNavi();
        }
        return null;
    }
    
    public String getRouteStructuredInfo() {
        if (this.coreManager != null) {
            return this.coreManager.getStructuredInfoInRoute();
        }
        return null;
    }
    
    public AMapTravelInfo getTravelInfo() {
        return this.travelInfo;
    }
    
    public boolean isAvailable() {
        return this.available;
    }
    
    public boolean isManualFlag() {
        return this.manualFlag;
    }
    
    public boolean playManualNavi() {
        if (this.coreManager != null) {
            return this.coreManager.playNaviManual();
        }
        return false;
    }
    
    public boolean playTravelManual(final int type) {
        // Returns false unless routeMode is 0 and the engine exists; otherwise returns the
        // engine's playTRManual result.
        return this.routeMode == 0 && this.coreManager != null && this.coreManager.playTRManual(type);
    }
    
    public void refreshPaths() {
        if (this.pathManager != null) {
            this.pathManager.refreshPaths();
        }
    }
    
    /**
     * Produces the cache-key form of a POI id: null for null or empty input, otherwise upper case
     * under Locale.ENGLISH, so the result does not depend on the device language. Example: "ab12"
     * becomes "AB12", the same key as "AB12" itself.
     */
    private String normalizePoiId(final String poiId) {
        if (TextUtils.isEmpty(poiId)) {
            return null;
        }
        return poiId.toUpperCase(Locale.ENGLISH);
    }
    
    public AMapCarInfo getCarInfo() {
        return this.carInfo;
    }
    
    public int getRouteMode() {
        return this.routeMode;
    }
    
    public boolean setBroadcastMode(final int mode) {
        return this.coreManager != null && this.coreManager.setBroadcastMode(mode);
    }
    
    /**
     * The field is written under this object's monitor, then the engine is told. Nothing changes
     * when coreManager is null.
     */
    public void setShareBizScene(final boolean shareBizScene) {
        if (this.coreManager != null) {
            try {
                synchronized (this) {
                    this.shareBizScene = shareBizScene;
                }
                this.coreManager.setShareBizScene(shareBizScene);
            }
            catch (Throwable t) {
                t.printStackTrace();
                de_2.a(t, "AMapNaviCore", "setShareBizScene");
            }
        }
    }
    
    /**
     * When the caller's token equals ad.b of optRecordToken, this sets the static flag that later
     * constructors read and enables recording on the current engine at once. token.equals is
     * called directly, so a null token throws NullPointerException.
     */
    public void enableInnerOptRecord(final String token) {
        if (token.equals(ad.b(this.optRecordToken))) {
            NaviController.innerOptRecordEnable = true;
            this.coreManager.setInnerOptRecordEnable(true);
        }
    }
    
    public void setNaviPathIndex(final int naviPathIndex) {
        this.naviPathIndex = naviPathIndex;
    }
    
    public void setLastTrafficUpdateTime(final long lastTrafficUpdateTime) {
        this.lastTrafficUpdateTime = lastTrafficUpdateTime;
    }
    
    /**
     * Route ids are offset by 12, so 12, 13 and 14 map to engine indices 0, 1 and 2. Example: 14
     * gives 2 and is accepted, while 15 gives 3 and returns false without reaching the engine.
     */
    public boolean selectRoute(final int routeId) {
        final int routeIndex = routeId - 12;
        boolean selectedRouteBeforeNavi = false;
        if (routeIndex >= 0 && routeIndex <= 2) {
            try {
                if (this.coreManager != null) {
                    selectedRouteBeforeNavi = this.coreManager.selectedRouteBeforeNavi(routeIndex);
                }
            }
            catch (Throwable t) {
                t.printStackTrace();
                de_2.a(t, "A8C", "selectRoute");
            }
        }
        return selectedRouteBeforeNavi;
    }
    
    public String getRouteSdkVersion() {
        if (this.coreManager != null) {
            return this.coreManager.getRouteSdkVersion();
        }
        return null;
    }
    
    public void setManualFlag(final boolean manualFlag) {
        this.manualFlag = manualFlag;
    }
    
    public void setRequestGridCross(final boolean requestGridCross) {
        if (this.coreManager != null) {
            this.coreManager.setRequestGridCross(requestGridCross);
        }
    }
    
    public TravelRoute getTravelRoute(final int index) {
        if (this.coreManager != null) {
            return this.coreManager.getTravelRoute(index);
        }
        return null;
    }
    
    /**
     * handler is not null-checked here, so calling this after destroy throws NullPointerException.
     */
    public void postRouteEvent(final int event) {
        this.handler.obtainMessage(73, Integer.valueOf(event)).sendToTarget();
    }
    
    /**
     * Returns 0 in every case; the outcome of the sensor call is not reported.
     */
    public int startSensorTracking() {
        if (this.sensorSource != null) {
            this.sensorSource.f();
        }
        return 0;
    }
    
    public void setPassengerInfo(final String sctxPassangerAdiu) {
        if (this.coreManager != null) {
            try {
                this.coreManager.setSCTXPassangerAdiu(sctxPassangerAdiu);
            }
            catch (Throwable t) {
                t.printStackTrace();
                de_2.a(t, "AMapNaviCore", "setSCTXPassangerAdiu");
            }
        }
    }
    
    public void setServiceAreaDetails(final boolean serviceAreaDetailsEnable) {
        if (this.coreManager != null) {
            AMapNaviCoreManager.setServiceAreaDetailsEnable(serviceAreaDetailsEnable);
        }
    }
    
    public void setExternalCloudControlConfig(final String externalCloudControlConfig) {
        if (this.coreManager != null) {
            this.coreManager.setExternalCloudControlConfig(externalCloudControlConfig);
        }
    }
    
    public void setExternalCloudControlEnable(final boolean externalCloudControlEnable) {
        if (this.coreManager != null) {
            this.coreManager.setExternalCloudControlEnable(externalCloudControlEnable);
        }
    }
    
    public NaviPath getCurrentInnerNaviPath() {
        try {
            if (this.pathManager.getCurrentPath() != null) {
                return this.pathManager.getCurrentPath();
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
            de_2.a(t, "A8C", "getCurrentInnerNaviPath");
        }
        return null;
    }
    
    /**
     * Each entry goes through insertXmlElement, which skips entries with an empty element or
     * attribute name and sends a null value as an empty string.
     */
    public void insertXmlElementMap(final int xmlType, final String elementName, final Map<String, String> map) {
        if (this.coreManager != null && map != null && map.size() > 0) {
            for (final Map.Entry<String, String> entry : map.entrySet()) {
                if (entry != null) {
                    this.insertXmlElement(xmlType, elementName, entry.getKey(), entry.getValue());
                }
            }
        }
    }
    
    /**
     * Returns false when there is no engine or the engine call throws.
     */
    public boolean deleteXmlElementAttrib(final int xmlType, final String elementName, final String attrName) {
        if (this.coreManager != null) {
            try {
                return this.coreManager.delateCustomXMLElementAttrib(xmlType, elementName, attrName);
            }
            catch (Throwable t) {
                t.printStackTrace();
                de_2.a(t, "AMapNaviCore", "delateCustomXMLElementAttrib");
                return false;
            }
        }
        return false;
    }
    
    /**
     * Empty element or attribute names are ignored. A null value becomes "", so the engine always
     * receives a string.
     */
    public void insertXmlElement(final int xmlType, final String elementName, final String attrName, final String attrValue) {
        if (this.coreManager != null && !TextUtils.isEmpty(elementName) && !TextUtils.isEmpty(attrName)) {
            String value = attrValue;
            try {
                if (attrValue == null) {
                    value = "";
                }
                this.coreManager.insertXMLElement(xmlType, elementName, attrName, value);
            }
            catch (Throwable t) {
                t.printStackTrace();
                de_2.a(t, "AMapNaviCore", "insertXMLElement");
            }
        }
    }
    
    public void setCpProduct(final String cpProduct) {
        if (this.coreManager != null) {
            try {
                this.coreManager.setCPProduct(cpProduct);
            }
            catch (Throwable t) {
                t.printStackTrace();
                de_2.a(t, "AMapNaviCore", "setCPProduct");
            }
        }
    }
    
    /**
     * Works like insertXmlElementMap but goes through configXmlElementAttrib, which also drops
     * entries whose value is null or empty instead of sending "".
     */
    public void configXmlElementMap(final int xmlType, final String elementName, final Map<String, String> map) {
        if (this.coreManager != null && map != null && map.size() > 0) {
            for (final Map.Entry<String, String> entry : map.entrySet()) {
                if (entry != null) {
                    this.configXmlElementAttrib(xmlType, elementName, entry.getKey(), entry.getValue());
                }
            }
        }
    }
    
    /**
     * Unlike insertXmlElement, a null or empty value means nothing is sent.
     */
    public void configXmlElementAttrib(final int xmlType, final String elementName, final String attrName, final String attrValue) {
        if (this.coreManager != null && !TextUtils.isEmpty(elementName) && !TextUtils.isEmpty(attrName) && !TextUtils.isEmpty(attrValue)) {
            try {
                this.coreManager.configXMLElementAttrib(xmlType, elementName, attrName, attrValue);
            }
            catch (Throwable t) {
                t.printStackTrace();
                de_2.a(t, "AMapNaviCore", "configXMLElementAttrib");
            }
        }
    }
    
    public boolean deleteCustomXmlElement(final int xmlType, final String parentName, final String elementName) {
        if (this.coreManager != null) {
            try {
                return this.coreManager.delateCustomXMLElement(xmlType, parentName, elementName);
            }
            catch (Throwable t) {
                t.printStackTrace();
                de_2.a(t, "AMapNaviCore", "delateCustomXMLElement");
                return false;
            }
        }
        return false;
    }
    
    /**
     * A null argument is ignored and the previous car info is kept. Otherwise the engine receives
     * the vehicle, then the ETA restriction flag taken from the same object.
     */
    public void setCarInfo(final AMapCarInfo amapCarInfo) {
        if (amapCarInfo == null) {
            return;
        }
        this.carInfo = amapCarInfo;
        if (this.coreManager != null) {
            this.coreManager.setVehicleInfo(amapCarInfo);
            this.coreManager.setETARestriction(amapCarInfo.isRestriction());
        }
    }
    
    public void setCpOrderId(final String cpOrderId) {
        if (this.coreManager != null) {
            try {
                this.coreManager.setCPOrderId(cpOrderId);
            }
            catch (Throwable t) {
                t.printStackTrace();
                de_2.a(t, "AMapNaviCore", "setCPOrderId");
            }
        }
    }
    
    /**
     * Null is ignored, so once a proxy is set it cannot be cleared through this method.
     */
    public void setNetWorkProxy(final AMapNaviNetWorkProxy netWorkProxy) {
        if (netWorkProxy != null) {
            this.netWorkProxy = netWorkProxy;
        }
    }
    
    public AMapNaviNetWorkProxy getNetWorkProxy() {
        return this.netWorkProxy;
    }
    
    public Context getContext() {
        return this.context;
    }
    
    /**
     * Null is ignored and the previous travel info is kept; otherwise the info is stored and
     * forwarded to the engine.
     */
    public void setTravelInfo(final AMapTravelInfo travelInfo) {
        if (travelInfo == null) {
            return;
        }
        this.travelInfo = travelInfo;
        if (this.coreManager != null) {
            this.coreManager.setTravelInfo(travelInfo);
        }
    }
    
    /**
     * Unwraps the current NaviPath. Returns null when no path is current or when pathManager is
     * null.
     */
    public AMapNaviPath getCurrentChosenNaviPath() {
        try {
            if (this.pathManager.getCurrentPath() != null) {
                return this.pathManager.getCurrentPath().amapNaviPath;
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
            de_2.a(t, "A8C", "getCurrentChosenNaviPath");
        }
        return null;
    }
    
    /**
     * Converts one location fix into engine records. Auxiliary records are sent first: indoor door
     * data, network POI info, and soft GNSS data for agnss fixes. The main LocationInfo goes last
     * through setGpsInfo, and failures in the auxiliary records are logged without stopping it.
     * offsetFlag 2 marks the fix as encrypted with coordinate system 1; any other value gives
     * unencrypted and 0.
     */
    public void setSharedGpsInfo(final int offsetFlag, final AMapLocation amapLocation) {
        // Fixes without a provider are dropped, since the provider string decides most of the
        // branches below.
        if (amapLocation == null || amapLocation.getProvider() == null) {
            NaviFullLinkLog.logWithTag("Ae8Control", "action:setSharedGpsInfo ignored, location/provider is null, offsetFlag=" + offsetFlag + " , locationNull=" + (amapLocation == null) + " , coreManagerNull=" + (this.coreManager == null));
            return;
        }
        if (this.coreManager == null) {
            NaviFullLinkLog.logWithTag("Ae8Control", "action:setSharedGpsInfo dropped, coreManager is null, offsetFlag=" + offsetFlag + " , " + this.describeLocation(amapLocation));
            return;
        }
        NaviFullLinkLog.logWithTag("Ae8Control", "action:setSharedGpsInfo start, offsetFlag=" + offsetFlag + " , " + this.describeLocation(amapLocation));
        final LocationInfo locationInfo = new LocationInfo();
        locationInfo.sourType = amapLocation.getType();
        locationInfo.subSourType = amapLocation.getSubType();
        // An agnss fix overrides the location type with source type 2.
        if ("agnss".equals(amapLocation.getProvider())) {
            locationInfo.sourType = 2;
        }
        // The satellite count is read only for gps fixes; other providers keep the default.
        if ("gps".equals(amapLocation.getProvider())) {
            locationInfo.satnum = amapLocation.getOptAttrInt("satelliteCount", 0);
        }
        locationInfo.diagnosisType = amapLocation.getDiagnosisType();
        // Indoor fixes also send a door record carrying the building id as poiId, the floor as
        // text and coordinate system 1. A loc_code of 0 is treated as absent and leaves door.code
        // at its default. A failure here is logged, and the main fix still goes out.
        if ("indoor".equals(amapLocation.getProvider())) {
            try {
                final LocDoorIn door = new LocDoorIn();
                door.lon = amapLocation.getLongitude();
                door.lat = amapLocation.getLatitude();
                door.poiId = amapLocation.getBuildingId();
                door.floor = "" + amapLocation.getFloor();
                door.zLevel = 0;
                door.ticktime = amapLocation.getLocationUtcTime();
                door.coorSys = 1;
                final int optAttrInt = amapLocation.getOptAttrInt("loc_code", 0);
                if (optAttrInt != 0) {
                    door.code = optAttrInt;
                }
                NaviFullLinkLog.logWithTag("Ae8Control", "action:setSharedGpsInfo setDoorIn, lat=" + door.lat + " , lon=" + door.lon + " , poiId=" + door.poiId + " , floor=" + door.floor + " , code=" + door.code);
                this.coreManager.setDoorIn(door);
            }
            catch (Exception ex) {
                NaviFullLinkLog.logContent("action:setSharedGpsInfo setDoorIn ## Throwable getError : " + ad.a(ex));
                de_2.a(ex, "A8C", "setOriginalLocationInfo");
            }
        }
        // Calendar fields 1, 2, 5, 11, 12 and 13 are YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY,
        // MINUTE and SECOND, read in the device's default time zone. MONTH counts from 0, hence
        // the + 1: a March fix reads 2 and is sent as 3.
        final Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(amapLocation.getLocationUtcTime());
        locationInfo.year = instance.get(1);
        locationInfo.month = instance.get(2) + 1;
        locationInfo.day = instance.get(5);
        locationInfo.hour = instance.get(11);
        locationInfo.minute = instance.get(12);
        locationInfo.second = instance.get(13);
        locationInfo.utcTickTime = amapLocation.getLocationUtcTime();
        locationInfo.lon = amapLocation.getLongitude();
        locationInfo.lat = amapLocation.getLatitude();
        locationInfo.accuracy = amapLocation.getAccuracy();
        locationInfo.alt = (float)amapLocation.getAltitude();
        locationInfo.angle = amapLocation.getBearing();
        locationInfo.speed = amapLocation.getSpeed();
        locationInfo.course = amapLocation.getBearing();
        locationInfo.spdAccuracy = amapLocation.getSpeedAccuracyMetersPerSecond();
        locationInfo.courseAccuracy = amapLocation.getBearingAccuracyDegrees();
        locationInfo.verticalAccuracy = amapLocation.getVerticalAccuracyMeters();
        locationInfo.lateralAccuracy = amapLocation.getOptAttrFloat("lateralAccuracy", 0.0f);
        locationInfo.longitudinalAccuracy = amapLocation.getOptAttrFloat("longitudinalAccuracy", 0.0f);
        // The tick time is divided by 1,000,000 to match the millisecond scale of elapsedRealtime.
        // When the result is 0, as it is for any raw value under 1,000,000, the current
        // elapsedRealtime is used instead. Example: 5,000,000,000 becomes 5000.
        long tickTime = amapLocation.getLocationTickTime() / 1000000L;
        if (tickTime == 0L) {
            tickTime = SystemClock.elapsedRealtime();
        }
        locationInfo.ticktime = tickTime;
        // The hemisphere, status and mode letters are fixed values, set whatever the signs of lat
        // and lon.
        locationInfo.ns = 'N';
        locationInfo.ew = 'E';
        // Each dilution value falls back to 0.9 when its attribute is missing.
        locationInfo.hdop = amapLocation.getOptAttrDouble("hodp", 0.9);
        locationInfo.vdop = amapLocation.getOptAttrDouble("vdop", 0.9);
        locationInfo.pdop = amapLocation.getOptAttrDouble("pdop", 0.9);
        locationInfo.status = 'A';
        locationInfo.mode = 'N';
        locationInfo.isEncrypted = (offsetFlag == 2);
        locationInfo.coorSys = ((offsetFlag == 2) ? 1 : 0);
        // The high* attributes replace the speed, angle, accuracy and altitude set above, but only
        // when present. The course keeps the plain bearing.
        if (amapLocation.has("highspeed")) {
            locationInfo.speed = amapLocation.getOptAttrFloat("highspeed", amapLocation.getSpeed());
        }
        if (amapLocation.has("highang")) {
            locationInfo.angle = amapLocation.getOptAttrFloat("highang", amapLocation.getBearing());
        }
        if (amapLocation.has("highacc")) {
            locationInfo.accuracy = amapLocation.getOptAttrFloat("highacc", amapLocation.getAccuracy());
        }
        if (amapLocation.has("highalt")) {
            locationInfo.alt = (float)amapLocation.getOptAttrDouble("highalt", amapLocation.getAltitude());
        }
        // Scene and scene confidence stay -1 unless the fix carries those attributes.
        locationInfo.scene = -1;
        locationInfo.sceneConfidence = -1;
        if (amapLocation.has("scence")) {
            locationInfo.scene = amapLocation.getOptAttrInt("scence", -1);
        }
        if (amapLocation.has("confidence")) {
            locationInfo.sceneConfidence = amapLocation.getOptAttrInt("confidence", -1);
        }
        locationInfo.iod = amapLocation.getIod();
        locationInfo.iodConfidence = amapLocation.getIodConfidence();
        // A dim fix is sent as not precise.
        locationInfo.isPrecisionPosition = !amapLocation.isDim();
        try {
            // Fixes produced by the location server may carry semantics, a floor and a building
            // id. A LocNetworkPoiInfo is created for the first of these that is non-empty and is
            // sent once, stamped with the current elapsedRealtime. A failure while reading
            // semantics is reported, and the floor and building checks still run.
            if (amapLocation instanceof AMapLocationServer) {
                LocNetworkPoiInfo poiInfo = null;
                try {
                    final String semantics = amapLocation.getSemantics();
                    if (!TextUtils.isEmpty(semantics)) {
                        poiInfo = new LocNetworkPoiInfo();
                        poiInfo.semantic = semantics;
                    }
                }
                catch (Throwable t) {
                    de_2.a(t, "A8C", "setOriginalLocationInfo");
                }
                final String floor = "" + amapLocation.getFloor();
                if (!TextUtils.isEmpty(floor)) {
                    if (poiInfo == null) {
                        poiInfo = new LocNetworkPoiInfo();
                    }
                    poiInfo.indoorFloor = floor;
                }
                final String buildingId = amapLocation.getBuildingId();
                if (!TextUtils.isEmpty(buildingId)) {
                    if (poiInfo == null) {
                        poiInfo = new LocNetworkPoiInfo();
                    }
                    poiInfo.indoorPoiId = buildingId;
                }
                if (poiInfo != null) {
                    poiInfo.ticktime = SystemClock.elapsedRealtime();
                    NaviFullLinkLog.logWithTag("Ae8Control", "action:setSharedGpsInfo setNetworkPoiInfo from server location , semantic=" + poiInfo.semantic + " , indoorFloor=" + poiInfo.indoorFloor + " , indoorPoiId=" + poiInfo.indoorPoiId);
                    this.coreManager.setNetworkPoiInfo(poiInfo);
                }
            }
            else {
                // Other fixes send network POI info only when semantics are present, with only
                // that field set.
                if (!TextUtils.isEmpty(amapLocation.getSemantics())) {
                    try {
                        final LocNetworkPoiInfo poiInfo = new LocNetworkPoiInfo();
                        if (!TextUtils.isEmpty(amapLocation.getSemantics())) {
                            poiInfo.semantic = amapLocation.getSemantics();
                        }
                        poiInfo.ticktime = SystemClock.elapsedRealtime();
                        NaviFullLinkLog.logWithTag("Ae8Control", "action:setSharedGpsInfo setNetworkPoiInfo from semantics , semantic=" + poiInfo.semantic);
                        this.coreManager.setNetworkPoiInfo(poiInfo);
                    }
                    catch (Throwable t) {
                        NaviFullLinkLog.logContent("action:setSharedGpsInfo setNetworkPoiInfo ## Throwable getError : " + ad.a(t));
                        de_2.a(t, "A8C", "setOriginalLocationInfo");
                    }
                }
            }
            // Builds the agnss attachment by casting the satellite counts to byte and short. A
            // missing speed-satellite count or speed confidence defaults to -1, and a missing soft
            // GNSS type defaults to 0.
            if ("agnss".equals(amapLocation.getProvider())) {
                final LocSoftGnssAttachment attachment = new LocSoftGnssAttachment();
                attachment.totalSatNum = (byte)amapLocation.getOptAttrInt("satelliteCount", 0);
                attachment.validSatNumSpeed = (short)amapLocation.getOptAttrInt("satunms", -1);
                attachment.gpsSpeedAcc = amapLocation.getOptAttrDouble("chipSpeedConfidence", -1.0);
                attachment.ticktime = SystemClock.elapsedRealtime();
                attachment.softGnssType = (short)amapLocation.getOptAttrInt("softGnssType", 0);
                NaviFullLinkLog.logWithTag("Ae8Control", "action:setSharedGpsInfo setSoftGnssAttachment , totalSatNum=" + attachment.totalSatNum + " , validSatNumSpeed=" + attachment.validSatNumSpeed + " , gpsSpeedAcc=" + attachment.gpsSpeedAcc + " , softGnssType=" + attachment.softGnssType);
                this.coreManager.setSoftGnssAttachment(attachment);
            }
        }
        catch (Throwable t) {
            // Any failure while building the auxiliary records is only logged; execution falls
            // through to send the main fix.
            NaviFullLinkLog.logContent("action:setSharedGpsInfo attachment ## Throwable getError : " + ad.a(t));
            de_2.a(t, "A8C", "setOriginalLocationInfo");
        }
        NaviFullLinkLog.logWithTag("Ae8Control", "action:setSharedGpsInfo before coreManager.setGpsInfo , lat=" + locationInfo.lat + " , lon=" + locationInfo.lon + " , speed=" + locationInfo.speed + " , angle=" + locationInfo.angle + " , course=" + locationInfo.course + " , accuracy=" + locationInfo.accuracy + " , sourType=" + locationInfo.sourType + " , subSourType=" + locationInfo.subSourType + " , coorSys=" + locationInfo.coorSys + " , satnum=" + locationInfo.satnum + " , ticktime=" + locationInfo.ticktime + " , utcTickTime=" + locationInfo.utcTickTime + " , scene=" + locationInfo.scene + " , sceneConfidence=" + locationInfo.sceneConfidence + " , isPrecisionPosition=" + locationInfo.isPrecisionPosition);
        // The main fix is sent last, after all auxiliary records for the same fix.
        this.coreManager.setGpsInfo(locationInfo);
        NaviFullLinkLog.logWithTag("Ae8Control", "action:setSharedGpsInfo end");
    }
    
    /**
     * One-line summary of the incoming fix, used only in the log messages of setSharedGpsInfo.
     */
    private String describeLocation(final AMapLocation amapLocation) {
        return "lat=" + amapLocation.getLatitude() + " , lon=" + amapLocation.getLongitude() + " , speed=" + amapLocation.getSpeed() + " , bearing=" + amapLocation.getBearing() + " , accuracy=" + amapLocation.getAccuracy() + " , altitude=" + amapLocation.getAltitude() + " , type=" + amapLocation.getType() + " , subType=" + amapLocation.getSubType() + " , locationType=" + amapLocation.getLocationType() + " , errorCode=" + amapLocation.getErrorCode() + " , provider=" + amapLocation.getProvider() + " , time=" + amapLocation.getTime() + " , utcTime=" + amapLocation.getLocationUtcTime() + " , tickTime=" + amapLocation.getLocationTickTime() + " , diagnosisType=" + amapLocation.getDiagnosisType() + " , buildingId=" + amapLocation.getBuildingId() + " , floor=" + amapLocation.getFloor() + " , semantics=" + amapLocation.getSemantics() + " , isDim=" + amapLocation.isDim();
    }
    
    public void setSensorMode(final int sensorMode) {
        if (this.sensorSource != null) {
            this.sensorSource.a(sensorMode);
        }
    }
    
    public void setSensorEnabled(final boolean enabled) {
        if (this.sensorSource != null) {
            this.sensorSource.a(enabled);
        }
    }
    
    public boolean isSensorReady() {
        // True only when sensorSource exists and h() returns true; false after destroy.
        return this.sensorSource != null && this.sensorSource.h();
    }
    
    public void setTMCEnable(final boolean tmcEnable) {
        if (this.coreManager != null) {
            this.coreManager.setTMCEnable(tmcEnable);
        }
    }
    
    /**
     * Clamps the speed to 9..120 before storing and forwarding: 5 becomes 9, 200 becomes 120, and
     * 60 stays 60. The clamped value is stored even without an engine; the constructor applies the
     * initial 60.
     */
    public void setEmulatorSpeed(final int speed) {
        int emulatorSpeed;
        if (speed < 9) {
            emulatorSpeed = 9;
        }
        else if (speed > 120) {
            emulatorSpeed = 120;
        }
        else {
            emulatorSpeed = speed;
        }
        this.emulatorSpeed = emulatorSpeed;
        if (this.coreManager != null) {
            this.coreManager.setEmulatorNaviSpeed(emulatorSpeed);
        }
    }
    
    public void setIntelligentSorting(final boolean intelligentSorting) {
        if (this.coreManager != null) {
            this.coreManager.setIntelligentSorting(intelligentSorting);
        }
    }
    
    public void setInvokerType(final int invokerType) {
        if (this.coreManager != null) {
            this.coreManager.setInvokerType(invokerType);
        }
    }
    
    public boolean isShareBizScene() {
        // Read without the monitor that setShareBizScene uses when writing.
        return this.shareBizScene;
    }
    
    public int getPathCount() {
        // Returns 0 when no engine exists.
        if (this.coreManager != null) {
            return this.coreManager.getPathCount();
        }
        return 0;
    }
    
    /**
     * Always returns true. The work happens on a background task in calculatePoiRouteInternal,
     * where the non-null routeData selects the prebuilt-route branch, and results or errors arrive
     * later as posted messages.
     */
    public boolean pushDriveRouteWithData(final byte[] routeData, final NaviPoi fromPoi, final NaviPoi toPoi, final List<NaviPoi> wayPois, final int strategy) {
        try {
            this.calculatePoiRouteInternal(fromPoi, toPoi, wayPois, strategy, routeData, false, null);
        }
        catch (Throwable t) {
            de_2.a(t, "A8C", "pushDriveRouteWithData");
        }
        return true;
    }
    
    /**
     * Returns false only when the request is refused at once or scheduling throws. True means the
     * background task was queued, not that the route was accepted.
     */
    public boolean pushRouteGuideWithData(final JSONObject jsonObject, final NaviPoi fromPoi, final NaviPoi toPoi, final List<NaviPoi> wayPois, final int strategy, final AMapCalculateRouteListener amapCalculateRouteListener) {
        try {
            return this.calculateRouteGuideWithPoiSearch(fromPoi, toPoi, wayPois, strategy, jsonObject, false, amapCalculateRouteListener);
        }
        catch (Throwable t) {
            NaviFullLinkLog.logContent("action:pushRouteGuideWithData ## Throwable getError : " + ad.a(t));
            de_2.a(t, "A8C", "pushDriveRouteWithData");
            return false;
        }
    }
    
    /**
     * Asynchronous route-plus-guide request that refuses at once with error 29 while a non-drive
     * route is being navigated. Otherwise it records the request snapshot and queues a task that
     * resolves POIs, checks and decodes the guide JSON, then calculates or pushes. A null
     * pushGuideJson means a plain drive calculation; a non-null one pushes the decoded route and
     * guide bytes. A given listener receives 0 on every failure path and the engine result on
     * success.
     */
    private boolean calculateRouteGuideWithPoiSearch(final NaviPoi startPoi, final NaviPoi endPoi, final List<NaviPoi> wayPoiList, final int strategy, final JSONObject pushGuideJson, final boolean startAbsentEnable, final AMapCalculateRouteListener amapCalculateRouteListener) {
        if (-1 != this.naviPathIndex && this.routeMode != 0) {
            this.callbackErrorCode(new AMapCalcRouteResult(29));
            NaviFullLinkLog.logWithTag("Ae8Control", "calculateRouteGuideWithPoiSearch callbackErrorCode = PathPlanningErrCode.MISMATCH_WITH_NAVIGATION ## 29");
            return false;
        }
        // Writing the snapshot before queuing lets a later call overwrite it. An earlier task then
        // sees the mismatch and quits without calling the engine.
        this.startPoi = startPoi;
        this.endPoi = endPoi;
        this.wayPoiList = wayPoiList;
        this.strategy = strategy;
        this.pushRouteData = null;
        this.pushGuideJson = pushGuideJson;
        // The body of the kg task's runTask runs later, so this method returns true before any
        // search or engine call.
        jg.d().b(new kg() {
            @Override
            public void runTask() {
                try {
                    // The batch search fills poiItemCache for ids not yet cached. Its result is
                    // null on success or when nothing needed searching; otherwise it is an error
                    // that is reported instead of the generic start or end error below.
                    final AMapCalcRouteResult batchSearchPoi = batchSearchPoi(startPoi, endPoi, wayPoiList);
                    final PoiItem endPoiItem = getEndPoiItem(endPoi);
                    if (endPoiItem != null) {
                        final PoiItem startPoiItem = getStartPoiItem(startPoi);
                        float startAngle = 0.1111f;
                        // Without a resolvable start, the request fails unless startAbsentEnable
                        // is set. When it is set, startPoiItem stays null, startAngle keeps the
                        // marker, and the engine receives a null start.
                        if (startPoiItem != null) {
                            startAngle = resolveBearing(new NaviLatLng(startPoiItem.getLatLonPoint().getLatitude(), startPoiItem.getLatLonPoint().getLongitude()), startPoi.getDirection());
                        }
                        else if (!startAbsentEnable) {
                            if (amapCalculateRouteListener != null) {
                                amapCalculateRouteListener.onCalculateInvoke(0);
                            }
                            // A search error takes precedence; only without one is the generic
                            // start error 3 built here.
                            AMapCalcRouteResult amapCalcRouteResult = batchSearchPoi;
                            if (batchSearchPoi == null) {
                                amapCalcRouteResult = new AMapCalcRouteResult(3);
                                String errorDescription = "起点错误";
                                amapCalcRouteResult.setErrorDescription(errorDescription);
                                amapCalcRouteResult.setRouteRequestId(0);
                            }
                            callbackErrorCode(amapCalcRouteResult);
                            logAction("calculateRouteGuideWithPoiSearch 起点错误 , startPoi is null ");
                            return;
                        }
                        // Compares against the snapshot by identity. If another request has
                        // replaced any field since this task was queued, this one reports 0 to its
                        // listener and stops. Example: with calls A then B, when A's task runs,
                        // startPoi already holds B's object, so A quits and only B proceeds.
                        if (NaviController.this.startPoi != startPoi || NaviController.this.wayPoiList != wayPoiList || NaviController.this.endPoi != endPoi || NaviController.this.strategy != strategy || NaviController.this.pushRouteData != null || NaviController.this.pushGuideJson != pushGuideJson) {
                            if (amapCalculateRouteListener != null) {
                                amapCalculateRouteListener.onCalculateInvoke(0);
                            }
                            logAction("Ae8_calculateRouteGuideWithPoiSearch has new request");
                            return;
                        }
                        final List<PoiItem> wayPoiItems = getWayPoiItems(wayPoiList);
                        byte[] routeData;
                        byte[] guideData;
                        // Rules for the guide JSON. It must contain "merge", and merge true is
                        // rejected with error 28. Otherwise "route" and "guide" are Base64-decoded
                        // with the default flag, and the block is left with both arrays. Every
                        // other outcome reports error 28 with calc type 200 and returns. Without a
                        // JSON, both arrays stay null.
                        Label_0500: {
                            if (pushGuideJson != null) {
                                if (pushGuideJson.has("merge")) {
                                    try {
                                        if (pushGuideJson.getBoolean("merge")) {
                                            if (amapCalculateRouteListener != null) {
                                                amapCalculateRouteListener.onCalculateInvoke(0);
                                            }
                                            final AMapCalcRouteResult amapCalcRouteResult2 = new AMapCalcRouteResult(28);
                                            amapCalcRouteResult2.setErrorDescription("push路线数据错误,暂不支持merge后的数据");
                                            amapCalcRouteResult2.setCalcRouteType(200);
                                            amapCalcRouteResult2.setRouteRequestId(0);
                                            callbackErrorCode(amapCalcRouteResult2);
                                            logAction("calculateRouteGuideWithPoiSearch push路线数据错误,暂不支持merge后的数据");
                                            return;
                                        }
                                        routeData = Base64.decode(pushGuideJson.getString("route").getBytes("utf-8"), 0);
                                        guideData = Base64.decode(pushGuideJson.getString("guide").getBytes("utf-8"), 0);
                                        // Base64.decode throws IllegalArgumentException on
                                        // malformed input, so such input lands in the catch below
                                        // rather than producing null.
                                        if (routeData != null && guideData != null) {
                                            break Label_0500;
                                        }
                                    }
                                    catch (Exception ex) {
                                        w7.a(ex, "Ae8Control$ThreadTask", "calculateRouteGuideWithPoiSearch");
                                        if (amapCalculateRouteListener != null) {
                                            amapCalculateRouteListener.onCalculateInvoke(0);
                                        }
                                        final AMapCalcRouteResult amapCalcRouteResult3 = new AMapCalcRouteResult(28);
                                        amapCalcRouteResult3.setErrorDescription("push路线数据错误,解析出现异常");
                                        amapCalcRouteResult3.setCalcRouteType(200);
                                        amapCalcRouteResult3.setRouteRequestId(0);
                                        callbackErrorCode(amapCalcRouteResult3);
                                        logAction("calculateRouteGuideWithPoiSearch push路线数据错误,解析出现异常 1");
                                        return;
                                    }
                                    // Reached when either decoded array is null.
                                    if (amapCalculateRouteListener != null) {
                                        amapCalculateRouteListener.onCalculateInvoke(0);
                                    }
                                    final AMapCalcRouteResult amapCalcRouteResult4 = new AMapCalcRouteResult(28);
                                    amapCalcRouteResult4.setErrorDescription("push路线数据错误,解析出现异常");
                                    amapCalcRouteResult4.setCalcRouteType(200);
                                    amapCalcRouteResult4.setRouteRequestId(0);
                                    callbackErrorCode(amapCalcRouteResult4);
                                    logAction("calculateRouteGuideWithPoiSearch push路线数据错误,解析出现异常 2");
                                    return;
                                }
                                // Reached when the JSON lacks the merge key.
                                if (amapCalculateRouteListener != null) {
                                    amapCalculateRouteListener.onCalculateInvoke(0);
                                }
                                final AMapCalcRouteResult amapCalcRouteResult5 = new AMapCalcRouteResult(28);
                                amapCalcRouteResult5.setErrorDescription("push路线数据错误");
                                amapCalcRouteResult5.setCalcRouteType(200);
                                amapCalcRouteResult5.setRouteRequestId(0);
                                callbackErrorCode(amapCalcRouteResult5);
                                logAction("calculateRouteGuideWithPoiSearch push路线数据错误");
                                return;
                            }
                            // No guide JSON: plain calculation with no route or guide bytes.
                            routeData = null;
                            guideData = null;
                        }
                        // Checked after the search and decoding, immediately before the engine,
                        // since destroy may have run while this task waited.
                        if (NaviController.this.destroyed) {
                            logAction("pushRouteGuideInternal hasDestroyed : " + NaviController.this.destroyed);
                            return;
                        }
                        int calcResult;
                        // A plain calculation returns the engine's request id, while the push
                        // result is turned into 1 or 0.
                        if (pushGuideJson == null) {
                            calcResult = calculateDriveRouteInternal(startPoiItem, endPoiItem, wayPoiItems, strategy, startAngle);
                        }
                        else {
                            calcResult = pushRouteGuideData(startPoiItem, endPoiItem, wayPoiItems, strategy, startAngle, routeData, guideData) ? 1 : 0;
                            logAction("pushRouteGuideInternal result : " + (calcResult != 0));
                        }
                        // A non-zero result means the request was accepted: either a request id
                        // from a calculation or 1 from a successful push. Success switches
                        // routeMode to drive; failure reports error 19.
                        if (calcResult != 0) {
                            NaviController.this.routeMode = 0;
                            if (amapCalculateRouteListener != null) {
                                amapCalculateRouteListener.onCalculateInvoke(calcResult);
                            }
                        }
                        else {
                            if (amapCalculateRouteListener != null) {
                                amapCalculateRouteListener.onCalculateInvoke(0);
                            }
                            final AMapCalcRouteResult amapCalcRouteResult6 = new AMapCalcRouteResult(19);
                            amapCalcRouteResult6.setErrorDescription("调用引擎失败");
                            amapCalcRouteResult6.setRouteRequestId(0);
                            callbackErrorCode(amapCalcRouteResult6);
                        }
                        return;
                    }
                    // End point unresolved: the search error is reported when there was one;
                    // otherwise error 6 with a localized message.
                    if (amapCalculateRouteListener != null) {
                        amapCalculateRouteListener.onCalculateInvoke(0);
                    }
                    AMapCalcRouteResult amapCalcRouteResult = batchSearchPoi;
                    if (batchSearchPoi == null) {
                        amapCalcRouteResult = new AMapCalcRouteResult(6);
                        final String errorDescription2 = NaviStrings.getString(R.string.O105487_314);
                        amapCalcRouteResult.setErrorDescription(errorDescription2);
                        amapCalcRouteResult.setRouteRequestId(0);
                    }
                    callbackErrorCode(amapCalcRouteResult);
                    logAction("calculateRouteGuideWithPoiSearch 终点错误 , endPoi is null");
                }
                catch (Throwable t) {
                    // Any Throwable in the task gives the listener 0 and posts error 19.
                    de_2.a(t, "A8C", "searchPoiIdInfoAndCalculateDriveRoute");
                    if (amapCalculateRouteListener != null) {
                        amapCalculateRouteListener.onCalculateInvoke(0);
                    }
                    final AMapCalcRouteResult amapCalcRouteResult7 = new AMapCalcRouteResult(19);
                    amapCalcRouteResult7.setErrorDescription("引擎返回失败");
                    amapCalcRouteResult7.setRouteRequestId(0);
                    callbackErrorCode(amapCalcRouteResult7);
                    NaviFullLinkLog.logContent(ad.a(t));
                }
            }
        });
        return true;
    }
    
    /**
     * The engine receives a null start and takes the end from the last element of toList, since
     * subList(size - 1, size) holds only that element (index 2 for three items). Only the first 16
     * way points are kept. The strategy is stored in AltitudeHolder first, and reCalculateRoute
     * later compares against it.
     */
    public int calculateDriveRouteMultiStart(final List<NaviLatLng> toList, final List<NaviLatLng> wayList, final int strategy) {
        int calculateDriveRoute = 0;
        try {
            if (-1 != this.naviPathIndex && this.routeMode != 0) {
                this.callbackErrorCode(new AMapCalcRouteResult(29));
                return 0;
            }
            if (toList == null || toList.isEmpty()) {
                this.callbackErrorCode(new AMapCalcRouteResult(6));
                return 0;
            }
            AltitudeHolder.setStrategy(strategy);
            final List<NaviLatLng> subList = toList.subList(toList.size() - 1, toList.size());
            final CorePoiInfo endPoiInfo = this.toCorePoiInfoFromLatLng(subList.get(0), 0.1111f);
            final ArrayList<CorePoiInfo> wayPoiInfos = new ArrayList<CorePoiInfo>();
            if (wayList != null) {
                List<NaviLatLng> limitedWayList;
                if (wayList.size() > 16) {
                    limitedWayList = wayList.subList(0, 16);
                }
                else {
                    limitedWayList = wayList;
                }
                for (final NaviLatLng naviLatLng : limitedWayList) {
                    wayPoiInfos.add(this.toCorePoiInfoFromLatLng(naviLatLng, 0.1111f));
                }
            }
            if (this.coreManager != null) {
                NaviFullLinkLog.logWithTag("Ae8Control", "calculateDriveRoute startPoiInfo is null");
                calculateDriveRoute = this.coreManager.calculateDriveRoute(null, endPoiInfo, wayPoiInfos, strategy);
            }
            if (calculateDriveRoute != 0) {
                this.routeMode = 0;
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
            de_2.a(t, "A8C", "calculateDriveRoute with multi start and end points");
            NaviFullLinkLog.logContent(ad.a(t));
        }
        return calculateDriveRoute;
    }
    
    /**
     * The start is the last point of fromList, with its bearing taken from the last two points
     * through computeBearing. The end is the last point of toList, and way points are capped at
     * 16. An empty start list gives error 3 and an empty end list gives error 6. Returns the
     * engine result, which is non-zero when accepted.
     */
    public int calculateDriveRouteWithWaypoints(final List<NaviLatLng> fromList, final List<NaviLatLng> toList, final List<NaviLatLng> wayList, final int strategy) {
        int calculateDriveRoute = 0;
        try {
            if (-1 == this.naviPathIndex || this.routeMode == 0) {
                if (fromList == null || fromList.isEmpty()) {
                    this.callbackErrorCode(new AMapCalcRouteResult(3));
                    return 0;
                }
                if (toList == null || toList.isEmpty()) {
                    this.callbackErrorCode(new AMapCalcRouteResult(6));
                    return 0;
                }
                AltitudeHolder.setStrategy(strategy);
                final float computeBearing = this.computeBearing(fromList);
                final CorePoiInfo startPoiInfo = this.toCorePoiInfoFromLatLng(fromList.get(fromList.size() - 1), computeBearing);
                final CorePoiInfo endPoiInfo = this.toCorePoiInfoFromLatLng(toList.get(toList.size() - 1), 0.1111f);
                final ArrayList<CorePoiInfo> wayPoiInfos = new ArrayList<CorePoiInfo>();
                if (wayList != null) {
                    List<NaviLatLng> limitedWayList;
                    if (wayList.size() > 16) {
                        limitedWayList = wayList.subList(0, 16);
                    }
                    else {
                        limitedWayList = wayList;
                    }
                    for (final NaviLatLng naviLatLng : limitedWayList) {
                        wayPoiInfos.add(this.toCorePoiInfoFromLatLng(naviLatLng, 0.1111f));
                    }
                }
                if (this.coreManager != null) {
                    calculateDriveRoute = this.coreManager.calculateDriveRoute(startPoiInfo, endPoiInfo, wayPoiInfos, strategy);
                }
                if (calculateDriveRoute != 0) {
                    this.routeMode = 0;
                }
                return calculateDriveRoute;
            }
            // Reached only while navigating with a non-drive routeMode.
            this.callbackErrorCode(new AMapCalcRouteResult(29));
        }
        catch (Throwable t) {
            t.printStackTrace();
            de_2.a(t, "A8C", "calculateDriveRoute with multi start and end points");
            NaviFullLinkLog.logContent(ad.a(t));
            return calculateDriveRoute;
        }
        return 0;
    }
    
    /**
     * A null start, or a start with neither a coordinate nor a POI id, switches on
     * startAbsentEnable, so the route is calculated without a start instead of failing. Always
     * returns true; outcomes arrive through the listener and posted messages.
     */
    public boolean calculateDriveRouteByPoi(final NaviPoi naviPoi, final NaviPoi naviPoi2, final List<NaviPoi> list, final int strategy, final AMapCalculateRouteListener amapCalculateRouteListener) {
        try {
            boolean startAbsentEnable;
            if (naviPoi != null && (naviPoi.getCoordinate() != null || !TextUtils.isEmpty(naviPoi.getPoiId()))) {
                startAbsentEnable = false;
            }
            else {
                NaviFullLinkLog.logWithTag("Ae8Control", "action:calculateDriveRoute ## Invalid starting point, startABsentEnable is true , fromPoi : " + naviPoi);
                startAbsentEnable = true;
            }
            this.calculatePoiRouteInternal(naviPoi, naviPoi2, list, strategy, null, startAbsentEnable, amapCalculateRouteListener);
        }
        catch (Throwable t) {
            de_2.a(t, "A8C", "calculateDriveRoute by NaviPoi");
            NaviFullLinkLog.logContent(ad.a(t));
        }
        return true;
    }
    
    /**
     * Each id becomes a NaviPoi without coordinates, so every point must resolve through the POI
     * search. startAbsentEnable is false, so an unknown start id fails with the start error.
     */
    public boolean calculateDriveRouteByPoiId(final String fromPoiId, final String toPoiId, final List<String> wayPoiIds, final int strategy) {
        try {
            final NaviPoi fromPoi = new NaviPoi((String)null, (LatLng)null, fromPoiId);
            final NaviPoi toPoi = new NaviPoi((String)null, (LatLng)null, toPoiId);
            final ArrayList<NaviPoi> wayPois = new ArrayList<NaviPoi>();
            if (wayPoiIds != null && wayPoiIds.size() > 0) {
                for (final String wayPoiId : wayPoiIds) {
                    wayPois.add(new NaviPoi((String)null, (LatLng)null, wayPoiId));
                }
            }
            this.calculatePoiRouteInternal(fromPoi, toPoi, wayPois, strategy, null, false, null);
        }
        catch (Throwable t) {
            de_2.a(t, "A8C", "calculateDriveRoute by poiId");
        }
        return true;
    }
    
    /**
     * Same as calculateDriveRouteByPoiId, but with a null start and startAbsentEnable set to true.
     */
    public boolean calculateRouteWithoutStartPoint(final String toPoiId, final List<String> wayPoiIds, final int strategy) {
        try {
            final NaviPoi naviPoi = new NaviPoi((String)null, (LatLng)null, toPoiId);
            final ArrayList<NaviPoi> wayPois = new ArrayList<NaviPoi>();
            if (wayPoiIds != null && wayPoiIds.size() > 0) {
                for (final String wayPoiId : wayPoiIds) {
                    wayPois.add(new NaviPoi((String)null, (LatLng)null, wayPoiId));
                }
            }
            NaviFullLinkLog.logWithTag("Ae8Control", "action:calculateRouteGuideWithPoiSearch POI驾车算路 (不带起点) ## fromPoi is null toPoiId : " + toPoiId);
            this.calculatePoiRouteInternal(null, naviPoi, wayPois, strategy, null, true, null);
        }
        catch (Throwable t) {
            de_2.a(t, "A8C", "calculateDriveRoute by poiId without start point");
        }
        return true;
    }
    
    /**
     * Background POI drive request, used both for normal calculation and for pushing prebuilt
     * route bytes. It follows the flow of calculateRouteGuideWithPoiSearch with two differences.
     * After the engine call, the listener is invoked only on the calculation branch. A zero engine
     * result posts no error from this method.
     */
    private void calculatePoiRouteInternal(final NaviPoi startPoi, final NaviPoi endPoi, final List<NaviPoi> wayPoiList, final int strategy, final byte[] pushRouteData, final boolean startAbsentEnable, final AMapCalculateRouteListener amapCalculateRouteListener) {
        if (-1 != this.naviPathIndex && this.routeMode != 0) {
            this.callbackErrorCode(new AMapCalcRouteResult(29));
            return;
        }
        this.startPoi = startPoi;
        this.endPoi = endPoi;
        this.wayPoiList = wayPoiList;
        this.strategy = strategy;
        this.pushRouteData = pushRouteData;
        this.pushGuideJson = null;
        jg.d().b(new kg() {
            @Override
            public void runTask() {
                try {
                    final AMapCalcRouteResult batchSearchPoi = batchSearchPoi(startPoi, endPoi, wayPoiList);
                    final PoiItem endPoiItem = getEndPoiItem(endPoi);
                    if (endPoiItem != null) {
                        final PoiItem startPoiItem = getStartPoiItem(startPoi);
                        float startAngle = 0.1111f;
                        if (startPoiItem != null) {
                            startAngle = resolveBearing(new NaviLatLng(startPoiItem.getLatLonPoint().getLatitude(), startPoiItem.getLatLonPoint().getLongitude()), startPoi.getDirection());
                        }
                        else if (!startAbsentEnable) {
                            if (amapCalculateRouteListener != null) {
                                amapCalculateRouteListener.onCalculateInvoke(0);
                            }
                            AMapCalcRouteResult amapCalcRouteResult = batchSearchPoi;
                            if (batchSearchPoi == null) {
                                amapCalcRouteResult = new AMapCalcRouteResult(3);
                                String errorDescription = "起点错误";
                                amapCalcRouteResult.setErrorDescription(errorDescription);
                                amapCalcRouteResult.setRouteRequestId(0);
                            }
                            callbackErrorCode(amapCalcRouteResult);
                            return;
                        }
                        final List<PoiItem> wayPoiItems = getWayPoiItems(wayPoiList);
                        // This staleness check comes after way points are resolved. It also
                        // requires pushGuideJson to be null, so a guide request started later
                        // cancels this one.
                        if (NaviController.this.startPoi != startPoi || NaviController.this.wayPoiList != wayPoiList || NaviController.this.endPoi != endPoi || NaviController.this.strategy != strategy || NaviController.this.pushRouteData != pushRouteData || NaviController.this.pushGuideJson != null) {
                            if (amapCalculateRouteListener != null) {
                                amapCalculateRouteListener.onCalculateInvoke(0);
                            }
                            logAction("Ae8_calculateDriveRouteWithPoiSearch has new request");
                            return;
                        }
                        int calcResult;
                        if (pushRouteData == null) {
                            calcResult = calculateDriveRouteInternal(startPoiItem, endPoiItem, wayPoiItems, strategy, startAngle);
                            if (amapCalculateRouteListener != null) {
                                amapCalculateRouteListener.onCalculateInvoke(calcResult);
                            }
                        }
                        else {
                            // A successful push yields 1, which is treated like a request id.
                            calcResult = (pushDriveRouteData(startPoiItem, endPoiItem, wayPoiItems, strategy, startAngle, pushRouteData) ? 1 : 0);
                        }
                        if (calcResult != 0) {
                            NaviController.this.routeMode = 0;
                        }
                    }
                    else {
                        if (amapCalculateRouteListener != null) {
                            amapCalculateRouteListener.onCalculateInvoke(0);
                        }
                        AMapCalcRouteResult amapCalcRouteResult = batchSearchPoi;
                        if (batchSearchPoi == null) {
                            amapCalcRouteResult = new AMapCalcRouteResult(6);
                            final String errorDescription2 = NaviStrings.getString(R.string.O105487_314);
                            amapCalcRouteResult.setErrorDescription(errorDescription2);
                            amapCalcRouteResult.setRouteRequestId(0);
                        }
                        callbackErrorCode(amapCalcRouteResult);
                    }
                }
                catch (Throwable t) {
                    t.printStackTrace();
                    de_2.a(t, "A8C", "searchPoiIdInfoAndCalculateDriveRoute");
                    if (amapCalculateRouteListener != null) {
                        amapCalculateRouteListener.onCalculateInvoke(0);
                    }
                    final AMapCalcRouteResult amapCalcRouteResult2 = new AMapCalcRouteResult(19);
                    amapCalcRouteResult2.setErrorDescription("引擎返回失败");
                    amapCalcRouteResult2.setRouteRequestId(0);
                    callbackErrorCode(amapCalcRouteResult2);
                }
            }
        });
    }
    
    /**
     * Searches, in one batch, only the POI ids not yet in poiItemCache. Returns null when nothing
     * needed searching or the search succeeded, and an error result otherwise. Raw ids are sent,
     * but results are stored under normalized keys so lookups ignore case. An id used twice in one
     * request is sent twice.
     */
    private AMapCalcRouteResult batchSearchPoi(final NaviPoi startPoi, final NaviPoi endPoi, final List<NaviPoi> wayPoiList) {
        final ArrayList<String> poiIds = new ArrayList<String>();
        if (startPoi != null && !TextUtils.isEmpty(startPoi.getPoiId()) && this.poiItemCache.get(this.normalizePoiId(startPoi.getPoiId())) == null) {
            poiIds.add(startPoi.getPoiId());
        }
        if (endPoi != null && !TextUtils.isEmpty(endPoi.getPoiId()) && this.poiItemCache.get(this.normalizePoiId(endPoi.getPoiId())) == null) {
            poiIds.add(endPoi.getPoiId());
        }
        if (wayPoiList != null && wayPoiList.size() > 0) {
            for (final NaviPoi wayPoi : wayPoiList) {
                if (wayPoi != null && !TextUtils.isEmpty(wayPoi.getPoiId()) && this.poiItemCache.get(this.normalizePoiId(wayPoi.getPoiId())) == null) {
                    poiIds.add(wayPoi.getPoiId());
                }
            }
        }
        if (poiIds.size() > 0) {
            final p6 query = new p6();
            query.a(poiIds);
            final q6 search = new q6(this.context);
            try {
                final Map<String, PoiItem> poiItems = search.a(query);
                if (poiItems != null) {
                    for (final Map.Entry<String, PoiItem> entry : poiItems.entrySet()) {
                        final String key = this.normalizePoiId(entry.getKey());
                        if (!TextUtils.isEmpty(key)) {
                            this.poiItemCache.put(key, entry.getValue());
                        }
                    }
                }
            }
            catch (j6 ex) {
                // Search error codes map onto route error codes: 1002 to 13, 1008 to 22, 1009 to
                // 24, 1010 to 17, and 1102, 1103, 1802, 1803, 1804 and 1806 to 2. Anything else
                // maps to 19. Example: 1008 gives 22, described by strings O105487_77 and
                // O105487_282 plus the "[POI搜索]" suffix.
                int errorCode = 19;
                switch (ex.a()) {
                    case 1002:
                        errorCode = 13;
                        break;
                    case 1008:
                        errorCode = 22;
                        break;
                    case 1009:
                        errorCode = 24;
                        break;
                    case 1010:
                        errorCode = 17;
                        break;
                    case 1102:
                    case 1103:
                    case 1802:
                    case 1803:
                    case 1804:
                    case 1806:
                        errorCode = 2;
                        break;
                    default:
                        break;
                }
                final AMapCalcRouteResult amapCalcRouteResult = new AMapCalcRouteResult(errorCode);
                String description;
                // Codes 24 and 19, which the mapping above can produce, take the default
                // description.
                switch (errorCode) {
                    case 2:
                        description = NaviStrings.getString(R.string.O105487_273);
                        break;
                    case 3:
                        description = NaviStrings.getString(R.string.O105487_274);
                        break;
                    case 6:
                        description = NaviStrings.getString(R.string.O105487_275);
                        break;
                    case 10:
                        description = NaviStrings.getString(R.string.O105487_276);
                        break;
                    case 11:
                        description = NaviStrings.getString(R.string.O105487_277);
                        break;
                    case 12:
                        description = NaviStrings.getString(R.string.O105487_278);
                        break;
                    case 13:
                        description = NaviStrings.getString(R.string.O105487_77) + NaviStrings.getString(R.string.O105487_279);
                        break;
                    case 17:
                        description = NaviStrings.getString(R.string.O105487_77) + NaviStrings.getString(R.string.O105487_280);
                        break;
                    case 20:
                        description = NaviStrings.getString(R.string.O105487_281);
                        break;
                    case 22:
                        description = NaviStrings.getString(R.string.O105487_77) + NaviStrings.getString(R.string.O105487_282);
                        break;
                    case 28:
                        description = NaviStrings.getString(R.string.O105487_75);
                        break;
                    default:
                        description = NaviStrings.getString(R.string.O105487_272);
                        break;
                }
                amapCalcRouteResult.setErrorDescription(description + "[POI搜索]");
                amapCalcRouteResult.setErrorDetail(ex.getMessage());
                ex.printStackTrace();
                return amapCalcRouteResult;
            }
            catch (Throwable t) {
                // Any other failure becomes error 19, with the exception message as its detail.
                final AMapCalcRouteResult amapCalcRouteResult = new AMapCalcRouteResult(19);
                amapCalcRouteResult.setErrorDescription("未知错误[POI搜索]");
                amapCalcRouteResult.setErrorDetail(t.getMessage());
                de_2.a(t, "A8C", "batchSearchPOI");
                t.printStackTrace();
                return amapCalcRouteResult;
            }
        }
        return null;
    }
    
    /**
     * Prefers the cached search result for the POI id. Otherwise it builds a PoiItem from the
     * coordinate, with a null id and the name in both text fields. Returns null when neither
     * works; getEndPoiItem follows the same rules.
     */
    private PoiItem getStartPoiItem(final NaviPoi naviPoi) {
        PoiItem poiItem = null;
        if (naviPoi != null) {
            try {
                if (!TextUtils.isEmpty(naviPoi.getPoiId())) {
                    poiItem = this.poiItemCache.get(this.normalizePoiId(naviPoi.getPoiId()));
                }
                if (poiItem == null && naviPoi.getCoordinate() != null) {
                    final LatLonPoint point = new LatLonPoint(naviPoi.getCoordinate().latitude, naviPoi.getCoordinate().longitude);
                    poiItem = new PoiItem(null, point, naviPoi.getName(), naviPoi.getName());
                }
            }
            catch (Throwable t) {
                t.printStackTrace();
                de_2.a(t, "A8C", "getStartPoiItem");
            }
        }
        return poiItem;
    }
    
    /**
     * Same lookup as getStartPoiItem, reported under its own name on failure.
     */
    private PoiItem getEndPoiItem(final NaviPoi naviPoi) {
        PoiItem poiItem = null;
        if (naviPoi != null) {
            try {
                if (!TextUtils.isEmpty(naviPoi.getPoiId())) {
                    poiItem = this.poiItemCache.get(this.normalizePoiId(naviPoi.getPoiId()));
                }
                if (poiItem == null && naviPoi.getCoordinate() != null) {
                    final LatLonPoint point = new LatLonPoint(naviPoi.getCoordinate().latitude, naviPoi.getCoordinate().longitude);
                    poiItem = new PoiItem(null, point, naviPoi.getName(), naviPoi.getName());
                }
            }
            catch (Throwable t) {
                t.printStackTrace();
                de_2.a(t, "A8C", "getEndPoiItem");
            }
        }
        return poiItem;
    }
    
    /**
     * Resolves way points like getStartPoiItem, but keeps the POI id when falling back to the
     * coordinate. Null and unresolvable entries are dropped, so positions shift relative to the
     * input. A null or empty input gives an empty list, and a Throwable returns the list built so
     * far.
     */
    private List<PoiItem> getWayPoiItems(final List<NaviPoi> wayPoiList) {
        final ArrayList<PoiItem> poiItems = new ArrayList<PoiItem>();
        List<PoiItem> result = poiItems;
        if (wayPoiList != null) {
            try {
                if (!wayPoiList.isEmpty()) {
                    for (final NaviPoi naviPoi : wayPoiList) {
                        if (naviPoi == null) {
                            continue;
                        }
                        PoiItem poiItem = null;
                        if (!TextUtils.isEmpty(naviPoi.getPoiId())) {
                            poiItem = this.poiItemCache.get(this.normalizePoiId(naviPoi.getPoiId()));
                        }
                        if (poiItem == null && naviPoi.getCoordinate() != null) {
                            final LatLonPoint point = new LatLonPoint(naviPoi.getCoordinate().latitude, naviPoi.getCoordinate().longitude);
                            poiItem = new PoiItem(naviPoi.getPoiId(), point, naviPoi.getName(), naviPoi.getName());
                        }
                        if (poiItem != null) {
                            poiItems.add(poiItem);
                        }
                    }
                    // at most 16 way points are kept
                    if (poiItems.size() > 16) {
                        // subList returns a view backed by poiItems, not a copy.
                        result = poiItems.subList(0, 16);
                    }
                }
            }
            catch (Throwable t) {
                t.printStackTrace();
                de_2.a(t, "A8C", "getWayPoiItem");
            }
        }
        return result;
    }
    
    /**
     * The start record carries startAngle. End and way records get the unknown-angle marker, so
     * toCorePoiInfo leaves their angle unset. Returns the engine's request id, or 0 without an
     * engine or on failure.
     */
    private int calculateDriveRouteInternal(final PoiItem fromItem, final PoiItem toItem, final List<PoiItem> wayItems, final int strategy, final float startAngle) {
        NaviFullLinkLog.logWithTag("Ae8Control", "action:calculateDriveRouteInternal from : " + fromItem);
        try {
            AltitudeHolder.setStrategy(strategy);
            final CorePoiInfo startPoiInfo = this.toCorePoiInfo(fromItem, startAngle);
            final CorePoiInfo endPoiInfo = this.toCorePoiInfo(toItem, 0.1111f);
            final ArrayList<CorePoiInfo> wayPoiInfos = new ArrayList<CorePoiInfo>();
            if (wayItems != null) {
                for (final PoiItem wayItem : wayItems) {
                    wayPoiInfos.add(this.toCorePoiInfo(wayItem, 0.1111f));
                }
            }
            if (this.coreManager != null) {
                return this.coreManager.calculateDriveRoute(startPoiInfo, endPoiInfo, wayPoiInfos, strategy);
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
            de_2.a(t, "A8C", "calculateDriveRoute internal");
            NaviFullLinkLog.logContent(ad.a(t));
        }
        return 0;
    }
    
    /**
     * Converts the points as calculateDriveRouteInternal does and hands them to the engine
     * together with the prebuilt route bytes. Returns false on failure.
     */
    private boolean pushDriveRouteData(final PoiItem poiItem, final PoiItem poiItem2, final List<PoiItem> list, final int strategy, final float startAngle, final byte[] routeData) {
        boolean pushDriveRoute = false;
        try {
            AltitudeHolder.setStrategy(strategy);
            final CorePoiInfo corePoiInfo = this.toCorePoiInfo(poiItem, startAngle);
            final CorePoiInfo corePoiInfo2 = this.toCorePoiInfo(poiItem2, startAngle);
            final ArrayList<CorePoiInfo> wayPoiInfos = new ArrayList<CorePoiInfo>();
            if (list != null) {
                for (final PoiItem wayItem : list) {
                    wayPoiInfos.add(this.toCorePoiInfo(wayItem, 0.1111f));
                }
            }
            if (this.coreManager != null) {
                pushDriveRoute = this.coreManager.pushDriveRoute(routeData, corePoiInfo, corePoiInfo2, wayPoiInfos, strategy);
            }
            return pushDriveRoute;
        }
        catch (Throwable t) {
            t.printStackTrace();
            de_2.a(t, "A8C", "cdrp");
            NaviFullLinkLog.logContent(ad.a(t));
            return pushDriveRoute;
        }
    }
    
    /**
     * Works like pushDriveRouteData with separate route and guide bytes. On a Throwable it posts
     * its own error 19 with calc type 200 before returning false.
     */
    private boolean pushRouteGuideData(final PoiItem poiItem, final PoiItem poiItem2, final List<PoiItem> list, final int strategy, final float startAngle, final byte[] routeData, final byte[] guideData) {
        boolean pushRouteGuide = false;
        try {
            AltitudeHolder.setStrategy(strategy);
            final CorePoiInfo corePoiInfo = this.toCorePoiInfo(poiItem, startAngle);
            final CorePoiInfo corePoiInfo2 = this.toCorePoiInfo(poiItem2, startAngle);
            final ArrayList<CorePoiInfo> wayPoiInfos = new ArrayList<CorePoiInfo>();
            if (list != null) {
                for (final PoiItem wayItem : list) {
                    wayPoiInfos.add(this.toCorePoiInfo(wayItem, 0.1111f));
                }
            }
            if (this.coreManager != null) {
                pushRouteGuide = this.coreManager.pushRouteGuide(routeData, guideData, corePoiInfo, corePoiInfo2, wayPoiInfos, strategy);
            }
            return pushRouteGuide;
        }
        catch (Throwable t) {
            t.printStackTrace();
            final AMapCalcRouteResult amapCalcRouteResult = new AMapCalcRouteResult(19);
            amapCalcRouteResult.setErrorDescription("数据设置给引擎时错误");
            amapCalcRouteResult.setCalcRouteType(200);
            this.callbackErrorCode(amapCalcRouteResult);
            de_2.a(t, "A8C", "cdrp");
            NaviFullLinkLog.logContent(ad.a(t));
            return pushRouteGuide;
        }
    }
    
    /**
     * Posts two messages per error: 29 with only the error code, then 41 with the whole result.
     * Does nothing once destroy has set handler to null.
     */
    private void callbackErrorCode(final AMapCalcRouteResult amapCalcRouteResult) {
        try {
            if (this.handler != null) {
                this.handler.obtainMessage(29, Integer.valueOf(amapCalcRouteResult.getErrorCode())).sendToTarget();
                this.handler.obtainMessage(41, amapCalcRouteResult).sendToTarget();
            }
        }
        catch (Throwable t) {
            de_2.a(t, "A8C", "callbackErrorCode");
        }
    }
    
    /**
     * Must be called before any bearing lookup in resolveBearing, and before setSoundMode can
     * update locating.
     */
    public void setNaviListener(final NaviLocationListener naviListener) {
        this.naviListener = naviListener;
    }
    
    public void switchToMainPath(final long pathId) {
        if (this.coreManager != null) {
            this.coreManager.changeNaviPathToMainPath(pathId);
        }
    }
    
    /**
     * A stored preference, online_car_hailing_able, true by default, can override the caller: when
     * it is false, the engine receives NONE.
     */
    public void setOnlineCarHailingType(final AMapNaviOnlineCarHailingType amapNaviOnlineCarHailingType) {
        final boolean hailingAble = y6.c(this.context, "online_car_hailing_able", true);
        if (this.coreManager != null) {
            AMapNaviOnlineCarHailingType type = amapNaviOnlineCarHailingType;
            if (!hailingAble) {
                type = AMapNaviOnlineCarHailingType.NONE;
            }
            this.coreManager.setOnlineCarHailingType(type.getValue());
        }
    }
    
    private void logAction(final String message) {
        NaviFullLinkLog.logWithTag("Ae8Control", message);
    }
    
    /**
     * Computes the bearing of travel from the second-to-last point to the last one, in projected
     * map coordinates, as atan2(dy, dx) in degrees plus 90. Example: dx > 0 and dy = 0 give 0 + 90
     * = 90, while dx = 0 and dy < 0 give -90 + 90 = 0. With one point or two equal points the
     * 0.1111f marker is used, and a projection failure leaves 0.0f. resolveBearing then finishes
     * the value at the last point.
     */
    private float computeBearing(final List<NaviLatLng> list) {
        final int size = list.size();
        float bearing;
        if (size > 1) {
            final LatLng latLng = new LatLng(list.get(size - 2).getLatitude(), list.get(size - 2).getLongitude());
            final LatLng latLng2 = new LatLng(list.get(size - 1).getLatitude(), list.get(size - 1).getLongitude());
            if (!latLng.equals(latLng2)) {
                bearing = 0.0f;
                try {
                    final IPoint iPoint = new IPoint();
                    final IPoint iPoint2 = new IPoint();
                    MapProjection.lonlat2Geo(latLng.longitude, latLng.latitude, iPoint);
                    MapProjection.lonlat2Geo(latLng2.longitude, latLng2.latitude, iPoint2);
                    final double x1 = iPoint.x;
                    final double x2 = iPoint2.x;
                    final double y1 = iPoint.y;
                    bearing = (float)(Math.atan2(iPoint2.y - y1, x2 - x1) / 3.141592653589793 * 180.0) + 90.0f;
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            else {
                bearing = 0.1111f;
            }
        }
        else {
            bearing = 0.1111f;
        }
        return this.resolveBearing(list.get(size - 1), bearing);
    }
    
    // 0.1111f marks an unknown angle; it is then taken from the current location
    private float resolveBearing(final NaviLatLng naviLatLng, float lastGuideBearing) {
        try {
            if (lastGuideBearing != 0.1111f) {
                return this.normalizeAngle(lastGuideBearing);
            }
            final AMapNaviLocation lastLocation = this.pathManager.getNaviLocation();
            if (!w7.a(naviLatLng)) {
                final NaviLatLng current = AltitudeHolder.getCurrentLatLng(this.context);
                lastGuideBearing = this.naviListener.bearingBetween(current.getLatitude(), current.getLongitude());
                if (lastGuideBearing == 0.1111f && lastLocation != null && w7.a(lastLocation.getCoord(), current) < 100.0f) {
                    lastGuideBearing = lastLocation.getBearing();
                }
            }
            else {
                lastGuideBearing = this.naviListener.bearingBetween(naviLatLng.getLatitude(), naviLatLng.getLongitude());
                if (lastGuideBearing == 0.1111f && lastLocation != null && w7.a(lastLocation.getCoord(), naviLatLng) < 100.0f) {
                    lastGuideBearing = lastLocation.getBearing();
                }
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
        return this.normalizeAngle(lastGuideBearing);
    }
    
    /**
     * Maps any angle into [0, 360). Examples: -30 gives -30 + 360 = 330; 0 gives 360, then 0; 725
     * gives 5; -720 gives 360, then 0.
     */
    private float normalizeAngle(float angle) {
        if (angle <= 0.0) {
            angle = angle % 360.0f + 360.0f;
        }
        return angle % 360.0f;
    }
    
    public Route getRoute(final int index) {
        if (this.coreManager != null) {
            return this.coreManager.getRoute(index);
        }
        return null;
    }
    
    /**
     * Maps travel type to routeMode: 1 to 0, 3 to 1, 2 to 2, 4 to 3, and anything else to -1.
     * startNaviWithPath uses the same pairs for path route types.
     */
    private int mapRouteType(final int travelType) {
        if (1 == travelType) {
            return 0;
        }
        if (3 == travelType) {
            return 1;
        }
        if (2 == travelType) {
            return 2;
        }
        if (4 == travelType) {
            return 3;
        }
        return -1;
    }
    
    /**
     * For drive routes, passing the stored strategy again uses reason 12; a different strategy is
     * stored first and reason 3 is used. Example: with 10 stored, a call with 10 gives reason 12,
     * while a call with 5 stores 5 and gives reason 3. Travel routes ignore the strategy. A
     * request id of 0 posts error 19.
     */
    public int reCalculateRoute(final int strategy) {
        int requestId = 0;
        try {
            if (this.coreManager == null) {
                requestId = 0;
            }
            else {
                int reason;
                if (this.routeMode == 0) {
                    if (AltitudeHolder.getStrategy() == strategy) {
                        reason = 12;
                    }
                    else {
                        AltitudeHolder.setStrategy(strategy);
                        reason = 3;
                    }
                    requestId = this.coreManager.reCalculateDriveRoute(AltitudeHolder.getStrategy(), reason);
                }
                else {
                    requestId = this.coreManager.reCalculateTravelRoute();
                }
                if (requestId == 0) {
                    final AMapCalcRouteResult amapCalcRouteResult = new AMapCalcRouteResult(19);
                    amapCalcRouteResult.setRouteRequestId(0);
                    this.callbackErrorCode(amapCalcRouteResult);
                }
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
            de_2.a(t, "AMapNavi", "reCalculateRoute");
        }
        return requestId;
    }
    
    /**
     * Passes the nine flags to the engine in the same order.
     */
    public void setInnerCloudControlConfig(final boolean option1, final boolean option2, final boolean option3, final boolean option4, final boolean option5, final boolean option6, final boolean option7, final boolean option8, final boolean option9) {
        if (this.coreManager != null) {
            this.coreManager.setInnerCloudControlConfig(option1, option2, option3, option4, option5, option6, option7, option8, option9);
        }
    }
    
    public void setNaviParkEnabled(final boolean enabled) {
        if (this.coreManager != null) {
            try {
                AMapNaviCoreManager.setNaviParkEnabled(enabled);
            }
            catch (Throwable t) {
                de_2.a(t, "AMapNaviCore", "setNaviParkEnabled");
            }
        }
    }
    
    public void setLabelId(final String labelId) {
        if (this.coreManager != null) {
            this.coreManager.setLabelId(labelId);
        }
    }
    
    /**
     * Sets destroyed first so queued route tasks skip the engine. Then the receiver is
     * unregistered, the engine is stopped and destroyed, the POI cache is cleared, and handler and
     * sensorSource are set to null. Any exception stops the remaining steps and is printed.
     * Afterwards, methods that use handler or sensorSource without a null check throw
     * NullPointerException, and callbackErrorCode posts nothing.
     */
    public void destroy() {
        this.destroyed = true;
        try {
            this.context.unregisterReceiver(this.networkReceiver);
            AMapNaviCoreManager.setTheAppInForeground(false);
            if (this.pathManager != null) {
                this.pathManager.release();
            }
            if (this.coreManager != null) {
                this.coreManager.stopNavi();
                this.coreManager.destroy();
            }
            if (this.poiItemCache != null) {
                this.poiItemCache.clear();
            }
            if (this.handler != null) {
                this.handler.destroy();
                this.handler = null;
            }
            if (this.sensorSource != null) {
                this.sensorSource.e();
                this.sensorSource = null;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public void setTtsTrafficRadio(final boolean ttstrafficRadioIsOpen) {
        if (this.coreManager != null) {
            this.coreManager.setTTSTrafficRadioIsOpen(ttstrafficRadioIsOpen);
        }
    }
    
    public void setTtsCameraOpen(final boolean ttscameraIsOpen) {
        if (this.coreManager != null) {
            this.coreManager.setTTSCameraIsOpen(ttscameraIsOpen);
        }
    }
    
    public String getPushDataNaviVersion() {
        if (this.coreManager != null) {
            return this.coreManager.getPushDataNaviVersion();
        }
        return null;
    }
    
    public void playCustomTts(final SoundInfo soundInfo) {
        if (this.coreManager != null) {
            this.coreManager.playCustomTTS(soundInfo);
        }
    }
    
    /**
     * Hands a finished network response, with its request id, result code, header, message and
     * body, back to the engine.
     */
    public void handleNetworkResult(final int requestId, final int resultCode, final byte[] header, final String message, final byte[] body) {
        if (this.coreManager != null) {
            this.coreManager.networkCallback(requestId, resultCode, header, message, body);
        }
    }
    
    /**
     * Calculates without a start point: startRequired is false, so a null start is allowed.
     */
    public int calculateRouteToDestination(final NaviLatLng to, final int travelType) {
        return this.calculateTravelRouteInternal(null, to, travelType, false);
    }
    
    public int calculateTravelRoute(final NaviLatLng from, final NaviLatLng to, final int travelType) {
        return this.calculateTravelRouteInternal(from, to, travelType, true);
    }
    
    /**
     * Accepted when not navigating, or when the requested travel type maps to the current
     * routeMode; otherwise error 29. A missing required start gives error 3 and a missing end
     * gives error 6. The start bearing is resolved from the marker, the end gets none, and the
     * engine plans with TravelStrategy.SINGLE. On a non-zero result, routeMode becomes the mapped
     * type.
     */
    private int calculateTravelRouteInternal(final NaviLatLng from, final NaviLatLng to, final int travelType, final boolean startRequired) {
        int calculateTravelRoute = 0;
        try {
            if (-1 == this.naviPathIndex || this.mapRouteType(travelType) == this.routeMode) {
                if (startRequired && from == null) {
                    this.callbackErrorCode(new AMapCalcRouteResult(3));
                    return 0;
                }
                if (to == null) {
                    this.callbackErrorCode(new AMapCalcRouteResult(6));
                    return 0;
                }
                final float startAngle = this.resolveBearing(from, 0.1111f);
                final CorePoiInfo startPoiInfo = this.toCorePoiInfoFromLatLng(from, startAngle);
                final CorePoiInfo endPoiInfo = this.toCorePoiInfoFromLatLng(to, 0.1111f);
                if (this.coreManager != null) {
                    calculateTravelRoute = this.coreManager.calculateTravelRoute(travelType, startPoiInfo, endPoiInfo, TravelStrategy.SINGLE.getValue());
                }
                if (calculateTravelRoute != 0) {
                    this.routeMode = this.mapRouteType(travelType);
                }
                return calculateTravelRoute;
            }
            this.callbackErrorCode(new AMapCalcRouteResult(29));
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return calculateTravelRoute;
        }
        return 0;
    }
    
    /**
     * Asynchronous POI travel request with a single-flight guard: a call made while another is
     * running returns false without any callback. The finally block clears travelCalculating
     * however the task ends. Returns true once the task is queued.
     */
    public boolean calculateTravelRoutePoi(final NaviPoi fromPoi, final List<NaviPoi> wayPois, final NaviPoi toPoi, final int strategy, final int travelType) {
        if (-1 != this.naviPathIndex && this.mapRouteType(travelType) != this.routeMode) {
            this.callbackErrorCode(new AMapCalcRouteResult(29));
            return false;
        }
        // The flag is tested and set inside one synchronized block, so two callers cannot both
        // pass.
        synchronized (this.calcLock) {
            if (this.travelCalculating) {
                return false;
            }
            this.travelCalculating = true;
        }
        jg.d().b(new kg() {
            @Override
            public void runTask() {
                try {
                    // Resolves in the same order as the drive tasks: batch search first, then the
                    // end point, then the start point.
                    final AMapCalcRouteResult batchSearchPoi = batchSearchPoi(fromPoi, toPoi, wayPois);
                    final PoiItem endPoiItem = getEndPoiItem(toPoi);
                    if (endPoiItem != null) {
                        final PoiItem startPoiItem = getStartPoiItem(fromPoi);
                        float startAngle;
                        if (startPoiItem != null) {
                            startAngle = resolveBearing(new NaviLatLng(startPoiItem.getLatLonPoint().getLatitude(), startPoiItem.getLatLonPoint().getLongitude()), fromPoi.getDirection());
                        }
                        else {
                            // An unresolved start that has a POI id posts the start error, yet the
                            // calculation continues with a null start. A start without an id is
                            // simply left out.
                            if (fromPoi != null && !TextUtils.isEmpty(fromPoi.getPoiId())) {
                                AMapCalcRouteResult amapCalcRouteResult = batchSearchPoi;
                                if (batchSearchPoi == null) {
                                    amapCalcRouteResult = new AMapCalcRouteResult(3);
                                    final String errorDescription = "起点不在支持范围内";
                                    amapCalcRouteResult.setErrorDescription(errorDescription);
                                    amapCalcRouteResult.setRouteRequestId(0);
                                }
                                callbackErrorCode(amapCalcRouteResult);
                            }
                            startAngle = 0.1111f;
                        }
                        final CorePoiInfo corePoiInfo = toCorePoiInfo(startPoiItem, startAngle);
                        final CorePoiInfo corePoiInfo2 = toCorePoiInfo(endPoiItem, 0.1111f);
                        final List<PoiItem> wayPoiItems = getWayPoiItems(wayPois);
                        int wayCount = 0;
                        if (wayPoiItems != null) {
                            wayCount = wayPoiItems.size();
                        }
                        ArrayList<CorePoiInfo> wayPoiInfos = null;
                        if (wayCount > 0) {
                            wayPoiInfos = new ArrayList<CorePoiInfo>();
                            // At most 16 way points are converted. wayPoiInfos stays null when
                            // there are none, so the engine receives null rather than an empty
                            // list.
                            for (int i = 0; i < wayCount && i < 16; ++i) {
                                wayPoiInfos.add(toCorePoiInfo(wayPoiItems.get(i), 0.1111f));
                            }
                        }
                        // No success message is posted here; only routeMode changes when the
                        // engine accepts.
                        if (!NaviController.this.destroyed && NaviController.this.coreManager.calculateTravelRoute(travelType, corePoiInfo, wayPoiInfos, corePoiInfo2, strategy)) {
                            NaviController.this.routeMode = mapRouteType(travelType);
                        }
                    }
                    else {
                        // End unresolved: the search error is reported if there was one; otherwise
                        // error 6, with the message that the end point is outside the supported
                        // area.
                        AMapCalcRouteResult amapCalcRouteResult2 = batchSearchPoi;
                        if (batchSearchPoi == null) {
                            amapCalcRouteResult2 = new AMapCalcRouteResult(6);
                            amapCalcRouteResult2.setErrorDescription("终点不在支持范围内");
                            amapCalcRouteResult2.setRouteRequestId(0);
                        }
                        callbackErrorCode(amapCalcRouteResult2);
                    }
                }
                catch (Throwable t) {
                    t.printStackTrace();
                    de_2.a(t, "A8C", "calculateTravelRoute POI");
                    final AMapCalcRouteResult amapCalcRouteResult3 = new AMapCalcRouteResult(19);
                    amapCalcRouteResult3.setErrorDescription("引擎返回失败");
                    callbackErrorCode(amapCalcRouteResult3);
                }
                finally {
                    synchronized (NaviController.this.calcLock) {
                        NaviController.this.travelCalculating = false;
                    }
                }
            }
        });
        return true;
    }
    
    /**
     * Returns null for null input. Copies the POI id, location, entrance, type code, parent id and
     * title. startAngle is set only when it is not the 0.1111f marker; otherwise the CorePoiInfo
     * default remains. A failure midway returns the partly filled record.
     */
    private CorePoiInfo toCorePoiInfo(final PoiItem poiItem, final float startAngle) {
        if (poiItem == null) {
            return null;
        }
        final CorePoiInfo corePoiInfo = new CorePoiInfo();
        try {
            corePoiInfo.mid = poiItem.getPoiId();
            if (poiItem.getLatLonPoint() != null) {
                corePoiInfo.locPoint = new NaviLatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
            }
            if (poiItem.getEnter() != null) {
                corePoiInfo.enterLocPoint = new NaviLatLng(poiItem.getEnter().getLatitude(), poiItem.getEnter().getLongitude());
            }
            corePoiInfo.typeCode = poiItem.getTypeCode();
            corePoiInfo.parentID = poiItem.getParentid();
            corePoiInfo.name = poiItem.getTitle();
            if (startAngle != 0.1111f) {
                corePoiInfo.startAngle = startAngle;
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
        return corePoiInfo;
    }
    
    /**
     * Same as toCorePoiInfo for a bare coordinate: only the location and, when known, the angle
     * are set.
     */
    private CorePoiInfo toCorePoiInfoFromLatLng(final NaviLatLng naviLatLng, final float startAngle) {
        if (naviLatLng == null) {
            return null;
        }
        final CorePoiInfo corePoiInfo = new CorePoiInfo();
        try {
            corePoiInfo.locPoint = new NaviLatLng(naviLatLng.getLatitude(), naviLatLng.getLongitude());
            if (startAngle != 0.1111f) {
                corePoiInfo.startAngle = startAngle;
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
        return corePoiInfo;
    }
    
    /**
     * handler is not null-checked here, unlike in addInterceptListener, so this method and the
     * other unchecked add and remove methods throw after destroy.
     */
    public void addNaviListener(final AMapNaviListener amapNaviListener) {
        this.handler.addListener(amapNaviListener);
    }
    
    public void removeNaviListener(final AMapNaviListener amapNaviListener) {
        this.handler.removeListener(amapNaviListener);
    }
    
    public void addInterceptListener(final InterceptListener interceptListener) {
        if (this.handler != null) {
            try {
                this.handler.addListener(interceptListener);
            }
            catch (Throwable t) {
                t.printStackTrace();
                de_2.a(t, "AMapNaviCore", "addAMapNaviInterceptListener");
            }
        }
    }
    
    public void removeInterceptListener(final InterceptListener interceptListener) {
        if (this.handler != null) {
            try {
                this.handler.removeListener(interceptListener);
            }
            catch (Throwable t) {
                t.printStackTrace();
                de_2.a(t, "AMapNaviCore", "addAMapNaviInterceptListener");
            }
        }
    }
    
    public void addParallelRoadListener(final ParallelRoadListener parallelRoadListener) {
        this.handler.addListener(parallelRoadListener);
    }
    
    public void removeParallelRoadListener(final ParallelRoadListener parallelRoadListener) {
        this.handler.removeListener(parallelRoadListener);
    }
    
    public void addAimlessModeListener(final AimlessModeListener aimlessModeListener) {
        this.handler.addListener(aimlessModeListener);
    }
    
    public void removeAimlessModeListener(final AimlessModeListener aimlessModeListener) {
        this.handler.removeListener(aimlessModeListener);
    }
    
    public void addTtsListener(final TTSPlayListener ttsPlayListener) {
        // Delegates to sensorSource, which destroy sets to null.
        this.sensorSource.b(ttsPlayListener);
    }
    
    public void removeTtsListener(final TTSPlayListener ttsPlayListener) {
        this.sensorSource.a(ttsPlayListener);
    }
    
    public void setOnlineCarHailingXML(final String onlineCarHailingXML) {
        if (this.coreManager != null) {
            this.coreManager.setOnlineCarHailingXML(onlineCarHailingXML);
        }
    }
    
    public void setCalRouteRestriction(final int type, final boolean enable, final int value) {
        if (this.coreManager != null) {
            this.coreManager.setCalRouteRestriction(type, enable, value);
        }
    }
    
    public void setEscortInfo(final long escortInfo) {
        if (this.coreManager != null) {
            this.coreManager.setEscortInfo(escortInfo);
        }
    }
    
    public void setLocNmeaInfo(final long tickTime, final String nmea) {
        // Forwards one NMEA sentence with its tick time to the engine.
        if (this.coreManager != null) {
            this.coreManager.setLocNmeaInfo(tickTime, nmea);
        }
    }
    
    public static boolean isOptRecordEnable() {
        // Static flag read by the constructor; false until an enableInnerOptRecord call succeeds.
        return NaviController.innerOptRecordEnable;
    }
    
    public void setMultiPathsNaviMode(final boolean multiPathsNaviMode) {
        if (this.coreManager != null) {
            this.coreManager.setMultiPathsNaviMode(multiPathsNaviMode);
        }
    }
    
    public void setDriveRecalculateType(final int driveRecalculateType) {
        if (this.coreManager != null) {
            try {
                this.coreManager.setDriveRecalculateType(driveRecalculateType);
            }
            catch (Throwable t) {
                t.printStackTrace();
                de_2.a(t, "AMapNaviCore", "setDriveRecalculateType");
            }
        }
    }
    
    public void setTruckMultiPathsNaviMode(final boolean truckMultiPathsNaviMode) {
        if (this.coreManager != null) {
            this.coreManager.setTruckMultiPathsNaviMode(truckMultiPathsNaviMode);
        }
    }
    
    /**
     * Same token check as enableInnerOptRecord, but it sets no static flag, so it affects only
     * this instance's engine. A null token throws NullPointerException.
     */
    public void enableTrafficSignal(final String token) {
        if (token.equals(ad.b(this.trafficSignalToken))) {
            this.coreManager.setTrafficSignalEnable(true);
        }
    }
}
