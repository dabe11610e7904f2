/*
 * Shows a map of fuelling stations around a reference point and lets the user filter them by
 * province and city and by fuel type, then open a station's details, navigate to it or call it.
 * The reference point comes from the launching intent or from geocoding a picked province and
 * city. A camera change that keeps the zoom re-requests stations for the new centre through
 * SiteDao.stationForMaps, while a zoom change only redraws the cached list. setMarketData turns
 * each station into a marker whose icon, label and drawing order depend on zoom, fuel type,
 * management model and recommendation, and stores the station id in the snippet so a tap can be
 * matched back. Marker taps load details into a Sitedialog, whose buttons lead to MapDialog for
 * navigation, a phone call or a detail screen.
 */
package com.galnevex.mjsj.activity.site;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.bg.baseutillib.tool.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;
import com.lljjcoder.style.citycustome.CustomCityPicker;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.activity.login.LoginActivity;
import com.galnevex.mjsj.bean.entity.ProvinceEntity;
import com.galnevex.mjsj.bean.entity.SiteInfoEntity;
import com.galnevex.mjsj.dialog.MapDialog;
import com.galnevex.mjsj.dialog.Sitedialog;
import com.galnevex.mjsj.event.RouteListEvent;
import com.galnevex.mjsj.event.SiteListEvent;
import com.galnevex.mjsj.net.Site.SiteDao;
import com.galnevex.mjsj.net.Site.request.PlanSiteRequest;
import com.galnevex.mjsj.net.Site.request.SiteRequest;
import com.galnevex.mjsj.net.Site.response.SiteDetailRep;
import com.galnevex.mjsj.utils.ThirdPartyMapsGuide;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements LocationSource so the map can hand it a listener through activate, plus both dialog
 * listener interfaces, whose two onConfirmDialogButtonClick overloads differ only in the type of
 * their third parameter.
 */
public class PlanActivity extends RvBaseActivity implements LocationSource, Sitedialog.DialogButtonClickListener, MapDialog.DialogButtonClickListener {
    @BindView(R.id.mapView)
    MapView mapView;

    /**
     * Reference point, first read from the intent extras and later replaced by the geocoded centre
     * of a picked city in getLatlon. It is the locate button's target, the start point for
     * navigation, and the value sent as the request's perLatitude/perLongitude.
     */
    private double latitude, longitude;

    // 地图的缩放比例
    private float getZoomB = 10;

    /**
     * Fetched once from mapView after mapView.onCreate; every marker, camera move and listener
     * goes through it.
     */
    private AMap aMap;

    MyLocationStyle myLocationStyle;
    @BindView(R.id.ivroud)
    ImageView ivroud;
    private String image = "https://a.amap.com/jsapi_demos/static/demo-center/icons/poi-marker-default.png";
    @BindView(R.id.tv_dqsx)
    TextView tv_dqsx;
    @BindView(R.id.tv_lwzj)
    TextView tv_lwzj;
    @BindView(R.id.line_dqsx)
    TextView line_dqsx;
    @BindView(R.id.line_lwzj)
    TextView line_lwzj;
    @BindView(R.id.line_site_map)
    TextView line_site_map;
    /**
     * Province and city ids picked in selectCity and sent with every station request; both stay
     * null until a city is picked, and cid becomes an empty id when the leading 全部 city entry is
     * chosen.
     */
    private String pid, cid;
    @BindView(R.id.tv_site_map)
    TextView tv_site_map;

    /**
     * Two separate picker instances, so the city wheel and the fuel-type wheel each keep their own
     * config and selection listener.
     */
    private CustomCityPicker customCityPicker = null, customGradePicker;

    private List<String> gradeList = new ArrayList<>();
    private List<CustomCityData> customGradeData = new ArrayList<>();
    /**
     * Wheel data built once in initData from provinceEntities; each province holds its cities
     * behind a leading 全部 entry.
     */
    private List<CustomCityData> mProvinceListData = new ArrayList<>();

    /**
     * Parsed from the JSON string cached in SharedPreferences under "provinceCity"; stays null
     * when nothing is cached, which leaves the city wheel empty.
     */
    private List<ProvinceEntity> provinceEntities;
    /**
     * Index of the picked fuel type in gradeList: 0 LNG, 1 CNG, 2 柴油. It is sent to the server as
     * a string and used by setMarketData to choose the small icon set.
     */
    private int oilType = 0;
    /**
     * Camera centre from the last onCameraChangeFinish, sent as the request's latitude/longitude;
     * any request made before the first camera callback carries 0.0 for both.
     */
    private double perLatitude, perLongitude;
    /**
     * True until the first station list is drawn, so drawMarkers places the reference marker only
     * once.
     */
    private boolean isLoaction = true;

    /**
     * Last station list returned by the server, kept so a zoom change can redraw without a new
     * request and so marker taps can find their station by id.
     */
    private List<SiteInfoEntity> siteInfoEntityList = new ArrayList<>();

