/*
 * Serves the navigation core's Eyrie observer callbacks for one NaviEyrieView. It turns resource
 * ids into asset bytes or texture pixels, copies engine camera states onto the view's AMap, and
 * forwards highlight, cross-image, speed-segment, destroy and refresh-rate events to the view.
 * Resource ids are resolved through NaviEyrieView.resourceIdImages, which maps an id to a base
 * file name used for .dat assets, drawables and SVG assets alike. setMapStatus is the busiest
 * path: it reads the view's show mode, size and zoom settings, builds a CameraPosition, then moves
 * or animates the camera and logs diagnostics through NaviFullLinkLog at a throttled rate. Most
 * callbacks catch failures and return null or print a stack trace rather than throw back into the
 * core.
 */
package com.amap.api.navi.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;

import com.amap.api.col._3nsl.a8;
import com.amap.api.col._3nsl.g0;
import com.amap.api.col._3nsl.nc;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.custom.NaviEyrieView;
import com.autonavi.ae.eyrie.ResourceWrapper;
import com.autonavi.ae.eyrie.TextureWrapper;
import com.autonavi.ae.maps.CoreMapOperatorStatus;
import com.autonavi.ae.svg.SVG;
import com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieObserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Keeps per-view state between callbacks: the last cross-image visibility forwarded, and the
 * counter and timestamp that throttle setMapStatus logging.
 */
public class EyrieViewObserver implements AMapNaviCoreEyrieObserver {
    /**
     * Starts false, so a first hide request is dropped while a first show request is forwarded.
     */
    private boolean crossImageShown = false;
    private Context context;
    /**
     * Wall-clock time of the last logged setMapStatus call; it is 0 until the first log and is
     * updated only when a call is actually logged.
     */
    private long lastStatusTime;
    /**
     * Counts every setMapStatus call that gets past the view and show-mode check; only the log
     * throttle reads it.
     */
    private int mapStatusCount;
    private NaviEyrieView naviView;

    public EyrieViewObserver(Context context, NaviEyrieView naviEyrieView) {
        this.context = context;
        this.naviView = naviEyrieView;
    }

