/*
 * Draws a driving route from an AMap DrivePath onto a map, together with start, end, per-step and
 * through-point markers. The constructor converts the endpoints and loads the route textures.
 * addToMap then walks the path's steps into one PolylineOptions, gathers their TMC segments and
 * places the markers. It draws either the plain line or, when colourful mode is on and TMC data
 * exists, a coloured line built by colorWayUpdate. Through-point markers are kept in a list so
 * their visibility can be switched and removeFromMap can take them off again; static helpers
 * resize bitmaps, measure distance and find a point along a line.
 */
package com.galnevex.mjsj.activity.site;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.bg.baseutillib.tool.LogUtils;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.utils.AMapUtil;
import com.galnevex.mjsj.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteOverlay extends RouteOverlay {
    private DrivePath drivePath;
    /**
     * Also widens the camera bounds in getLatLngBounds; addThroughPointMarker skips null entries.
     */
    private List<LatLonPoint> throughPointList;//途径点
    /**
     * Markers created for through points, kept so setThroughPointIconVisibility and removeFromMap
     * can reach them after drawing.
     */
    private List<Marker> throughPointMarkerList = new ArrayList<Marker>();
    /**
     * Remembered so markers created later by addThroughPointMarker start with the last requested
     * visibility.
     */
    private boolean throughPointMarkerVisible = true;
    /**
     * When true and the steps carry TMC data, addToMap draws the coloured polyline instead of the
     * plain one.
     */
    private boolean isColorfulline = true;
    /**
     * Rebuilt on every addToMap call from the TMC lists of all steps, in step order.
     */
    private List<TMC> tmcs;
    /**
     * Built only by colorWayUpdate, so it stays null until a route with TMC data has been drawn.
     */
    private PolylineOptions mPolylineOptionscolor;
    private PolylineOptions mPolylineOptions;
    private Context mContext;
    /**
     * Collects every step point, without the start and end points, and is replaced on each
     * addToMap call.
     */
    private List<LatLng> mLatLngsOfPath;

    /**
     * The texture descriptors are loaded here, so setDefaultRoute has to follow the constructor to
     * take effect.
     */
    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path,
                               LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPointList) {
        super(context);
        this.mContext = context;
        this.mAMap = amap;
        this.drivePath = path;
        startPoint = AMapUtil.convertToLatLng(start);
        endPoint = AMapUtil.convertToLatLng(end);
        this.throughPointList = throughPointList;
        initBitmapDescriptor();
    }

    public void setIsColorfulline(boolean isColorfulline) {
        this.isColorfulline = isColorfulline;
    }

    /**
     * Route width in pixels, passed to both polylines; a width of 0 makes addToMap draw nothing.
     */
    private float mWidth = 32;

    @Override
    public float getRouteWidth() {
        return mWidth;
    }

    public void setRouteWidth(float mWidth) {
        this.mWidth = mWidth;
    }

    public void addToMap() {
        // The options are rebuilt before the early returns, so each call starts from an empty
        // point list instead of appending to the previous route; the current width and default
        // texture are read at this moment.
        initPolylineOptions();
        try {
            if (mAMap == null) {
                return;
            }
            if (mWidth == 0 || drivePath == null) {
                return;
            }
            mLatLngsOfPath = new ArrayList<LatLng>();
            List<DriveStep> drivePaths = drivePath.getSteps();
            // Points go in the order start, every step's points in step order, then end, so the
            // line reaches the exact endpoints even when the first and last step points differ
            // from them.
            mPolylineOptions.add(startPoint);
            tmcs = new ArrayList<TMC>();
            for (int i = 0; i < drivePaths.size(); i++) {
                DriveStep driveStep = drivePaths.get(i);
                List<LatLonPoint> latlonPoints = driveStep.getPolyline();
                List<TMC> tmcList = driveStep.getTMCs();
                tmcs.addAll(tmcList);
                // The first point of each step anchors that step's station marker, whose info
                // window shows the road and the instruction.
                LatLng mMarkerOption = convertToLatLng(latlonPoints.get(0));
                addDrivingStationMarkers(driveStep, mMarkerOption);
                for (LatLonPoint latlon : latlonPoints) {
                    mPolylineOptions.add(convertToLatLng(latlon));
                    mLatLngsOfPath.add(convertToLatLng(latlon));
                }
            }
            mPolylineOptions.add(endPoint);
            // Old start and end markers are removed and nulled before addStartAndEndMarker, so
            // calling addToMap again leaves no duplicates.
            if (startMarker != null) {
                startMarker.remove();
                startMarker = null;

            }
            if (endMarker != null) {
                endMarker.remove();
                endMarker = null;

            }
            addStartAndEndMarker();
            addThroughPointMarker();
            LogUtils.e("jsh", "tmcs:" + tmcs.size());
            // A route without any TMC data falls back to the plain line even in colourful mode,
            // because mPolylineOptionscolor is only built from TMC segments.
            if (isColorfulline && tmcs.size() > 0) {
                colorWayUpdate(tmcs);
                showcolorPolyline();
            } else {
                showPolyline();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void initPolylineOptions() {
        mPolylineOptions = null;
        mPolylineOptions = new PolylineOptions();
        mPolylineOptions.width(getRouteWidth());
        mPolylineOptions.setCustomTexture(getDefaultRoute());
    }

    private int driveColor = Color.parseColor("#4FC479");

    @Override
    public int getDriveColor() {
        return driveColor;
    }

    /**
     * Returns this so colour setting can be chained after the constructor.
     */
    public DrivingRouteOverlay setDriveColor(int color) {
        driveColor = color;
        return this;
    }

    Polyline mPolyline;

    private void showLine(List<LatLng> latlon) {
        try {
            Bitmap bitmap = resizeImage(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.amap_route_color_texture_10_arrow), 16, 64);//组装BitmapDescriptor需要的Bitmap
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);

            List<BitmapDescriptor> listDescriptor = new ArrayList<>();
            listDescriptor.add(bitmapDescriptor);
            List<Integer> listbit = new ArrayList<>();
            for (int i = 0; i < listDescriptor.size(); i++) {
                listbit.add(i);
            }
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.addAll(latlon).width(Utils.dp2px(mContext, 10))
                    .setCustomTexture(bitmapDescriptor)
                    .setCustomTextureIndex(listbit).setUseTexture(true)
                    .color(Color.argb(255, 1, 1, 1));
            mPolyline = mAMap.addPolyline(polylineOptions);



        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按照给定的宽高缩放图片
     */
    public static Bitmap resizeImage(Bitmap bitmap, int w, int h) {
        Bitmap BitmapOrg = bitmap;

        if (BitmapOrg != null) {

            int width = BitmapOrg.getWidth();
            int height = BitmapOrg.getHeight();
            int newWidth = w;
            int newHeight = h;

            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            // The last argument turns on filtering, which smooths the scaled pixels.
            Bitmap resizedBitmap = Bitmap.createBitmap(BitmapOrg, 0, 0, width,
                    height, matrix, true);
            return resizedBitmap;
        }
        return null;
    }


    /**
     * 绘制路线
     */
    private void showPolyline() {
        addPolyLine(mPolylineOptions);
    }

    /**
     * 绘制分段颜色路线
     */
    private void showcolorPolyline() {

        addPolyLine(mPolylineOptionscolor);
    }

    /**
     * 获取colorList
     */
    private void colorWayUpdate(List<TMC> tmcSection) {
        if (mAMap == null) {
            return;
        }
        if (tmcSection != null && tmcSection.size() > 0) {
            mPolylineOptionscolor = null;
            mPolylineOptionscolor = new PolylineOptions();
            mPolylineOptionscolor.width(getRouteWidth());
            List<Integer> colorList = new ArrayList<Integer>();
            List<BitmapDescriptor> bitmapDescriptors = new ArrayList<BitmapDescriptor>();
            List<LatLng> latLngs = new ArrayList<LatLng>();
            List<Integer> throughPointList = new ArrayList<>();
            int pointForLineColor = 0;
            // The first gap, from the start point to the first TMC point, uses the drive colour
            // and the default texture.
            latLngs.add(startPoint);
            latLngs.add(AMapUtil.convertToLatLng(tmcSection.get(0).getPolyline().get(0)));
            colorList.add(getDriveColor());
            bitmapDescriptors.add(defaultRoute);
            throughPointList.add(0);
            pointForLineColor++;
            throughPointList.add(pointForLineColor);
            for (int i = 0; i < tmcSection.size(); i++) {
                TMC trafficStatus = tmcSection.get(i);
                int  color = getcolor(trafficStatus.getStatus());
                BitmapDescriptor colorTraffic = getTrafficBitmapDescriptor(trafficStatus.getStatus());
                List<LatLonPoint> latLonPoints = trafficStatus.getPolyline();
                for (int j = 0; j < latLonPoints.size(); j++) {
                    // Each TMC point adds one gap entry with that segment's colour and texture;
                    // the first TMC point appears twice, once from the seed above and once here.
                    latLngs.add(AMapUtil.convertToLatLng(latLonPoints.get(j)));
                    colorList.add(color);
                    pointForLineColor++;
                    throughPointList.add(pointForLineColor);
                    bitmapDescriptors.add(colorTraffic);
                }
            }
            // The closing gap, up to the end point, goes back to the drive colour and default
            // texture, which keeps the colour and texture lists the same length.
            latLngs.add(endPoint);
            colorList.add(getDriveColor());
            bitmapDescriptors.add(defaultRoute);
            pointForLineColor++;
            throughPointList.add(pointForLineColor);
            mPolylineOptionscolor.addAll(latLngs);
            mPolylineOptionscolor.colorValues(colorList);
            mPolylineOptionscolor.setCustomTextureList(bitmapDescriptors);
        }
    }

    private BitmapDescriptor defaultRoute = null;

    public DrivingRouteOverlay setDefaultRoute(BitmapDescriptor defaultRoute) {
        this.defaultRoute = defaultRoute;
        return this;
    }

    public BitmapDescriptor getDefaultRoute() {
        if (defaultRoute == null)
            return null;
        return defaultRoute;
    }

    /**
     * Loads the route textures once per overlay; defaultRoute textures the plain line and the
     * start and end gaps of the coloured line.
     */
    private void initBitmapDescriptor() {
        defaultRoute = BitmapDescriptorFactory
                .fromResource(R.drawable.amap_route_color_texture_10_arrow);
        smoothTraffic = BitmapDescriptorFactory
                .fromResource(R.drawable.amap_route_color_texture_4_arrow);
        unknownTraffic = BitmapDescriptorFactory
                .fromResource(R.drawable.amap_route_color_texture_0_arrow);
        slowTraffic = BitmapDescriptorFactory
                .fromResource(R.drawable.amap_route_color_texture_3_arrow);
        jamTraffic = BitmapDescriptorFactory
                .fromResource(R.drawable.amap_route_color_texture_2_arrow);
        veryJamTraffic = BitmapDescriptorFactory
                .fromResource(R.drawable.amap_route_color_texture_9_arrow);
    }

    private BitmapDescriptor unknownTraffic = null;
    private BitmapDescriptor smoothTraffic = null;
    private BitmapDescriptor slowTraffic = null;
    private BitmapDescriptor jamTraffic = null;
    private BitmapDescriptor veryJamTraffic = null;


    /**
     * Returns smoothTraffic for any status.
     */
    private BitmapDescriptor getTrafficBitmapDescriptor(String status) {
        return smoothTraffic;

    }

    /**
     * Logs the status and returns the same fixed green for any status.
     */
    private int getcolor(String status) {
        LogUtils.e("jsh", "status" + status);
        return Color.parseColor("#4FC479");

    }

    public LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * 绘制驾车路线节点
     */
    private void addDrivingStationMarkers(DriveStep driveStep, LatLng latlon) {
        // nodeIconVisible, held by the base overlay, decides whether these station markers start
        // visible.
        addStationMarker(new MarkerOptions()
                .position(latlon)
                .title("方向:\n" + "道路:" + driveStep.getRoad())
                .snippet(driveStep.getInstruction()).visible(nodeIconVisible)
                .anchor(0.5f, 0.5f)
                .icon(getDriveBitmapDescriptor()));
    }

    @Override
    protected LatLngBounds getLatLngBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();

        b.include(new LatLng(startPoint.latitude, startPoint.longitude));
        b.include(new LatLng(endPoint.latitude, endPoint.longitude));
        if (throughPointList != null && throughPointList.size() > 0) {
            for (int i = 0; i < throughPointList.size(); i++) {
                b.include(new LatLng(throughPointList.get(i).getLatitude(), throughPointList.get(i).getLongitude()));
            }
        }
        return b.build();
    }

    /**
     * 设置途径点图标是否显示
     */
    public void setThroughPointIconVisibility(boolean visible) {
        try {
            throughPointMarkerVisible = visible;
            if (throughPointMarkerList != null && throughPointMarkerList.size() > 0) {
                for (int i = 0; i < throughPointMarkerList.size(); i++) {
                    throughPointMarkerList.get(i).setVisible(visible);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Each call appends new markers to throughPointMarkerList, so the earlier ones stay listed
     * until removeFromMap clears it.
     */
    private void addThroughPointMarker() {
        if (throughPointList != null && throughPointList.size() > 0) {
            for (int i = 0; i < throughPointList.size(); i++) {
                LatLonPoint latlonPoint = throughPointList.get(i);

                if (latlonPoint != null) {
                    Marker Marker = mAMap.addMarker(new MarkerOptions()
                            .position(new LatLng(latlonPoint.getLatitude(), latlonPoint.getLongitude()))
                            .visible(throughPointMarkerVisible)
                            .icon(getThroughPointBitDes())
                            .title("途经点"));
                    throughPointMarkerList.add(Marker);
                }
            }
        }

    }

    /**
     * 返回途径点图标的BitmapDescriptor
     */
    private BitmapDescriptor getThroughPointBitDes() {
        // Creates a fresh descriptor for every marker instead of caching one.
        return BitmapDescriptorFactory
                .fromResource(R.drawable.amap_through);
    }


    /**
     * 计算两点间的距离
     */
    public static int calculateDistance(LatLng geodesicPoint, LatLng latLng) {
        return calculateDistance(geodesicPoint.longitude, geodesicPoint.latitude, latLng.longitude, latLng.latitude);
    }

    /**
     * 计算两点间的距离
     */
    public static int calculateDistance(double lng1, double lat1, double lng2, double lat2) {
        double radiansAX = Math.toRadians(lng1); // A经弧度

        double radiansAY = Math.toRadians(lat1); // A纬弧度

        double radiansBX = Math.toRadians(lng2); // B经弧度

        double radiansBY = Math.toRadians(lat2); // B纬弧度

        double tmp[] = new double[3];
        tmp[0] = Math.cos(radiansAY) * Math.cos(radiansAX) - Math.cos(radiansBY) * Math.cos(radiansBX);
        tmp[1] = Math.cos(radiansAY) * Math.sin(radiansAX) - Math.cos(radiansBY) * Math.sin(radiansBX);
        tmp[2] = Math.sin(radiansAY) - Math.sin(radiansBY);


//最终结果 返回 整数值 单位 米

        return (int) (Math.asin(Math.sqrt(tmp[0] * tmp[0] + tmp[1] * tmp[1] + tmp[2] * tmp[2]) / 2) * 12742001.5798544);
    }

    /**
     * 在 from 指向 to 的方向上，取距 from 为 distance 的点
     */
    public static LatLng getPointForDis(LatLng from, LatLng to, double distance) {
        // dis is in whole metres, so points less than a metre apart count as 0 and a copy of from
        // is returned, which avoids dividing by zero.
        double dis = calculateDistance(from, to);
        if (dis == 0) {
            return new LatLng(from.latitude, from.longitude);
        }
        // Interpolates linearly in degrees: with dis 200 and distance 50, p is 0.25 and the result
        // lies a quarter of the way from from to to. A distance above dis extrapolates past to,
        // and a negative one goes behind from.
        double p = distance / dis;
        double x = p * (to.latitude - from.latitude) + from.latitude;
        double y = p * (to.longitude - from.longitude) + from.longitude;
        return new LatLng(x, y);
    }

    @Override
    public void removeFromMap() {
        try {
            // The base overlay removes its own items first; then the through-point markers are
            // removed and the list is cleared, so the next addToMap starts with an empty list.
            super.removeFromMap();
            if (throughPointMarkerList != null && throughPointMarkerList.size() > 0) {
                for (int i = 0; i < throughPointMarkerList.size(); i++) {
                    throughPointMarkerList.get(i).remove();
                }
                throughPointMarkerList.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