    /**
     * Markers added for the current station list; setMarketData removes them before drawing a new
     * list so stale stations do not stay on the map.
     */
    private List<Marker> siteMarkers = new ArrayList<>();

    @Override
    public void initListener() {

    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_locat_map;
    }

    /**
     * Order matters here: read the extras, parse the cached province list, forward onCreate to the
     * MapView before taking its map, then build the picker data, style the location layer, place
     * the camera and register the listeners.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Presence is tested with getSerializableExtra because a double extra is stored boxed; a
        // missing extra leaves the field at 0.0, and a missing poiName leaves it null.
        if (getIntent().getSerializableExtra("latitude") != null) {
            latitude = getIntent().getDoubleExtra("latitude", 0);
        }

        if (getIntent().getSerializableExtra("longitude") != null) {
            longitude = getIntent().getDoubleExtra("longitude", 0);
        }

        if (getIntent().getSerializableExtra("poiName") != null) {
            poiName = getIntent().getStringExtra("poiName");
        }

        // Has to run before initCustomeCityData, which reads provinceEntities to build the city
        // wheel.
        String provinceCity = SharedPreferencesUtil.readString("provinceCity");

        if (!TextUtils.isEmpty(provinceCity)) {
            Type type = new TypeToken<List<ProvinceEntity>>() {
            }.getType();
            provinceEntities = new Gson().fromJson(provinceCity, type);
        }

        mapView.onCreate(savedInstanceState);// 此方法须覆写，虚拟机需要在很多情况下保存地图绘制的当前状态。

        if (aMap == null) {
            aMap = mapView.getMap();
        }

        customCityPicker = new CustomCityPicker(this);
        initCustomeCityData();


        customGradePicker = new CustomCityPicker(this);
        initCustomeGradeData();

        // The style is applied to the map, but showing the location layer is switched off a few
        // lines below, so it takes effect only if that is enabled.
        myLocationStyle = new MyLocationStyle();
        // 定位一次，且将视角移动到地图中心点。
        myLocationStyle.myLocationType(1);

        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromPath(image));// 设置小蓝点的图标

        myLocationStyle.showMyLocation(true);
        myLocationStyle.strokeWidth(110f);// 设置圆形的边框粗细
        myLocationStyle.strokeColor(ContextCompat.getColor(this, R.color.color_f39));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(ContextCompat.getColor(this, R.color.write));// 设置圆形的填充颜色

        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setZoomControlsEnabled(false);//不显示缩放按钮

        // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationEnabled(false);

        // Starts the camera on the reference point at the stored zoom of 10, with no tilt or
        // bearing.
        CameraUpdate cameraUpdate = CameraUpdateFactory
                .newCameraPosition(new CameraPosition(new LatLng(latitude,
                        longitude), getZoomB, 0, 0));
        aMap.moveCamera(cameraUpdate);

        aMap
                .setOnMarkerClickListener(new AMap.OnMarkerClickListener() {

                    // marker对象被点击时回调的接口
                    // 返回 true 则表示接口已响应事件，否则返回false
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        // Compares the tapped marker's snippet, which setMarketData sets to the
                        // station id as text, with each cached station; the first match loads that
                        // station's details. The reference marker has no snippet, so tapping it
                        // finds nothing.
                        if (siteInfoEntityList != null && siteInfoEntityList.size() > 0) {
                            LogUtils.e("jsh", "marker:" + marker.getSnippet());
                            LogUtils.e("jsh", "marker:" + marker.getId());
                            LogUtils.e("jsh", "marker:" + marker.getZIndex());
                            for (SiteInfoEntity siteInfoEntity : siteInfoEntityList) {
                                if (!TextUtils.isEmpty(marker.getSnippet())) {
                                    if (marker.getSnippet().equals("" + siteInfoEntity.id)) {
                                        stationDetail(siteInfoEntity.identifier, siteInfoEntity.distancevalue);
                                        break;
                                    }
                                }
                            }
                        }
                        // Returning true consumes the tap, so the map skips its own default
                        // marker-click handling.
                        return true;
                    }

                });

        mapView.getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {     // 相机发生改变后，屏幕中心点经纬度可能发生改变，为此需要重新“查询”当前显示区域

                LogUtils.e("jsh", "cameraPosition.zoom:" + cameraPosition.zoom);
                perLatitude = cameraPosition.target.latitude;
                perLongitude = cameraPosition.target.longitude;
                // Zooms are compared as exact floats. A different zoom means the user zoomed, so
                // only the icons are rebuilt from the cached list; an equal zoom means the centre
                // moved, so stations are requested for the new centre. Example: zoom 10 to 8.5
                // redraws small icons with no request; a later pan at 8.5 sends a request.
                if (getZoomB != cameraPosition.zoom) {
                    getZoomB = cameraPosition.zoom;

                    LogUtils.e("jsh", "onCameraChangeFinish:缩放了，不作为");
                    if (siteInfoEntityList != null) {
                        // Passes the new zoom so setMarketData can switch between the small and
                        // large icon layouts at zoom 9.
                        setMarketData(siteInfoEntityList, getZoomB, oilType);
                    }

                } else {

                    stationForMaps(true);
                    LogUtils.e("jsh", "onCameraChangeFinish:移动了，不作为");
                }

                LogUtils.e("jsh", "perLatitude:" + perLatitude);
                LogUtils.e("jsh", "perLongitude:" + perLongitude);

            }

            @Override
            public void onCameraChange(CameraPosition arg0) {

            }
        });

    }

    /**
     * Adds a draggable marker at the reference point, with the icon loaded from the image path,
     * and opens its info window; setMarketData calls it once, after the first station list.
     */
    public void drawMarkers() {
        MarkerOptions markerOption = new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .icon(BitmapDescriptorFactory.fromPath(image))
                .draggable(true);
        Marker marker = aMap.addMarker(markerOption);
        marker.showInfoWindow();
    }