    @Override // com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieObserver
    public ResourceWrapper loadAssetXmlData(String str) {
        try {
            ResourceWrapper resourceWrapper = new ResourceWrapper();
            // Builds a relative path such as eyrie/cloudres/<name>.xml (File.separator is / on
            // Android) and stores whatever g0.a returns for it; any exception yields null.
            resourceWrapper.data = g0.a(this.context, "eyrie/cloudres" + File.separator + str + ".xml");
            return resourceWrapper;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override // com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieObserver
    public ResourceWrapper loadResourceData(int i, int i2) {
        try {
            ResourceWrapper resourceWrapper = new ResourceWrapper();
            // Language types 0 and 1 select the zh-Hans folder and every other value selects en;
            // the folder only affects the two speed animation ids below.
            int languageType = nc.c();
            String str;
            if (languageType == 0 || languageType == 1) {
                str = "zh-Hans";
            } else {
                str = "en";
            }
            // This id sets data and falls through to the shared return at the end; every other id
            // picks a path, loads it and returns at once.
            if (220001 == i2) {
                resourceWrapper.data = g0.a(this.context, "eyrie/lottie_overspeed_pulse.zip");
            } else {
                if (220002 == i2) {
                    str = "eyrie/" + str + File.separator + "lottie_navispeed.zip";
                } else if (220008 == i2) {
                    str = "eyrie/" + str + File.separator + "lottie_navispeed_night.zip";
                } else if (171034 == i2) {
                    str = "eyrie/lottie_traffic_light_dy_con.zip";
                } else {
                    // Any other id is looked up by name, so a mapped name foo gives eyrie/foo.dat;
                    // the language folder chosen above is overwritten and not used.
                    str = "eyrie" + File.separator + NaviEyrieView.resourceIdImages.get(i2) + ".dat";
                }
                resourceWrapper.data = g0.a(this.context, str);
                return resourceWrapper;
            }
            return resourceWrapper;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override // com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieObserver
    public ResourceWrapper loadResourceInfo(int i, int i2, int i3) {
        try {
            // The payload is the path string eyrie/<name>.dat encoded in the platform default
            // charset, not the file's contents; an id with no mapped name, or an empty one, gives
            // null.
            String str = NaviEyrieView.resourceIdImages.get(i3);
            if (!TextUtils.isEmpty(str)) {
                ResourceWrapper resourceWrapper = new ResourceWrapper();
                resourceWrapper.data = ("eyrie" + File.separator + str + ".dat").getBytes();
                return resourceWrapper;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override // com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieObserver
    public TextureWrapper loadTextureData(int i, int i2) {
        // Both streams are declared outside the try so the finally block can close whichever ones
        // were opened, on success or on failure.
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            // An id missing from the map gives a null name, which skips the suffix check and then
            // returns null through the isEmpty test.
            String str = NaviEyrieView.resourceIdImages.get(i2);
            // The "_en" variant is used only when the app language is non-zero and the id is
            // listed in i18nResourceNames. That list holds ids as strings.
            if (str != null && AMapNavi.getAppLang() != 0
                    && NaviEyrieView.i18nResourceNames.contains(String.valueOf(i2))) {
                str = str + "_en";
            }
            if (TextUtils.isEmpty(str)) {
                return null;
            }
            // The name, including any _en suffix, is looked up as a drawable in the
            // com.amap.api.navi package; getIdentifier returns 0 when there is no such drawable,
            // which sends control to the SVG fallback.
            int identifier = a8.b(this.context).getIdentifier(str, "drawable", "com.amap.api.navi");
            if (identifier <= 0) {
                // No drawable resource: render the SVG asset into raw pixels instead
                SVG svg = SVG.getFromAsset(this.context.getAssets(), "svg/" + str + ".svg");
                Bitmap svgBitmap;
                if (svg != null) {
                    Picture picture = svg.renderToPicture(null);
                    Drawable drawable = new PictureDrawable(picture);
                    // The bitmap takes the picture's intrinsic size; a size of 0 makes
                    // createBitmap throw, and the outer catch turns that into null.
                    svgBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                            Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(svgBitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                } else {
                    svgBitmap = null;
                }
                if (svgBitmap != null) {
                    // ARGB_8888 uses 4 bytes per pixel, so a 24x24 icon fills a 2304-byte buffer
                    // of uncompressed pixels; this raw path sets type 4, and the drawable path
                    // below sets type 0.
                    ByteBuffer byteBuffer = ByteBuffer.allocate(svgBitmap.getByteCount());
                    svgBitmap.copyPixelsToBuffer(byteBuffer);
                    byte[] pixels = byteBuffer.array();
                    TextureWrapper textureWrapper = new TextureWrapper();
                    textureWrapper.width = svgBitmap.getWidth();
                    textureWrapper.height = svgBitmap.getHeight();
                    textureWrapper.data = pixels;
                    textureWrapper.scale = 1.0f;
                    textureWrapper.type = 4;
                    // The pixels already sit in the buffer's backing array, so the bitmap can be
                    // recycled before the wrapper is returned.
                    svgBitmap.recycle();
                    ((Buffer) byteBuffer).clear();
                    return textureWrapper;
                }
                return null;
            }
            TypedValue typedValue = new TypedValue();
            inputStream = a8.b(this.context).openRawResource(identifier, typedValue);
            // The drawable is decoded and then re-encoded as PNG at quality 100, so this path
            // hands over PNG bytes rather than raw pixels.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            byte[] png = outputStream.toByteArray();
            // The scale is screen dpi over resource dpi. For example, a 160 dpi resource on a 480
            // dpi screen gives 480 / 160 = 3.0, while a no-density resource (mapped to 0) or a
            // missing densityDpi gives 1.0.
            int density = typedValue.density;
            // 0 means default density, 0xFFFF means no density
            if (density == 0) {
                density = 160;
            } else if (density == 65535) {
                density = 0;
            }
            DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
            int densityDpi;
            if (displayMetrics != null) {
                densityDpi = displayMetrics.densityDpi;
            } else {
                densityDpi = 0;
            }
            float scale = densityDpi > 0 && density > 0 ? (float) densityDpi / density : 1.0f;
            TextureWrapper textureWrapper = new TextureWrapper();
            textureWrapper.width = bitmap.getWidth();
            textureWrapper.height = bitmap.getHeight();
            textureWrapper.data = png;
            textureWrapper.scale = scale;
            textureWrapper.type = 0;
            bitmap.recycle();
            return textureWrapper;
        } catch (Throwable th) {
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override // com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieObserver
    public void naviEventTypeHighlightChange(long j, int i) {
        try {
            // The engine's two values go to the view unchanged; any throw from the view is printed
            // and swallowed.
            this.naviView.notifyNaviRouteHighlight(j, i);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override // com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieObserver
    public void onDestroyMapView(long j) {
        // Passes the engine's long argument to destroyForEngine only when a view is attached; no
        // catch surrounds this call, unlike most callbacks here.
        NaviEyrieView naviEyrieView = this.naviView;
        if (naviEyrieView != null) {
            naviEyrieView.destroyForEngine(j);
        }
    }

    @Override // com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieObserver
    public void setMapStatus(CoreMapOperatorStatus coreMapOperatorStatus) {
        try {
            double mapCenterLon = coreMapOperatorStatus.mapCenterLon;
            double mapCenterLat = coreMapOperatorStatus.mapCenterLat;
            float screenAnchorX = coreMapOperatorStatus.screenAnchorX;
            float screenAnchorY = coreMapOperatorStatus.screenAnchorY;
            float mapAngle = coreMapOperatorStatus.mapAngle;
            float cameraDegree = coreMapOperatorStatus.cameraDegree;
            float mapLevel = coreMapOperatorStatus.mapLevel;
            int duration = coreMapOperatorStatus.duration;
            boolean isMapCenterValid = coreMapOperatorStatus.isMapCenterValid;
            boolean isMapProjectValid = coreMapOperatorStatus.isMapProjectValid;
            boolean isMapAngleValid = coreMapOperatorStatus.isMapAngleValid;
            boolean isCameraDegreeValid = coreMapOperatorStatus.isCameraDegreeValid;
            boolean isMapLevelValid = coreMapOperatorStatus.isMapLevelValid;
            NaviEyrieView naviEyrieView = this.naviView;
            // With no view, or show mode 3, the map is left untouched and the call is not counted
            // for logging.
            if (naviEyrieView == null || 3 == naviEyrieView.getShowMode()) {
                return;
            }
            AMap map = this.naviView.getMap();
            // A valid projection turns the anchor fractions into pixels. On a 1080x1920 view,
            // anchors 0.5 and 0.75 give the point (540, 1440).
            if (coreMapOperatorStatus.isMapProjectValid) {
                map.setPointToCenter((int) (this.naviView.getWidth() * coreMapOperatorStatus.screenAnchorX), (int) (this.naviView.getHeight() * coreMapOperatorStatus.screenAnchorY));
            }
            // The current camera supplies the bearing, tilt and zoom for any field the engine
            // marks as invalid.
            CameraPosition cameraPosition = map.getCameraPosition();
            this.mapStatusCount++;
            long currentTimeMillis = System.currentTimeMillis();
            int statusCount = this.mapStatusCount;
            boolean isMainThread = true;
            // Log the first few calls, then at most once every 3 seconds
            boolean shouldLog = statusCount <= 5 || currentTimeMillis - this.lastStatusTime > 3000;
            if (shouldLog) {
                this.lastStatusTime = currentTimeMillis;
            }
            if (shouldLog) {
                StringBuilder sb = new StringBuilder();
                sb.append("CarPosDiag ");
                StringBuilder sb2 = new StringBuilder();
                sb2.append("setMapStatus ");
                StringBuilder sb3 = new StringBuilder();
                sb3.append("thread=");
                sb3.append(Thread.currentThread().getName());
                sb3.append(", mainThread=");
                // mainThread is reported true only when the calling thread's looper is the main
                // looper.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    isMainThread = false;
                }
                sb3.append(isMainThread);
                sb2.append(sb3.toString());
                sb2.append(", showMode=" + this.naviView.getShowMode());
                sb2.append(", eyrieSize=" + this.naviView.getWidth() + "x" + this.naviView.getHeight());
                sb2.append(", mapCenter=" + coreMapOperatorStatus.mapCenterLat + "," + coreMapOperatorStatus.mapCenterLon);
                sb2.append(", mapCenterValid=" + coreMapOperatorStatus.isMapCenterValid);
                sb2.append(", screenAnchor=" + coreMapOperatorStatus.screenAnchorX + "," + coreMapOperatorStatus.screenAnchorY);
                sb2.append(", screenAnchorValid=" + coreMapOperatorStatus.isMapProjectValid);
                sb2.append(", screenAnchorPx=" + ((int) (this.naviView.getWidth() * coreMapOperatorStatus.screenAnchorX)) + "," + ((int) (this.naviView.getHeight() * coreMapOperatorStatus.screenAnchorY)));
                sb2.append(", mapAngle=" + coreMapOperatorStatus.mapAngle);
                sb2.append(", mapAngleValid=" + coreMapOperatorStatus.isMapAngleValid);
                sb2.append(", cameraDegree=" + coreMapOperatorStatus.cameraDegree);
                sb2.append(", cameraDegreeValid=" + coreMapOperatorStatus.isCameraDegreeValid);
                sb2.append(", mapLevel=" + coreMapOperatorStatus.mapLevel);
                sb2.append(", mapLevelValid=" + coreMapOperatorStatus.isMapLevelValid);
                sb2.append(", duration=" + coreMapOperatorStatus.duration);
                sb2.append(", oldCamera=" + (cameraPosition == null ? "null" : cameraPosition.target + "," + cameraPosition.zoom + "," + cameraPosition.bearing + "," + cameraPosition.tilt));
                sb2.append(", " + describeView("eyrieView", this.naviView));
                sb.append(sb2.toString());
                NaviFullLinkLog.logWithTag("AMapEyrieViewObserverImpl", sb.toString());
            }
            CameraPosition.Builder builder = CameraPosition.builder();
            // The target is set only when the engine's center is valid; bearing and tilt instead
            // fall back to the current camera values.
            if (coreMapOperatorStatus.isMapCenterValid) {
                builder.target(new LatLng(coreMapOperatorStatus.mapCenterLat, coreMapOperatorStatus.mapCenterLon));
            }
            if (coreMapOperatorStatus.isMapAngleValid) {
                builder.bearing(coreMapOperatorStatus.mapAngle);
            } else {
                builder.bearing(cameraPosition.bearing);
            }
            if (coreMapOperatorStatus.isCameraDegreeValid) {
                builder.tilt(coreMapOperatorStatus.cameraDegree);
            } else {
                builder.tilt(cameraPosition.tilt);
            }
            // Zoom is chosen in this order. In show mode 1 with auto zoom off, the view's own zoom
            // always wins. Otherwise a valid engine level is used, clamped to the view options'
            // auto-zoom range while travel is active in show mode 1, so level 19 with a range of
            // 14 to 18 becomes 18. In all other cases the current zoom is kept.
            float zoom = cameraPosition.zoom;
            if (!this.naviView.isAutoZoom() && this.naviView.getShowMode() == 1) {
                zoom = this.naviView.getZoom();
            } else if (coreMapOperatorStatus.isMapLevelValid) {
                zoom = coreMapOperatorStatus.mapLevel;
                if (this.naviView.isAutoZoom() && this.naviView.isTravelActive() && this.naviView.getViewOptions() != null && this.naviView.getShowMode() == 1) {
                    zoom = Math.max(this.naviView.getViewOptions().getMinAutoZoom(), Math.min(this.naviView.getViewOptions().getMaxAutoZoom(), zoom));
                }
            }
            builder.zoom(zoom);
            // A positive duration animates the camera; postBeginAnimation is balanced by
            // postEndAnimation, which runs whether the animation is cancelled or finishes.
            if (coreMapOperatorStatus.duration > 0) {
                this.naviView.postBeginAnimation();
                map.animateCamera(CameraUpdateFactory.newCameraPosition(builder.build()), coreMapOperatorStatus.duration, new AMap.CancelableCallback() {
                    @Override // com.amap.api.maps.AMap.CancelableCallback
                    public void onCancel() {
                        EyrieViewObserver.this.naviView.postEndAnimation();
                    }

                    @Override // com.amap.api.maps.AMap.CancelableCallback
                    public void onFinish() {
                        EyrieViewObserver.this.naviView.postEndAnimation();
                    }
                });
                return;
            }
            // A zero or negative duration moves the camera at once, with no begin or end
            // notifications sent to the view.
            map.moveCamera(CameraUpdateFactory.newCameraPosition(builder.build()));
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override // com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieObserver
    public void showOrHideCrossImage(boolean z) {
        try {
            // Repeated requests for the same visibility are dropped, so the view hears only about
            // changes; the state is recorded even when no view is attached.
            if (this.crossImageShown == z) {
                return;
            }
            this.crossImageShown = z;
            NaviEyrieView naviEyrieView = this.naviView;
            if (naviEyrieView != null) {
                naviEyrieView.notifyCrossImageVisibility(z);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override // com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieObserver
    public void speedViewShowOrHideIntervalSegment(boolean z, float f) {
        try {
            NaviEyrieView naviEyrieView = this.naviView;
            if (naviEyrieView != null) {
                // The visibility flag and float value are forwarded unchanged; throws from the
                // view are printed and swallowed.
                naviEyrieView.notifySpeedSegment(z, f);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * No animation state is kept in this observer, so this does nothing.
     */
    @Override // com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieObserver
    public void removeAllAnimations(boolean z) {
    }

    /**
     * Returns a constant; nothing in this observer counts animations.
     */
    @Override // com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieObserver
    public int getAnimCount() {
        return 0;
    }

    @Override // com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieObserver
    public boolean isInAnimation() {
        return false;
    }

    /**
     * Builds a one-line diagnostic string with the view's class, attachment, display, size, layout
     * and screen position, translation, scale, visibility and whether it has a window token; a
     * null view gives <name>=null.
     */
    private String describeView(String str, View view) {
        Display display;
        if (view == null) {
            return str + "=null";
        }
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        // getDisplay needs API 17 and isAttachedToWindow needs API 19; on older devices displayId
        // is logged as -1 and attached as false.
        if (Build.VERSION.SDK_INT >= 17) {
            display = view.getDisplay();
        } else {
            display = null;
        }
        return str + "{class=" + view.getClass().getName() + ", attached=" + (Build.VERSION.SDK_INT >= 19 ? view.isAttachedToWindow() : false) + ", displayId=" + (display == null ? -1 : display.getDisplayId()) + ", size=" + view.getWidth() + "x" + view.getHeight() + ", pos=" + view.getLeft() + "," + view.getTop() + ", screen=" + iArr[0] + "," + iArr[1] + ", translation=" + view.getTranslationX() + "," + view.getTranslationY() + ", scale=" + view.getScaleX() + "," + view.getScaleY() + ", visibility=" + view.getVisibility() + ", windowToken=" + (view.getWindowToken() != null) + "}";
    }

    @Override // com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieObserver
    public void requireMapRefresh(int i) {
        // The engine's int argument goes straight to setRenderFps; nothing happens when the view
        // or its map is missing.
        NaviEyrieView naviEyrieView = this.naviView;
        if (naviEyrieView != null && naviEyrieView.getMap() != null) {
            this.naviView.getMap().setRenderFps(i);
        }
    }
}