    private void addMarkers() {

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.anchor(1.3f, 1.5f);
        View view = getMyView();
        markerOptions.icon(BitmapDescriptorFactory.fromView(view));
        markerOptions.position(new LatLng(latitude, longitude));
        Marker marker = aMap.addMarker(markerOptions);
        marker.setClickable(true);
        marker.showInfoWindow();

    }

    private void addMultiMarkers() {
        MultiPointOverlayOptions overlayOptions = new MultiPointOverlayOptions();

        overlayOptions.icon(BitmapDescriptorFactory.fromView(getMyView()));
        aMap.addMultiPointOverlay(overlayOptions);

        List<MarkerOptions> markerOptionlst = new ArrayList<MarkerOptions>();
        LatLng latLng = new LatLng(39.90, 116.30);
        MarkerOptions markerOption = new MarkerOptions().position(latLng).title(
                "Marker 1").snippet("This is Marker 1");
        markerOptionlst.add(markerOption);
        LatLng latLng2 = new LatLng(39.80, 116.40);
        markerOption = new MarkerOptions().position(latLng2).title("Marker 2")
                .snippet("This is Marker 2");
        markerOptionlst.add(markerOption);
        for (int i = 0; i < markerOptionlst.size(); i++) {
            aMap.addMarker(markerOptionlst.get(i));
        }
    }

    /**
     * Inflates the station marker layout with no parent, so the view can be turned into a bitmap
     * descriptor.
     */
    protected View getMyView() {
        return getLayoutInflater().inflate(R.layout.marker_site_view, null);
    }


    /**
     * stationForMaps and stationDetail cast createRequestData to SiteDao, so the dao returned here
     * has to stay a SiteDao.
     */
    @Override
    public BaseRequestDao onCreateRequestData() {
        return new SiteDao();
    }


    /**
     * Requests stations around the current camera centre, with the picked region, zoom and fuel
     * type; on success the list replaces the cache and is drawn. isRefresh is passed straight to
     * the dao. Errors that carry a message are shown as a toast, and onFail does nothing, so the
     * previous markers stay.
     */
    private void stationForMaps(boolean isRefresh) {
        PlanSiteRequest planSiteRequest = new PlanSiteRequest();
        // The request's latitude/longitude take the camera centre, while its per* fields take the
        // reference point.
        planSiteRequest.latitude = perLatitude;
        planSiteRequest.longitude = perLongitude;
        planSiteRequest.perLatitude = latitude;
        planSiteRequest.perLongitude = longitude;
        planSiteRequest.pid = pid;
        planSiteRequest.cid = cid;
        planSiteRequest.zoom = getZoomB;
        // Sent as a decimal string, e.g. "2" for 柴油.
        planSiteRequest.oilType = "" + oilType;

        LogUtils.e("jsh", "getZoomB:" + planSiteRequest.zoom);
        ((SiteDao) createRequestData).stationForMaps(this, isRefresh, planSiteRequest, new RxNetCallback<List<SiteInfoEntity>>() {
            @Override
            public void onSuccess(List<SiteInfoEntity> responseBody) {
                // The cache is replaced even by an empty list, which then clears every station
                // marker on redraw.
                siteInfoEntityList = responseBody;
                LogUtils.e("jsh", "siteInfoEntityList:" + siteInfoEntityList.size());
                setMarketData(responseBody, getZoomB, oilType);
            }

            @Override
            public void onError(ApiException e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }
            }

            @Override
            public void onFail(String statusCode, String msg) {

            }

        });
    }

    /**
     * Rebuilds all station markers. The getZoomB and oilType parameters shadow the fields, so the
     * values passed in decide the layout. Each station gets its own freshly inflated view, which
     * is set up and then turned into a bitmap icon, so later edits to the view do not change the
     * marker.
     */
    private void setMarketData(List<SiteInfoEntity> responseBody, float getZoomB, int oilType) {
        LogUtils.e("jsh", "setMarketData：" + getZoomB);
        List<Marker> markerList = siteMarkers;
        if (markerList != null && markerList.size() > 0) {
            for (Marker marker : markerList) {
                LogUtils.e("jsh", "getSnippet:" + marker.getSnippet());
                // Every station marker carries its id as snippet, so this removes all of them;
                // siteMarkers is cleared afterwards either way.
                if (!TextUtils.isEmpty(marker.getSnippet())) {
                    marker.remove();
                }
            }
        }
        siteMarkers.clear();
        // A null list leaves the map with no station markers and also skips drawing the first-load
        // reference marker.
        if (responseBody != null) {
            List<MarkerOptions> markerOptions = new ArrayList<>();
            for (int i = 0; i < responseBody.size(); i++) {
                SiteInfoEntity siteInfoEntity = responseBody.get(i);
                LatLng latLng = new LatLng(siteInfoEntity.amapLatitude, siteInfoEntity.amapLongitude);

                // A new view per station is needed because each icon shows different text and
                // backgrounds.
                View view = getLayoutInflater().inflate(R.layout.marker_site_view, null);
                TextView tv_content = view.findViewById(R.id.tv_content);
                LinearLayout ll_type = view.findViewById(R.id.ll_type);
                RelativeLayout rlt_highway = view.findViewById(R.id.re_highway);
                View rlt_highway_line = view.findViewById(R.id.highway_line);
                TextView tv_highway1 = view.findViewById(R.id.tv_highway1);
                TextView tv_highway2 = view.findViewById(R.id.tv_highway2);
                ll_type.setTag(siteInfoEntity.sname);

                int managementModel = siteInfoEntity.managementModel;

                // The highway badges start hidden on each fresh view and are shown only by the
                // zoom branches below.
                rlt_highway.setVisibility(View.GONE);
                rlt_highway_line.setVisibility(View.GONE);
                tv_highway2.setVisibility(View.GONE);
                // Below zoom 9 the icon is compact: label hidden, highway stations show the
                // separate tv_highway1 badge, and the background depends on recommendation, then
                // fuel type and management model. At 9 and above the label shows, highway stations
                // use tv_highway2, and fuel type is ignored. Example: zoom 8.5, oilType 1,
                // managementModel 2, not recommended gives marker_cng_lm_s with the
                // marker_highway_lm badge.
                if (getZoomB < 9f) {
                    if (siteInfoEntity.highway == 1) {
                        rlt_highway.setVisibility(View.VISIBLE);
                        rlt_highway_line.setVisibility(View.VISIBLE);
                        tv_highway2.setVisibility(View.GONE);
                    }
                    tv_content.setVisibility(View.GONE);
                    // Recommendation overrides management model and fuel type for both the icon
                    // and the badge background.
                    if (siteInfoEntity.recommendation == 1) {
                        ll_type.setBackgroundResource(R.mipmap.marker_recommend);
                        tv_highway1.setBackgroundResource(R.drawable.marker_highway_recommend);
                    } else {
                        if (managementModel == 1) {
                            tv_highway1.setBackgroundResource(R.drawable.marker_highway_zy);
                        } else if (managementModel == 2) {
                            tv_highway1.setBackgroundResource(R.drawable.marker_highway_lm);
                        } else if (managementModel == 3) {
                            tv_highway1.setBackgroundResource(R.drawable.marker_highway_hz);
                        } else {
                            tv_highway1.setBackgroundResource(R.drawable.marker_highway_unsign);
                        }

                        // Fuel types 0 and 1 have their own icon sets; any other value, including
                        // 2, falls to the last set.
                        if (oilType == 0) {
                            if (managementModel == 1) {
                                ll_type.setBackgroundResource(R.mipmap.marker_lng_zy_s);
                            } else if (managementModel == 2) {
                                ll_type.setBackgroundResource(R.mipmap.marker_lng_lm_s);
                            } else if (managementModel == 3) {
                                ll_type.setBackgroundResource(R.mipmap.marker_lng_hz_s);
                            } else {
                                ll_type.setBackgroundResource(R.mipmap.marker_lng_unsign_s);
                            }
                        } else if (oilType == 1) {
                            if (managementModel == 1) {
                                ll_type.setBackgroundResource(R.mipmap.marker_cng_zy_s);
                            } else if (managementModel == 2) {
                                ll_type.setBackgroundResource(R.mipmap.marker_cng_lm_s);
                            } else if (managementModel == 3) {
                                ll_type.setBackgroundResource(R.mipmap.marker_cng_hz_s);
                            } else {
                                ll_type.setBackgroundResource(R.mipmap.marker_cng_unsign_s);
                            }
                        } else {
                            if (managementModel == 1) {
                                ll_type.setBackgroundResource(R.mipmap.marker_oil_zy_s);
                            } else if (managementModel == 2) {
                                ll_type.setBackgroundResource(R.mipmap.marker_oil_lm_s);
                            } else if (managementModel == 3) {
                                ll_type.setBackgroundResource(R.mipmap.marker_oil_hz_s);
                            } else {
                                ll_type.setBackgroundResource(R.mipmap.marker_oil_unsign_s);
                            }
                        }
                    }
                } else {
                    // In the large layout the label is always shown, and the inline tv_highway2
                    // badge is made visible only for highway stations.
                    tv_content.setVisibility(View.VISIBLE);
                    if (siteInfoEntity.highway == 1) {
                        rlt_highway.setVisibility(View.GONE);
                        rlt_highway_line.setVisibility(View.GONE);
                        tv_highway2.setVisibility(View.VISIBLE);
                    }
                    if (siteInfoEntity.recommendation == 1) {
                        ll_type.setBackgroundResource(R.mipmap.marker_oil_recommend);
                        tv_highway2.setBackgroundResource(R.drawable.marker_highway_recommend);
                    } else {
                        if (managementModel == 1) {
                            tv_highway2.setBackgroundResource(R.drawable.marker_highway_zy);
                        } else if (managementModel == 2) {
                            tv_highway2.setBackgroundResource(R.drawable.marker_highway_lm);
                        } else if (managementModel == 3) {
                            tv_highway2.setBackgroundResource(R.drawable.marker_highway_hz);
                        } else {
                            tv_highway2.setBackgroundResource(R.drawable.marker_highway_unsign);
                        }

                        if (managementModel == 1) {
                            ll_type.setBackgroundResource(R.mipmap.marker_zy_l);
                        } else if (managementModel == 2) {
                            ll_type.setBackgroundResource(R.mipmap.marker_lm_l);
                        } else if (managementModel == 3) {
                            ll_type.setBackgroundResource(R.mipmap.marker_hz_l);
                        } else {
                            ll_type.setBackgroundResource(R.mipmap.marker_unsign_l);
                        }
                    }
                }

                // Example: a first price group named "LNG" holding an entry with custtype 1 and
                // type 2 priced "4.50", with showprice 1, gives "LNG￥4.50". With no matching
                // entry, or showprice not 1, only "LNG" shows; with no price groups the label is
                // empty.
                String typeName = "";
                String typePrice = "";
                if (siteInfoEntity.stationPrices != null && siteInfoEntity.stationPrices.size() > 0) {
                    // 只取第一个价格项，并使用其中第一个符合条件的价格
                    SiteInfoEntity.StationPrice stationPrice = siteInfoEntity.stationPrices.get(0);
                    typeName = stationPrice.itemName;

                    for (SiteInfoEntity.TypePrice typePriceB : stationPrice.typePrices) {
                        if (typePriceB.custtype == 1 && typePriceB.type == 2) {
                            typePrice = typePriceB.price;
                            break;
                        }
                    }
                }

                LogUtils.e("jsh", "siteInfoEntity.showprice:" + siteInfoEntity.showprice);
                LogUtils.e("jsh", "siteInfoEntity.showprice:" + typeName);
                if (!TextUtils.isEmpty(typePrice) && siteInfoEntity.showprice == 1) {
                    tv_content.setText(typeName + "￥" + typePrice);
                } else {
                    tv_content.setText(typeName);
                }

                // The snippet holds the station id as text; the click listener uses it to find the
                // station, and the removal loop depends on it being non-empty.
                MarkerOptions markerOption = new MarkerOptions()
                        .position(latLng)
                        .snippet("" + siteInfoEntity.id)
                        .icon(BitmapDescriptorFactory.fromView(view));

                // Higher z-index draws on top: recommended 10, then management model 1 gives 5, 2
                // gives 4, 3 gives 3 and anything else 2, so recommended stations stay on top
                // where markers overlap.
                if (siteInfoEntity.recommendation == 1) {
                    markerOption.zIndex(10);
                } else {
                    if (managementModel == 1) {
                        markerOption.zIndex(5);
                    } else if (managementModel == 2) {
                        markerOption.zIndex(4);
                    } else if (managementModel == 3) {
                        markerOption.zIndex(3);
                    } else {
                        markerOption.zIndex(2);
                    }
                }
                // Keeping the returned Marker lets the next redraw remove it.
                siteMarkers.add(aMap.addMarker(markerOption));
            }

            // The reference marker has no snippet, so later redraws never remove it, and this flag
            // stops a second copy from being added.
            if (isLoaction) {
                isLoaction = false;
                drawMarkers();
            }

        }

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        // Lifecycle events are forwarded so the MapView can keep and release its rendering state
        // along with the activity; each forward is skipped when mapView is null.
        super.onDestroy();
        LogUtils.e("jsh", "mapView:" + mapView);
        if (mapView != null) {
            mapView.onDestroy();
        }

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }


    /**
     * One handler for all the tab and toolbar buttons, bound by view id through ButterKnife.
     */
    @OnClick({R.id.re_dqsx, R.id.re_lwzj, R.id.iv_road, R.id.re_site_map, R.id.map_location, R.id.iv_list, R.id.iv_route})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tab buttons first hide every underline through setLine, then show their own, then
            // open their picker.
            case R.id.re_dqsx:
                setLine();
                line_dqsx.setVisibility(View.VISIBLE);
                selectCity();
                break;
            case R.id.re_lwzj:
                setLine();
                line_lwzj.setVisibility(View.VISIBLE);
                selectGrade();
                break;
            // The list and route buttons post a plain event on the default EventBus and close this
            // screen; nothing else is passed.
            case R.id.re_site_map:
            case R.id.iv_list:
                EventBus.getDefault().post(new SiteListEvent());
                finish();
                break;
            case R.id.iv_route:
                EventBus.getDefault().post(new RouteListEvent());
                finish();
                break;
            // Recentres on the reference point, which after a city pick is the geocoded city
            // centre, and keeps the current zoom.
            case R.id.map_location:
                CameraUpdate cameraUpdate = CameraUpdateFactory
                        .newCameraPosition(new CameraPosition(new LatLng(latitude,
                                longitude), getZoomB, 0, 0));
                aMap.moveCamera(cameraUpdate);
                break;
            // Flips the traffic flag, swaps the button icon to match, and applies the flag to the
            // map's traffic layer.
            case R.id.iv_road:
                is = !is;
                if (is) {
                    ivroud.setImageResource(R.mipmap.map_c_road);
                } else {
                    ivroud.setImageResource(R.mipmap.map_road);
                }
                aMap.setTrafficEnabled(is);
                break;

        }
    }


    /**
     * 重置所有按钮的状态为未选中状态
     */
    private void setLine() {
        // Hides all three tab underlines, so only the one the caller shows next stays visible.
        line_lwzj.setVisibility(View.GONE);
        line_dqsx.setVisibility(View.GONE);
        line_site_map.setVisibility(View.GONE);
    }

    /**
     * 自定义地区
     */
    private void selectCity() {


        // Builds a province and city wheel with no district level from mProvinceListData, with
        // non-cyclic wheels and seven visible rows; the config is rebuilt each time the picker
        // opens.
        CustomConfig customConfig = new CustomConfig.Builder().build();
        customConfig.setProvinceCyclic(false);

        customConfig.setCityDataList(mProvinceListData);

        customConfig.mWheelType = CustomConfig.WheelType.PRO_CITY;

        customConfig.setCityCyclic(false);

        customConfig.setDistrictCyclic(false);

        customConfig.setCancelTextColorStr("#F39800");
        customConfig.setConfirmTextColorStr("#F39800");
        customConfig.setVisibleItems(7);

        customCityPicker.setCustomConfig(customConfig);//设置自定义属性
        // Each opening replaces the previous listener, so only one selection handler is active at
        // a time.
        customCityPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {

            @Override
            public void onSelected(CustomCityData province, CustomCityData city, CustomCityData area) {
                // Acts only when all three levels are non-null. pid and cid are stored at once,
                // but stations are reloaded only after geocoding the joined province and city
                // names succeeds, so a failed lookup leaves the old markers with the new ids.
                if (province != null && city != null && area != null) {
                    LogUtils.e("jsh", "province：" + province.getName()
                            + "    " + province.getId() + "\n"
                            + "city：" + city.getName() + "    " + city.getId() + "\n"
                            + "area：" + area.getName() + "    " + area.getId() + "\n");

                    pid = province.getId();
                    cid = city.getId();
                    tv_dqsx.setText(province.getName() + "/" + city.getName());
                    getLatlon(province.getName() + city.getName());
                }
            }

        });

        customCityPicker.showCityPicker();
    }

    /**
     * Turns each cached province into a wheel entry whose id is its code as text, with its cities
     * behind a leading 全部 entry that has an empty id. An exception stops the loop and keeps the
     * provinces already added.
     */
    private void initCustomeCityData() {

        try {
            if (provinceEntities != null) {
                for (ProvinceEntity provinceEntity : provinceEntities) {
                    CustomCityData provinceData = new CustomCityData(provinceEntity.code + "",
                            provinceEntity.name);
                    List<CustomCityData> cityEntityList = new ArrayList<>();
                    cityEntityList.add(new CustomCityData("", "全部"));
                    for (ProvinceEntity.City city : provinceEntity.children) {
                        cityEntityList.add(new CustomCityData(city.code + "", city.name));
                    }

                    provinceData.setList(cityEntityList);

                    mProvinceListData.add(provinceData);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择燃料类型
     */
    private void selectGrade() {


        // Single-level wheel over customGradeData titled 燃料类型; the other settings match the city
        // picker.
        CustomConfig customConfig = new CustomConfig.Builder().build();
        customConfig.setProvinceCyclic(false);

        customConfig.setCityDataList(customGradeData);

        customConfig.mWheelType = CustomConfig.WheelType.PRO;

        customConfig.setCityCyclic(false);
        customConfig.setTitle("燃料类型");
        customConfig.setDistrictCyclic(false);

        customConfig.setCancelTextColorStr("#F39800");
        customConfig.setConfirmTextColorStr("#F39800");
        customConfig.setVisibleItems(7);

        customGradePicker.setCustomConfig(customConfig);//设置自定义属性
        customGradePicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {

            @Override
            public void onSelected(CustomCityData province, CustomCityData city, CustomCityData area) {
                if (province != null && city != null && area != null) {
                    LogUtils.e("jsh", "province：" + province.getName()
                            + "    " + province.getId() + "\n"
                            + "city：" + city.getName() + "    " + city.getId() + "\n"
                            + "area：" + area.getName() + "    " + area.getId() + "\n");

                    // Stations are re-requested only when the chosen name differs from the one
                    // already shown, so picking the current type again does nothing. The id is the
                    // list index set in initCustomeGradeData, so parseInt gives 0, 1 or 2.
                    if (!province.getName().equals(tv_lwzj.getText().toString())) {
                        tv_lwzj.setText(province.getName());
                        oilType = Integer.parseInt(province.getId());
                        stationForMaps(true);
                    }
                }
            }

        });

        customGradePicker.showCityPicker();
    }

    /**
     * Ids are list indices as text, "0" LNG, "1" CNG, "2" 柴油, which selectGrade parses back into
     * oilType. The lists are never cleared, so a second call would append duplicates; initData
     * calls it once.
     */
    private void initCustomeGradeData() {

        try {
            gradeList.add("LNG");
            gradeList.add("CNG");
            gradeList.add("柴油");

            for (int i = 0; i < gradeList.size(); i++) {
                CustomCityData provinceData = new CustomCityData(i + "",
                        gradeList.get(i));
                customGradeData.add(provinceData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 搜索
     */
    private void getLatlon(String name) {
        // Forward-geocodes a place name asynchronously with an empty city argument; the map moves
        // only later, inside the listener.
        try {
            // 得到坐标
            GeocodeSearch geocodeSearch = new GeocodeSearch(this);
            GeocodeSearch.OnGeocodeSearchListener onGeocodeSearchListener = new GeocodeSearch.OnGeocodeSearchListener() {

                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int code) {
                }

                @Override
                public void onGeocodeSearched(GeocodeResult result, int code) {
                    // Only result code 1000 with at least one address is handled; anything else is
                    // ignored and leaves the reference point unchanged.
                    if (code == 1000) {
                        if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                            GeocodeAddress address = result.getGeocodeAddressList().get(0);

                            // The first match becomes the new reference point, which also moves
                            // the navigation start and the locate button's target.
                            latitude = address.getLatLonPoint().getLatitude();
                            longitude = address.getLatLonPoint().getLongitude();

                            address.getAdcode();
                            LogUtils.e("地理编码", address.getAdcode() + "");
                            LogUtils.e("纬度latitude", latitude + "");
                            LogUtils.e("经度longititude", longitude + "");
                            // 设置可视范围
                            CameraUpdate cameraUpdate = CameraUpdateFactory
                                    .newCameraPosition(new CameraPosition(new LatLng(latitude,
                                            longitude), getZoomB, 0, 0));
                            aMap.moveCamera(cameraUpdate);

                            // The request uses perLatitude/perLongitude as they stand at this
                            // moment for its centre, and the new reference point for its per*
                            // fields.
                            stationForMaps(true);

                        }

                    }
                }
            };

            // 设置监听
            geocodeSearch.setOnGeocodeSearchListener(onGeocodeSearchListener);
            // name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
            GeocodeQuery geocodeQuery = new GeocodeQuery(name.trim(), "");
            geocodeSearch.getFromLocationNameAsyn(geocodeQuery);
        } catch (AMapException e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads full details for one station by its identifier and shows them in a Sitedialog. The
     * distance text from the list is copied onto the detail entity so the dialog gets it; a null
     * response or missing station shows nothing.
     */
    private void stationDetail(String identifier, String distancevalue) {
        SiteRequest siteRequest = new SiteRequest();
        siteRequest.identifier = identifier;

        ((SiteDao) createRequestData).stationDetail(this, true, siteRequest, new RxNetCallback<SiteDetailRep>() {
            @Override
            public void onSuccess(SiteDetailRep responseBody) {
                if (responseBody != null && responseBody.station != null) {
                    responseBody.station.distancevalue = distancevalue;
                    Sitedialog sitedialog = new Sitedialog(PlanActivity.this, responseBody.station, -1);
                    sitedialog.showDialog(PlanActivity.this);
                }

            }

            @Override
            public void onError(ApiException e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }
            }

            @Override
            public void onFail(String statusCode, String msg) {

            }

        });
    }


    /**
     * Number taken from the Sitedialog call button; callPhone reads it, including after the
     * permission prompt returns.
     */
    private String phone;

    /**
     * Starts a direct call with ACTION_CALL, which needs the CALL_PHONE permission to be granted.
     */
    private void callPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 with the first result granted goes on to the pending call; a
        // denial ends it with no message.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 100) {
            callPhone();
        }
    }

    /**
     * Stores the map's listener and centres the camera on the reference point at the current zoom;
     * no location is sent to the listener here.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        CameraUpdate cameraUpdate = CameraUpdateFactory
                .newCameraPosition(new CameraPosition(new LatLng(latitude,
                        longitude), getZoomB, 0, 0));
        aMap.moveCamera(cameraUpdate);
    }

    @Override
    public void deactivate() {
        // Drops the listener reference when the map stops the location source.
        mListener = null;
    }

    private OnLocationChangedListener mListener = null;
    private boolean isFirstLoc = true;

    /**
     * Sitedialog buttons: 1 and 2 store the station's two coordinate pairs and open MapDialog,
     * differing only in whether the station name or address labels the destination; 3 places a
     * call; 4 opens SiteDetailActivity with the identifier, distance, reference point and poiName.
     */
    @Override
    public void onConfirmDialogButtonClick(boolean isConfirm, int btnPosition, SiteInfoEntity siteInfoEntity) {
        if (isConfirm && siteInfoEntity != null) {
            if (btnPosition == 1) {
                delatitude = siteInfoEntity.latitude;
                delongitude = siteInfoEntity.longitude;
                damapLatitude = siteInfoEntity.amapLatitude;
                damapLongitude = siteInfoEntity.amapLongitude;
                dsaddress = siteInfoEntity.sname;
                // The destination fields must be set before the dialog opens, since the navigation
                // handler reads them once the user picks an option.
                MapDialog mapDialog = new MapDialog(PlanActivity.this, -1);
                mapDialog.showDialog(PlanActivity.this::onConfirmDialogButtonClick);
            } else if (btnPosition == 2) {
                delatitude = siteInfoEntity.latitude;
                delongitude = siteInfoEntity.longitude;
                damapLatitude = siteInfoEntity.amapLatitude;
                damapLongitude = siteInfoEntity.amapLongitude;
                dsaddress = siteInfoEntity.saddress;
                MapDialog mapDialog = new MapDialog(PlanActivity.this, -1);
                mapDialog.showDialog(PlanActivity.this::onConfirmDialogButtonClick);
            } else if (btnPosition == 3) {
                phone = siteInfoEntity.tel;

                // Without the permission, the call waits for onRequestPermissionsResult with
                // request code 100, which reuses the phone stored above.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, LoginActivity.PERMISSIONS_STORAGE, 100);
                    return;
                }
                callPhone();
            } else if (btnPosition == 4) {
                Bundle bundle = new Bundle();
                bundle.putString("identifier", siteInfoEntity.identifier);
                bundle.putString("distancevalue", siteInfoEntity.distancevalue);
                bundle.putDouble("latitude", latitude);
                bundle.putDouble("longitude", longitude);
                bundle.putString("poiName", poiName);
                startActivity(SiteDetailActivity.class, bundle);
            }

        }
    }


    /**
     * Destination from the station's latitude/longitude, used by position 0 of the navigation
     * handler.
     */
    double delatitude, delongitude;

    /**
     * Destination in the station's amap coordinates, used by position 1 of the navigation handler.
     */
    double damapLatitude, damapLongitude;

    /**
     * Destination label: the station name for button 1, its address for button 2.
     */
    String dsaddress;

    /**
     * Both branches start from the reference point labelled poiName and pass coordinates as
     * decimal strings, longitude first; position 0 sends the station's latitude/longitude pair,
     * position 1 its amap pair, and any other position does nothing.
     */
    @Override
    public void onConfirmDialogButtonClick(boolean isConfirm, int btnPosition, int otherParam) {
        //btnPosition 0百度 1高德
        if (isConfirm) {
            if (btnPosition == 0) {
                ThirdPartyMapsGuide.baiduMap(this, longitude + "", latitude + "", delongitude + "", delatitude + "", poiName, dsaddress);
            } else if (btnPosition == 1) {
                ThirdPartyMapsGuide.goToGaoDeMap(this, longitude + "", latitude + "", damapLongitude + "", damapLatitude + "", poiName, dsaddress);
            }
        }
    }

    /**
     * Starting place name from the intent, used as the navigation start label and forwarded to
     * SiteDetailActivity; it stays null when the extra is absent.
     */
    private String poiName;

    // 路况图层是否开启
    boolean is = false;
}
