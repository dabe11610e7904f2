/*
 * Plans driving routes on an AMap view from a start to an end through up to three waypoints, and
 * lists fuel stations along the chosen route. initSearch asks for drive paths. The listener turns
 * each path into a RoutemapRequest, and stationOptimalPrice sends it to the server; the per-route
 * lowest prices fill three route panels and pick the first route to draw. setDriveRoute draws all
 * routes, highlights one and calls stationDeMap, which fills the list and the station markers.
 * Points arrive from the launch intent or from SearchEvent posts, and each new start/end pair is
 * saved to map history.
 */
package com.galnevex.mjsj.activity.site;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.XRecyclerView;
import com.capton.bd.BottomDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.activity.login.LoginActivity;
import com.galnevex.mjsj.adapter.SiteFuelAdapter;
import com.galnevex.mjsj.adapter.SiteListAdapter;
import com.galnevex.mjsj.adapter.SiteTagAdapter;
import com.galnevex.mjsj.bean.entity.RouteMapEntity;
import com.galnevex.mjsj.bean.entity.SiteInfoEntity;
import com.galnevex.mjsj.bean.entity.TempEntity;
import com.galnevex.mjsj.constant.GlobalConstants;
import com.galnevex.mjsj.dialog.MapDialog;
import com.galnevex.mjsj.event.SearchEvent;
import com.galnevex.mjsj.greendao.gen.MapHistoryDao;
import com.galnevex.mjsj.greendaodb.database.DaoUtilsStore;
import com.galnevex.mjsj.greendaodb.entity.MapHistory;
import com.galnevex.mjsj.net.Site.SiteDao;
import com.galnevex.mjsj.net.Site.request.RoutemapRequest;
import com.galnevex.mjsj.net.Site.request.SiteDeMapRequest;
import com.galnevex.mjsj.net.Site.request.SiteRequest;
import com.galnevex.mjsj.net.Site.response.SiteDetailRep;
import com.galnevex.mjsj.utils.AMapUtil;
import com.galnevex.mjsj.utils.Utils;
import com.galnevex.mjsj.utils.CharacterOperationUtils;
import com.galnevex.mjsj.utils.GlideManager;
import com.galnevex.mjsj.utils.ThirdPartyMapsGuide;
import com.galnevex.mjsj.view.AutoFlowLayout;
import com.galnevex.mjsj.view.CustomButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * @desc: 规划地图
 */
public class PlanMapActivity extends RvBaseActivity implements MapDialog.DialogButtonClickListener {
    /**
     * Start row. It shows startName, or a placeholder when there is none. Tapping it opens
     * PlanSearchActivity with from 0, the same value SearchEvent treats as a new start.
     */
    @BindView(R.id.et_start)
    TextView et_start;
    /**
     * End row. initData and SearchEvent only start a route search when this row has text. Tapping
     * it opens the search screen with from 1.
     */
    @BindView(R.id.et_end)
    TextView et_end;
    /**
     * Waypoint row in re1. It maps to throughSlots[0] and to from 2.
     */
    @BindView(R.id.et_start1)
    TextView et_start1;
    /**
     * Waypoint row in re2. It maps to throughSlots[1] and to from 3.
     */
    @BindView(R.id.et_start2)
    TextView et_start2;
    /**
     * Waypoint row in re3. It maps to throughSlots[2] and to from 4.
     */
    @BindView(R.id.et_start3)
    TextView et_start3;
    /**
     * Station list for the drawn route. stationDeMap hides it and shows null_data when a reply has
     * no stations.
     */
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * Second waypoint row. route_add makes it visible only after re1 is already visible.
     */
    @BindView(R.id.re2)
    RelativeLayout re2;
    @BindView(R.id.re3)
    RelativeLayout re3;
    @BindView(R.id.null_data)
    LinearLayout null_data;

    /**
     * First route panel (ll_price). It shows the first entry of the stationOptimalPrice reply, and
     * tv_price's tag holds that entry's route index for the click handler.
     */
    @BindView(R.id.tv_price_title)
    TextView tv_price_title;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_distance)
    TextView tv_distance;

    /**
     * Second route panel (ll_time). It shows the second reply entry, with the route index kept as
     * tv_price1's tag.
     */
    @BindView(R.id.tv_time_title)
    TextView tv_time_title;
    @BindView(R.id.tv_price1)
    TextView tv_price1;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.tv_distance1)
    TextView tv_distance1;

    /**
     * Third route panel (ll_high). Every reply entry from position 2 onward writes here, so with
     * four or more entries the last one wins. The index is kept as tv_price2's tag.
     */
    @BindView(R.id.tv_hight_title)
    TextView tv_hight_title;
    @BindView(R.id.tv_price2)
    TextView tv_price2;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.tv_distance2)
    TextView tv_distance2;
    /**
     * Arrow icon swapped between expand and collapse images whenever the station list panel is
     * toggled or collapsed in onPause.
     */
    @BindView(R.id.route_bottom_more)
    ImageView route_bottom_more;
    @BindView(R.id.route_bottom_nav)
    ImageView route_bottom_nav;

    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * Station list panel. While it is visible, ll_site_nav is disabled and shows the start_nav_bg
     * background.
     */
    @BindView(R.id.re_list)
    RelativeLayout re_list;

    @BindView(R.id.re1)
    RelativeLayout re1;
    /**
     * Button that navigates to the route end. The list toggle disables it, and onPause re-enables
     * it.
     */
    @BindView(R.id.ll_site_nav)
    LinearLayout ll_site_nav;
    @BindView(R.id.tv_route_bottom_nav)
    TextView tv_route_bottom_nav;
    //站点弹窗
    TextView tv_site_name;
    /**
     * Views of the station bottom dialog. showBottomDialog rebinds them each time it inflates a
     * fresh dialog layout, so they always refer to the latest dialog.
     */
    TextView tv_site_distance;
    TextView tv_update_time;
    TextView tv_open_tip;
    TextView tv_remind_msg;

    ImageView iv_site;
    ImageView iv_open;
    XRecyclerView recyclerViewFuel;
    AutoFlowLayout afl_cotent;
    RelativeLayout re_nav;
    LinearLayout ll_remind;
    /**
     * A new builder and dialog are created on every showBottomDialog call; these fields hold the
     * latest one.
     */
    BottomDialog bottomDialog;
    BottomDialog.Builder builder;
    private AMap aMap;
    /**
     * Zoom used only for the first camera move in initData. zoomToSpan in setDriveRoute reframes
     * the map afterwards.
     */
    private float getZoomB = 8;

    /**
     * Recreated by every initSearch call, together with a fresh listener.
     */
    private RouteSearch mRouteSearch;
    /**
     * Last drive result with code 1000. setDriveRoute draws its paths by the index values in
     * routeMapEntities, and takes the start and target positions from it.
     */
    private DriveRouteResult dRouteResult;
    /**
     * 起点纬度
     */
    private double startLatitude;
    /**
     * 起点经度
     */
    private double startLongitude;
    /**
     * Start name. It is shown in et_start, sent in station queries, saved in map history and
     * passed to the navigation helpers. It changes on the intent extra, on SearchEvent with from
     * 0, and on the swap button.
     */
    private String startName;

    /**
     * 终点纬度
     */
    private double endLatitude;
    /**
     * 终点经度
     */
    private double endLongitude;

    private String endName;
    /**
     * 途经纬度
     */
    private double throughLatitude;
    /**
     * 途经经度
     */
    private double throughLongitude;
    private String throughName;
    /**
     * Row that the intent's through point belongs to: 2, 3 or 4 select re1, re2 or re3. It stays 0
     * when the extra is absent, and then no waypoint is added.
     */
    private int from;
    /**
     * Adapter for recyclerView, backed by mDataList. stationDeMap clears the list and refills it
     * before notifying the adapter.
     */
    private SiteListAdapter adapter;
    private List<SiteInfoEntity> mDataList = new ArrayList<>();
    /**
     * Waypoints in route order, rebuilt from throughSlots.
     */
    private SiteTagAdapter tagAdapter;
    /**
     * Waypoints in route order, rebuilt from throughSlots.
     */
    private List<LatLonPoint> throughPointList = new ArrayList<>();
    /**
     * The point chosen in rows re1, re2 and re3 (search "from" values 2, 3 and 4); null while a
     * row has none.
     */
    private LatLonPoint[] throughSlots = new LatLonPoint[3];
    /**
     * Built from the latest drive result. Each Routemap's index equals its position in val, so
     * val.get(i) is path i of dRouteResult.
     */
    RoutemapRequest routemapRequest;
    /**
     * Stations from the last stationDeMap reply. The marker click listener searches it for the id
     * stored in a marker's snippet. It can become null when a reply is null.
     */
    private List<SiteInfoEntity> siteInfoEntityList = new ArrayList<>();
    /**
     * Reply of stationOptimalPrice; each entry pairs a route index with a lowest price. It is null
     * until the first successful reply, and setDriveRoute iterates it.
     */
    List<RouteMapEntity> routeMapEntities;
    private SiteFuelAdapter siteFuelAdapter;
    /**
     * Drive strategy passed to every RouteSearch query. It is only set here, so every search uses
     * the same value.
     */
    private int stragy = 10;
    MyLocationStyle myLocationStyle;
    /**
     * Phone number of the station shown in the latest bottom dialog. callPhone dials it.
     */
    private String phone;
    /**
     * 目的地纬度
     */
    double delatitude;
    /**
     * 目的地经度
     */
    double delongitude;
    /**
     * Destination used when the second MapDialog button is chosen. delatitude and delongitude
     * serve the first button, and dsaddress is the destination name for both. Every handler that
     * opens MapDialog sets all five first.
     */
    double damapLatitude;
    double damapLongitude;
    String dsaddress;

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new SiteDao();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus rejects a second registration of the same subscriber, hence the check.
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The MapView needs this lifecycle call before its map is used. onResume, onPause,
        // onSaveInstanceState and onDestroy forward the other calls.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        // Each field is set only when its extra exists; otherwise it keeps 0.0 or null. With no
        // start extras, the camera below centres on 0,0.
        if (getIntent().getSerializableExtra("startLatitude") != null) {
            startLatitude = getIntent().getDoubleExtra("startLatitude", 0);
        }
        if (getIntent().getSerializableExtra("startLongitude") != null) {
            startLongitude = getIntent().getDoubleExtra("startLongitude", 0);
        }

        if (getIntent().getSerializableExtra("startName") != null) {
            startName = getIntent().getStringExtra("startName");
        }

        if (getIntent().getSerializableExtra("endLatitude") != null) {
            endLatitude = getIntent().getDoubleExtra("endLatitude", 0);
        }
        if (getIntent().getSerializableExtra("endLongitude") != null) {
            endLongitude = getIntent().getDoubleExtra("endLongitude", 0);
        }
        if (getIntent().getSerializableExtra("endName") != null) {
            endName = getIntent().getStringExtra("endName");
        }

        if (getIntent().getSerializableExtra("throughLatitude") != null) {
            throughLatitude = getIntent().getDoubleExtra("throughLatitude", 0);
        }
        if (getIntent().getSerializableExtra("throughLongitude") != null) {
            throughLongitude = getIntent().getDoubleExtra("throughLongitude", 0);
        }
        if (getIntent().getSerializableExtra("throughName") != null) {
            throughName = getIntent().getStringExtra("throughName");
        }

        if (getIntent().getSerializableExtra("from") != null) {
            from = getIntent().getIntExtra("from", 0);
        }
        LogUtils.e("jsh", "from:" + from);
        LogUtils.e("jsh", "startName:" + startName);
        LogUtils.e("jsh", "endName:" + endName);

        // The placeholder text also counts as non-empty wherever et_start's length is checked, as
        // in SearchEvent.
        if (!TextUtils.isEmpty(startName)) {
            et_start.setText(startName);
        } else {
            et_start.setText("请输入起点");
        }
        if (!TextUtils.isEmpty(endName)) {
            et_end.setText(endName);
        }
        // The through point goes in the slot of its row, so waypoint order follows the rows on screen.
        if (from == 2) {
            // from 2, 3 and 4 reveal re1, re2 and re3 and fill slots 0, 1 and 2. For example, from
            // 3 with a name puts the point in throughSlots[1], so it becomes the only waypoint.
            et_start1.setText(throughName);
            re1.setVisibility(View.VISIBLE);
            LatLonPoint partPoint = new LatLonPoint(throughLatitude, throughLongitude);
            setThroughPoint(0, partPoint);
        } else if (from == 3) {
            et_start2.setText(throughName);
            re2.setVisibility(View.VISIBLE);
            LatLonPoint partPoint = new LatLonPoint(throughLatitude, throughLongitude);
            setThroughPoint(1, partPoint);
        } else if (from == 4) {
            et_start3.setText(throughName);
            re3.setVisibility(View.VISIBLE);
            LatLonPoint partPoint = new LatLonPoint(throughLatitude, throughLongitude);
            setThroughPoint(2, partPoint);
        }

        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        // Only the built-in location button and zoom controls are turned off; the location dot is
        // still enabled below.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        // Centres on the start at zoom getZoomB with no tilt and no bearing. Once a route is
        // drawn, zoomToSpan moves the camera again.
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                new LatLng(startLatitude, startLongitude), getZoomB, 0, 0));
        aMap.moveCamera(update);


        //地图点击监听
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Station markers carry the station id as their snippet, set in stationDeMap. The
                // first station whose id matches opens stationDetail with its computed distance.
                // For example, a snippet "42" matches the station with id 42. The listener returns
                // true in every case, so the map treats each marker click as handled.
                if (siteInfoEntityList != null && siteInfoEntityList.size() > 0) {
                    for (SiteInfoEntity model : siteInfoEntityList) {
                        if (!TextUtils.isEmpty(marker.getSnippet()) &&
                                marker.getSnippet().equals(""
                                        + model.id)) {
                            stationDetail(model.identifier,
                                    model.distancevalue);
                            return true;
                        }
                    }
                }
                return true;
            }
        });

        LogUtils.e("jsh", "startLatitude:" + startLatitude);
        LogUtils.e("jsh", "startLongitude:" + startLongitude);
        LogUtils.e("jsh", "endLatitude:" + endLatitude);
        LogUtils.e("jsh", "endLongitude:" + endLongitude);
        LogUtils.e("jsh", "et_end.getText().toString():" + et_end.getText().toString());
        // A search needs an end; the start coordinates are used as they are, even when still zero.
        if (et_end.getText().toString().length() != 0) {
            initSearch(stragy);
        }
        // The route search answers asynchronously. The station list that the answer eventually
        // fills relies on the adapter created here.
        initRecyclerView();
        // Saves the pair only when both names are non-empty. Duplicates are detected by start
        // name, end name and Param2 "1" only, so the same names with new coordinates are not
        // stored again.
        if (!TextUtils.isEmpty(startName) && startName.length() > 0 && !TextUtils.isEmpty(endName) && endName.length() > 0) {
            MapHistory mapHistory = new MapHistory();
            mapHistory.setLatitude(startLatitude);
            mapHistory.setLongitude(startLongitude);
            mapHistory.setName(startName);
            mapHistory.setEndLatitude(endLatitude);
            mapHistory.setEndLongitude(endLongitude);
            mapHistory.setEndName(endName);
            mapHistory.setParam2("1");

            // greenDAO combines the three where conditions with AND.
            QueryBuilder qb = DaoUtilsStore.getInstance().getMapHistoryDaoUtils().mDaoSession.queryBuilder(MapHistory.class);
            qb.where(MapHistoryDao.Properties.Name.eq(startName));
            qb.where(MapHistoryDao.Properties.EndName.eq(endName));
            qb.where(MapHistoryDao.Properties.Param2.eq("1"));
            List<MapHistory> mapHistoryList = qb.list();
            if (mapHistoryList == null || mapHistoryList.size() <= 0) {
                //插入某条数据
                DaoUtilsStore.getInstance().getMapHistoryDaoUtils().insert(mapHistory);
            }
        }

    }

    /**
     * Stores the point in its slot, then rebuilds throughPointList from the slots in order,
     * skipping nulls. For example, slots [A, null, C] give the list [A, C]; passing null clears a
     * slot.
     */
    private void setThroughPoint(int slot, LatLonPoint point) {
        throughSlots[slot] = point;
        throughPointList.clear();
        for (LatLonPoint p : throughSlots) {
            if (p != null) {
                throughPointList.add(p);
            }
        }
    }

    /**
     * Reads the start, end and waypoint fields at call time, so callers update them first. The
     * answer arrives in OnRouteSearchListener.onDriveRouteSearched.
     */
    private void initSearch(int strategy) {
        LogUtils.e("jsh", "initSearch");
        //初始化routeSearch 对象
        try {
            mRouteSearch = new RouteSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // A new listener is attached to each new RouteSearch, so every query reports to its own
        // instance.
        mRouteSearch.setRouteSearchListener(new OnRouteSearchListener());
        LatLonPoint fromPoint = new LatLonPoint(startLatitude, startLongitude);
        LatLonPoint toPoint = new LatLonPoint(endLatitude, endLongitude);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(fromPoint, toPoint);

        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, strategy,
                throughPointList, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }


    /**
     * Only drive queries are issued, so only the drive callback does any work.
     */
    class OnRouteSearchListener implements RouteSearch.OnRouteSearchListener {

        @Override
        public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
            // Results are processed only when rCode is 1000; any other code leaves the map and
            // panels unchanged.
            if (rCode == 1000) {
                //解析result获取规划的路线
                dRouteResult = result; //驾驶路径规划的结果
                LogUtils.e("jsh", "driveRouteResult:" + result.getPaths().size());
                if (result != null && result.getPaths() != null) {
                    List<DrivePath> list = result.getPaths();
                    if (list.size() > 0) {
                        // Each path becomes a Routemap with index i, its distance, time and tolls
                        // truncated to int, and one point per step. For example, a path of 12
                        // steps yields 12 route points.
                        routemapRequest = new RoutemapRequest();
                        List<RoutemapRequest.Routemap> routemaps = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            float da = list.get(i).getDistance();
                            float time = list.get(i).getDuration();

                            RoutemapRequest.Routemap routemap = new RoutemapRequest.Routemap();
                            routemap.index = i;
                            routemap.distance = ((int) list.get(i).getDistance());
                            routemap.time = ((int) list.get(i).getDuration());
                            routemap.tolls = ((int) list.get(i).getTolls());
                            List<RoutemapRequest.Routes> routesList = new ArrayList<>();
                            for (DriveStep step : list.get(i).getSteps()) {
                                RoutemapRequest.Routes routes = new RoutemapRequest.Routes();
                                List<LatLonPoint> list1 = step.getPolyline();
                                // Only the first polyline point of each step is kept, which gives
                                // a coarse sample of the route for the station queries.
                                routes.lat = list1.get(0).getLatitude();
                                routes.lng = list1.get(0).getLongitude();
                                routesList.add(routes);
                            }
                            routemap.routes = routesList;
                            routemaps.add(routemap);
                        }
                        // The full set goes to stationOptimalPrice, whose reply decides which
                        // route is drawn first.
                        routemapRequest.val = routemaps;
                        //按路线查询最低油价
                        stationOptimalPrice(true, routemapRequest);
                    } else if (result != null && result.getPaths() == null) {
                        ToastUtil.showShort("对不起，没有搜索到相关数据！");
                    }
                } else {
                    ToastUtil.showShort("对不起，没有搜索到相关数据！");
                }
            }
        }

        /**
         * Unused callback required by the interface; no bus query is made.
         */
        @Override
        public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

        }

        @Override
        public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

        }

        @Override
        public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

        }

    }


    /**
     * Redraws every route and highlights the one whose path index is given, then asks for stations
     * along it. It needs routeMapEntities, which is set only after a stationOptimalPrice reply.
     * aMap.clear() also removes the station markers, which stationDeMap re-adds.
     */
    private void setDriveRoute(int index) {
        aMap.clear();
        if (dRouteResult == null || routemapRequest == null) {
            return;
        }

        // First pass draws every non-selected route, 10 dp wide with texture 11. The path comes
        // from the entity's index, not from j.
        for (int j = 0; j < routeMapEntities.size(); j++) {
            LogUtils.e("jsh", "routeMapEntities.get(j).index:" + routeMapEntities.get(j).index);
            if (routeMapEntities.get(j).index != index) {
                LogUtils.e("jsh", "index:" + index);
                DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(mContext,
                        aMap,
                        dRouteResult.getPaths().get(routeMapEntities.get(j).index),
                        dRouteResult.getStartPos(),
                        dRouteResult.getTargetPos(),
                        throughPointList);
                drivingRouteOverlay.setRouteWidth(Utils.dp2px(mContext, 10));
                drivingRouteOverlay.setDefaultRoute(
                        BitmapDescriptorFactory.fromResource(R.drawable.amap_route_color_texture_11_arrow)
                );
                drivingRouteOverlay.setNodeIconVisibility(false);
                drivingRouteOverlay.setIsColorfulline(false);//是否用颜色展示交通拥堵情况，默认true
                drivingRouteOverlay.removeFromMap();
                drivingRouteOverlay.addToMap();
                // Each overlay reframes the camera. The selected route is drawn last, so its
                // framing is the one that stays.
                drivingRouteOverlay.zoomToSpan();
            }
        }
        // Second pass draws the selected route on top, 12 dp wide with texture 10. break stops
        // after the first entry with that index.
        for (int j = 0; j < routeMapEntities.size(); j++) {
            if (routeMapEntities.get(j).index == index) {
                LogUtils.e("jsh", "index1:" + index);
                DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(mContext,
                        aMap,
                        dRouteResult.getPaths().get(routeMapEntities.get(j).index),
                        dRouteResult.getStartPos(),
                        dRouteResult.getTargetPos(),
                        throughPointList);
                drivingRouteOverlay.setRouteWidth(Utils.dp2px(mContext, 12));
                drivingRouteOverlay.setDefaultRoute(
                        BitmapDescriptorFactory.fromResource(R.drawable.amap_route_color_texture_10_arrow)
                );
                drivingRouteOverlay.setNodeIconVisibility(false);
                drivingRouteOverlay.setIsColorfulline(false);//是否用颜色展示交通拥堵情况，默认true
                drivingRouteOverlay.removeFromMap();
                drivingRouteOverlay.addToMap();
                drivingRouteOverlay.zoomToSpan();
                break;
            }
        }
        // The station query carries the start name and coordinates plus the sampled points of the
        // selected route. val.get(index) matches because each Routemap's index equals its
        // position.
        SiteDeMapRequest siteDeMapRequest = new SiteDeMapRequest();
        SiteDeMapRequest.DeMap val = new SiteDeMapRequest.DeMap();
        val.name = startName;
        val.lat = startLatitude;
        val.lng = startLongitude;
        val.val = routemapRequest.val.get(index).routes;
        siteDeMapRequest.vals = val;
        stationDeMap(false, siteDeMapRequest);


    }


    /**
     * Builds the station list. Its item clicks open SiteDetailActivity with the current start, and
     * its nav button opens MapDialog for the tapped station.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SiteListAdapter(this, mDataList, new SiteListAdapter.NavClickListener() {

            @Override
            public void onButtonNavClick(double latitude, double longitude, double amapLatitude, double amapLongitude, String sname) {
                delatitude = latitude;
                delongitude = longitude;
                damapLatitude = amapLatitude;
                damapLongitude = amapLongitude;
                dsaddress = sname;
                MapDialog mapDialog = new MapDialog(PlanMapActivity.this, -1);
                mapDialog.showDialog(PlanMapActivity.this::onConfirmDialogButtonClick);
                LogUtils.e("jsh", "elatitude" + latitude);
                LogUtils.e("jsh", "elongitude" + longitude);
                Poi eEnd = new Poi("", new LatLng(latitude, longitude), "");
            }

            @Override
            public void onItemClick(int pos) {
                SiteInfoEntity amapViewPointsEntity = mDataList.get(pos);
                Bundle bundle = new Bundle();
                bundle.putString("identifier", amapViewPointsEntity.identifier);
                bundle.putString("distancevalue", amapViewPointsEntity.distance);
                bundle.putDouble("latitude", startLatitude);
                bundle.putDouble("longitude", startLongitude);
                bundle.putString("poiName", startName);
                LogUtils.e("jsh", "distancevalue:" + amapViewPointsEntity.distance);
                startActivity(SiteDetailActivity.class, bundle);
            }
        });
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                SiteInfoEntity amapViewPointsEntity = mDataList.get(pos);
                Bundle bundle = new Bundle();
                bundle.putString("identifier", amapViewPointsEntity.identifier);
                bundle.putString("distancevalue", amapViewPointsEntity.distancevalue);
                bundle.putDouble("latitude", startLatitude);
                bundle.putDouble("longitude", startLongitude);
                bundle.putString("poiName", startName);
                LogUtils.e("jsh", "distancevalue:" + amapViewPointsEntity.distance);
                startActivity(SiteDetailActivity.class, bundle);
            }
        });

        // The start coordinates are copied once, when the adapter is created. Later start changes
        // from SearchEvent or the swap button are not passed on.
        adapter.type = 1;
        adapter.latitude = startLatitude;
        adapter.Longitude = startLongitude;
        recyclerView.setAdapter(adapter);
    }

    /**
     * 根据最优路线获取加油站信息
     *
     * @param showDialog
     * @param requestBean
     */
    private void stationDeMap(boolean showDialog, SiteDeMapRequest requestBean) {
        ((SiteDao) createRequestData)
                .stationDeMap(this, showDialog, requestBean, new RxNetCallback<List<SiteInfoEntity>>() {
                    // Replaces the list contents and the station markers with the new reply.
                    @Override
                    public void onSuccess(List<SiteInfoEntity> pager) {

                        mDataList.clear();
                        // Markers with a non-empty snippet are the station markers this class
                        // adds, so only those are removed.
                        List<Marker> mScreenMarkers = aMap.getMapScreenMarkers();
                        if (mScreenMarkers != null && mScreenMarkers.size() > 0) {
                            for (Marker marker : mScreenMarkers) {
                                if (!TextUtils.isEmpty(marker.getSnippet())) {
                                    marker.remove();
                                }
                            }
                        }

                        if (pager != null) {
                            for (SiteInfoEntity model : pager) {

                                LatLng markerLat = new LatLng(model.amapLatitude, model.amapLongitude);
                                // The straight-line distance from the start, in metres, is passed
                                // with "1000" to getRmbDivide and suffixed with "km". The result
                                // is the distancevalue shown in the dialog and sent by the adapter
                                // click.
                                model.distancevalue = CharacterOperationUtils.getRmbDivide("" + (double) AMapUtils.calculateLineDistance(new LatLng(startLatitude, startLongitude), markerLat), "1000") + "km";
                            }
                        }
                        // A null reply sets this field to null; the marker listener checks for
                        // that.
                        siteInfoEntityList = pager;
                        if (pager != null) {

                            mDataList.addAll(pager);
                            adapter.notifyDataSetChanged();
                            // An empty but non-null reply shows null_data in place of the list.
                            if (mDataList.size() <= 0) {
                                if (null_data != null) {
                                    null_data.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }

                            } else {
                                null_data.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }

                            // Each station gets a marker made from an inflated view. The view
                            // shows a fuel name, an optional price, and a background chosen by
                            // recommendation and management model.
                            for (final SiteInfoEntity amapViewPointsEntity : pager) {
                                LatLng markerLat = new LatLng(amapViewPointsEntity.amapLatitude, amapViewPointsEntity.amapLongitude);
                                View markView = getLayoutInflater().inflate(R.layout.marker_site_view, null);
                                TextView tv_content = (TextView) markView.findViewById(R.id.tv_content);
                                LinearLayout ll_type = (LinearLayout) markView.findViewById(R.id.ll_type);
                                RelativeLayout re_highway = (RelativeLayout) markView.findViewById(R.id.re_highway);
                                View highway_line = markView.findViewById(R.id.highway_line);
                                TextView tv_highway1 = (TextView) markView.findViewById(R.id.tv_highway1);
                                TextView tv_highway2 = (TextView) markView.findViewById(R.id.tv_highway2);
                                ll_type.setTag(amapViewPointsEntity.sname);
                                int showCode = amapViewPointsEntity.managementModel;
                                String sprice = "";
                                String sName = "";
                                re_highway.setVisibility(View.GONE);
                                highway_line.setVisibility(View.GONE);
                                tv_highway2.setVisibility(View.GONE);
                                // The name comes from the first StationPrice entry. The price
                                // comes from its first TypePrice with custtype 1 and type 2; if
                                // none matches, the price stays empty.
                                if (amapViewPointsEntity.stationPrices != null && amapViewPointsEntity.stationPrices.size() > 0) {
                                    SiteInfoEntity.StationPrice stationPrice = amapViewPointsEntity.stationPrices.get(0);
                                    sName = stationPrice.itemName;

                                    for (SiteInfoEntity.TypePrice typePrice : stationPrice.typePrices) {
                                        if (typePrice.custtype == 1 && typePrice.type == 2) {
                                            sprice = typePrice.price;
                                            break;
                                        }
                                    }
                                }
                                tv_content.setVisibility(View.VISIBLE);
                                // highway 1 shows tv_highway2. re_highway and highway_line stay
                                // hidden in every case.
                                if (amapViewPointsEntity.highway == 1) {
                                    re_highway.setVisibility(View.GONE);
                                    highway_line.setVisibility(View.GONE);
                                    tv_highway2.setVisibility(View.VISIBLE);
                                }
                                // Recommendation overrides the management model for both
                                // backgrounds. Models 1, 2 and 3 have their own images, and any
                                // other value uses the unsigned image.
                                if (amapViewPointsEntity.recommendation == 1) {
                                    //推荐
                                    ll_type.setBackgroundResource(R.mipmap.marker_oil_recommend);
                                    tv_highway2.setBackgroundResource(R.drawable.marker_highway_recommend);
                                } else {
                                    if (showCode == 1) {
                                        tv_highway2.setBackgroundResource(R.drawable.marker_highway_zy);
                                    } else if (showCode == 2) {
                                        tv_highway2.setBackgroundResource(R.drawable.marker_highway_lm);
                                    } else if (showCode == 3) {
                                        tv_highway2.setBackgroundResource(R.drawable.marker_highway_hz);
                                    } else {
                                        tv_highway2.setBackgroundResource(R.drawable.marker_highway_unsign);
                                    }
                                    if (showCode == 1) {
                                        ll_type.setBackgroundResource(R.mipmap.marker_zy_l);
                                    } else if (showCode == 2) {
                                        ll_type.setBackgroundResource(R.mipmap.marker_lm_l);
                                    } else if (showCode == 3) {
                                        ll_type.setBackgroundResource(R.mipmap.marker_hz_l);
                                    } else {
                                        ll_type.setBackgroundResource(R.mipmap.marker_unsign_l);
                                    }

                                }
                                // The price is shown only when one was found and showprice is 1;
                                // otherwise only the fuel name appears.
                                if (!TextUtils.isEmpty(sprice) && amapViewPointsEntity.showprice == 1) {
                                    tv_content.setText(sName + "￥" + sprice);
                                } else {
                                    tv_content.setText(sName);
                                }
                                // The snippet carries the station id that the marker click
                                // listener matches on.
                                MarkerOptions mo = new MarkerOptions().position(markerLat)
                                        .snippet("" + amapViewPointsEntity.id)
                                        .icon(BitmapDescriptorFactory.fromView(markView));
                                //推荐站点及各经营模式的显示层级
                                mo.zIndex(amapViewPointsEntity.recommendation == 1 ? 10 : showCode == 1 ? 5 : showCode == 2 ? 4 : showCode == 3 ? 3 : 2);
                                aMap.addMarker(mo);
                            }

                        } else {

                            if (null_data != null) {
                                null_data.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }

                        }


                    }

                    @Override
                    public void onError(ApiException e) {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            ToastUtil.showShort(e.getMessage());
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                    }
                });
    }


    /**
     * 查询最佳价格
     *
     * @param showDialog
     * @param requestBean
     */
    private void stationOptimalPrice(boolean showDialog, RoutemapRequest requestBean) {
        ((SiteDao) createRequestData)
                .stationOptimalPrice(this, showDialog, requestBean, new RxNetCallback<List<RouteMapEntity>>() {
                    @Override
                    public void onSuccess(List<RouteMapEntity> pager) {
                        // Replaces the previous reply even when this one is null or empty; in that
                        // case nothing is drawn and the panels keep their old text.
                        routeMapEntities = pager;

                        if (pager != null && pager.size() > 0) {
                            // The first reply entry is drawn as the selected route, matching the
                            // highlighted first panel.
                            setDriveRoute(routeMapEntities.get(0).index);
                            PlanMapActivity.this.findViewById(R.id.ll_item).setVisibility(View.VISIBLE);
                            for (int j = 0; j < pager.size(); j++) {
                                // Panel j shows entry j. Time and distance are looked up in
                                // requestBean.val by the entry's index, which is valid because
                                // Routemap index equals position.
                                if (j == 0) {
                                    tv_price.setText("最低价￥" + pager.get(j).minPrice + "元");
                                    tv_price.setTextColor(getResources().getColor(R.color.color_f10));
                                    // The tag lets the ll_price click redraw this route; before
                                    // the first reply it is null, so the click draws nothing.
                                    tv_price.setTag(pager.get(j).index);

                                    tv_price_title.setTextColor(getResources().getColor(R.color.color_f39));
                                    tv_time.setTextColor(getResources().getColor(R.color.color_f39));
                                    tv_distance.setTextColor(getResources().getColor(R.color.color_f39));
                                    tv_time.setText(AMapUtil.getFriendlyTime(requestBean.val.get(routeMapEntities.get(j).index).time));
                                    tv_distance.setText(AMapUtil.getFriendlyLength(requestBean.val.get(routeMapEntities.get(j).index).distance));
                                } else if (j == 1) {
                                    tv_price1.setText("最低价￥" + pager.get(j).minPrice + "元");
                                    tv_price1.setTag(pager.get(j).index);
                                    tv_time1.setTextColor(getResources().getColor(R.color.color_f10));
                                    tv_distance1.setText(AMapUtil.getFriendlyLength(requestBean.val.get(routeMapEntities.get(j).index).distance));
                                    tv_time1.setText(AMapUtil.getFriendlyTime(requestBean.val.get(routeMapEntities.get(j).index).time));
                                } else {
                                    tv_price2.setText("最低价￥" + pager.get(j).minPrice + "元");
                                    tv_price2.setTag(pager.get(j).index);
                                    tv_time2.setText(AMapUtil.getFriendlyTime(requestBean.val.get(routeMapEntities.get(j).index).time));
                                    tv_distance2.setText(AMapUtil.getFriendlyLength(requestBean.val.get(routeMapEntities.get(j).index).distance));
                                }
                            }
                        }


                    }

                    @Override
                    public void onError(ApiException e) {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            ToastUtil.showShort(e.getMessage());
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                    }
                });
    }


    /**
     * Handles the route rows, the panel selection, the list toggle and navigation. Several
     * branches restart the drive search through initSearch.
     */
    @OnClick({R.id.iv_back, R.id.route_add, R.id.route, R.id.et_start, R.id.et_end, R.id.et_start1, R.id.et_start2, R.id.et_start3, R.id.ll_site_detail, R.id.ll_price, R.id.ll_time, R.id.v_start1, R.id.v_start2, R.id.v_start3, R.id.ll_site_nav, R.id.ll_high})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.route:
                // Swaps names, taken from the row texts, and coordinates between start and end.
                // The waypoints keep their slot order, and the search runs again.
                startName = et_end.getText().toString();
                endName = et_start.getText().toString();
                double temaLatitude = startLatitude;
                double temaLongitude = startLongitude;
                startLatitude = endLatitude;
                startLongitude = endLongitude;
                endLatitude = temaLatitude;
                endLongitude = temaLongitude;
                et_start.setText(startName);
                et_end.setText(endName);
                initSearch(stragy);
                break;
            // Each search row passes its own from value; SearchEvent handles the same values (0,
            // 1, 2, 3, 4).
            case R.id.et_start:
                bundle = new Bundle();
                bundle.putInt("from", 0);
                bundle.putString("fromType", "palanMap");
                startActivity(PlanSearchActivity.class, bundle);
                break;
            case R.id.et_end:
                bundle = new Bundle();
                bundle.putInt("from", 1);
                bundle.putString("fromType", "palanMap");
                startActivity(PlanSearchActivity.class, bundle);
                break;
            case R.id.et_start1:
                bundle = new Bundle();
                bundle.putInt("from", 2);
                bundle.putString("fromType", "palanMap");
                startActivity(PlanSearchActivity.class, bundle);
                break;
            case R.id.et_start2:
                bundle = new Bundle();
                bundle.putInt("from", 3);
                bundle.putString("fromType", "palanMap");
                startActivity(PlanSearchActivity.class, bundle);
                break;
            case R.id.et_start3:
                bundle = new Bundle();
                bundle.putInt("from", 4);
                bundle.putString("fromType", "palanMap");
                startActivity(PlanSearchActivity.class, bundle);
                break;
            // Reveals only the first hidden waypoint row, in the order re1, re2, re3, and does
            // nothing when all are visible. A revealed row adds no point and starts no search
            // until a place is chosen.
            case R.id.route_add:
                if (re1.getVisibility() == View.GONE) {
                    re1.setVisibility(View.VISIBLE);
                } else if (re2.getVisibility() == View.GONE) {
                    re2.setVisibility(View.VISIBLE);
                } else if (re3.getVisibility() == View.GONE) {
                    re3.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.v_start1:
                // Hides the row and drops its point, then searches again.
                re1.setVisibility(View.GONE);
                setThroughPoint(0, null);
                initSearch(stragy);
                break;
            case R.id.v_start2:
                re2.setVisibility(View.GONE);
                setThroughPoint(1, null);
                initSearch(stragy);
                break;
            case R.id.v_start3:
                re3.setVisibility(View.GONE);
                setThroughPoint(2, null);
                initSearch(stragy);
                break;
            case R.id.iv_back:
                finish();
                break;
            // Each panel click resets all panels with setStragy, highlights its own texts, then
            // draws the route index stored in its tag.
            case R.id.ll_high:
                setStragy();
                tv_hight_title.setTextColor(getResources().getColor(R.color.color_f39));
                tv_price2.setTextColor(getResources().getColor(R.color.color_f39));
                tv_time2.setTextColor(getResources().getColor(R.color.color_f39));
                tv_distance2.setTextColor(getResources().getColor(R.color.color_f39));
                if (tv_price2.getTag() != null) {
                    setDriveRoute((int) tv_price2.getTag());
                }
                break;
            case R.id.ll_price:
                setStragy();
                tv_price_title.setTextColor(getResources().getColor(R.color.color_f39));
                tv_time.setTextColor(getResources().getColor(R.color.color_f39));
                tv_distance.setTextColor(getResources().getColor(R.color.color_f39));
                if (tv_price.getTag() != null) {
                    setDriveRoute((int) tv_price.getTag());
                }
                break;
            case R.id.ll_time:
                setStragy();
                tv_time_title.setTextColor(getResources().getColor(R.color.color_f39));
                tv_price1.setTextColor(getResources().getColor(R.color.color_f39));
                tv_distance1.setTextColor(getResources().getColor(R.color.color_f39));
                if (tv_price1.getTag() != null) {
                    setDriveRoute((int) tv_price1.getTag());
                }
                break;
            // Both coordinate pairs are set to the route end, so either map app receives the same
            // destination.
            case R.id.ll_site_nav:
                Poi startPoi = new Poi(startName, new LatLng(startLatitude, startLongitude), "");
                Poi eEnd = new Poi("", new LatLng(endLatitude, endLongitude), "");
                delatitude = endLatitude;
                delongitude = endLongitude;
                damapLatitude = endLatitude;
                damapLongitude = endLongitude;
                dsaddress = endName;

                MapDialog mapDialog = new MapDialog(PlanMapActivity.this, -1);
                mapDialog.showDialog(PlanMapActivity.this::onConfirmDialogButtonClick);
                break;
            // Toggles the station list panel. While the list is shown, the end-navigation button
            // is disabled.
            case R.id.ll_site_detail:

                if (re_list.getVisibility() == View.VISIBLE) {
                    re_list.setVisibility(View.GONE);
                    route_bottom_more.setImageResource(R.mipmap.route_bottom_more);
                    route_bottom_nav.setImageResource(R.mipmap.route_bottom_nav_s);
                    ll_site_nav.setBackgroundResource(R.drawable.login_btn_bg);
                    ll_site_nav.setEnabled(true);
                } else {
                    re_list.setVisibility(View.VISIBLE);
                    ll_site_nav.setEnabled(false);
                    ll_site_nav.setBackgroundResource(R.drawable.start_nav_bg);
                    route_bottom_more.setImageResource(R.mipmap.route_top);
                    route_bottom_nav.setImageResource(R.mipmap.route_bottom_nav);
                }

                break;

        }
    }


    /**
     * Resets every text of the three route panels to color_33. The panel click handlers then
     * highlight the chosen panel.
     */
    private void setStragy() {
        tv_price_title.setTextColor(getResources().getColor(R.color.color_33));
        tv_time.setTextColor(getResources().getColor(R.color.color_33));
        tv_distance.setTextColor(getResources().getColor(R.color.color_33));

        tv_time_title.setTextColor(getResources().getColor(R.color.color_33));
        tv_price1.setTextColor(getResources().getColor(R.color.color_33));
        tv_distance1.setTextColor(getResources().getColor(R.color.color_33));

        tv_hight_title.setTextColor(getResources().getColor(R.color.color_33));
        tv_price2.setTextColor(getResources().getColor(R.color.color_33));
        tv_time2.setTextColor(getResources().getColor(R.color.color_33));
        tv_distance2.setTextColor(getResources().getColor(R.color.color_33));
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_plan_map;
    }

    @Override
    public void initListener() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        LogUtils.e("jsh", "onResume");
    }

    /**
     * Collapses the station list and restores the navigation button, so the screen returns in
     * route view.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        if (re_list.getVisibility() == View.VISIBLE) {
            re_list.setVisibility(View.GONE);
            ll_site_nav.setVisibility(View.VISIBLE);
            route_bottom_more.setImageResource(R.mipmap.route_bottom_more);
            route_bottom_nav.setImageResource(R.mipmap.route_bottom_nav_s);
            ll_site_nav.setBackgroundResource(R.drawable.login_btn_bg);
            ll_site_nav.setEnabled(true);
        }
        LogUtils.e("jsh", "onPause");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
        LogUtils.e("jsh", "onSaveInstanceState2");
    }

    /**
     * Runs on the main thread. from 0 sets the start; 2, 3 and 4 fill waypoint slots 0, 1 and 2;
     * any other value, including 1, sets the end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchEvent(SearchEvent eventBean) {
        LogUtils.e("jsh", "from:" + eventBean.from);
        if (eventBean.from == 0) {
            startLatitude = eventBean.latitude;
            startLongitude = eventBean.longitude;
            startName = eventBean.name;
            et_start.setText(eventBean.name);
        } else if (eventBean.from == 2) {
            LatLonPoint partPoint = new LatLonPoint(eventBean.latitude, eventBean.longitude);
            setThroughPoint(0, partPoint);
            et_start1.setText(eventBean.name);
        } else if (eventBean.from == 3) {
            LatLonPoint partPoint = new LatLonPoint(eventBean.latitude, eventBean.longitude);
            setThroughPoint(1, partPoint);
            et_start2.setText(eventBean.name);
        } else if (eventBean.from == 4) {
            LatLonPoint partPoint = new LatLonPoint(eventBean.latitude, eventBean.longitude);
            setThroughPoint(2, partPoint);
            et_start3.setText(eventBean.name);
        } else {
            endLatitude = eventBean.latitude;
            endLongitude = eventBean.longitude;
            endName = eventBean.name;
            et_end.setText(eventBean.name);
        }
        // Searches again and saves history whenever both rows have text, including when only a
        // waypoint changed. History uses the same name-based duplicate check as initData.
        if (et_end.getText().toString().length() > 0 && et_start.getText().toString().length() > 0) {
            LogUtils.e("jsh", "initSearch:");
            initSearch(stragy);

            MapHistory mapHistory = new MapHistory();
            mapHistory.setLatitude(startLatitude);
            mapHistory.setLongitude(startLongitude);
            mapHistory.setName(startName);
            mapHistory.setEndLatitude(endLatitude);
            mapHistory.setEndLongitude(endLongitude);
            mapHistory.setEndName(endName);
            mapHistory.setParam2("1");

            QueryBuilder qb = DaoUtilsStore.getInstance().getMapHistoryDaoUtils().mDaoSession.queryBuilder(MapHistory.class);
            qb.where(MapHistoryDao.Properties.Name.eq(startName));
            qb.where(MapHistoryDao.Properties.EndName.eq(endName));
            qb.where(MapHistoryDao.Properties.Param2.eq("1"));
            List<MapHistory> mapHistoryList = qb.list();
            if (mapHistoryList == null || mapHistoryList.size() <= 0) {
                //插入某条数据
                DaoUtilsStore.getInstance().getMapHistoryDaoUtils().insert(mapHistory);
            }
        }


    }


    @Override
    protected void onDestroy() {
        // Unregistering here matches the registration in initData, so no SearchEvent reaches a
        // destroyed activity.
        super.onDestroy();
        if (mapView != null)
            mapView.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 查询站点详情
     *
     * @param stationId
     */

    private void stationDetail(final String stationId, final String distancevalue) {
        // Loads the station by identifier, then copies onto it the distance string computed for
        // the tapped marker before showing the bottom dialog.
        SiteRequest siteRequest = new SiteRequest();
        siteRequest.identifier = stationId;
        ((SiteDao) createRequestData)
                .stationDetail(this, true, siteRequest, new RxNetCallback<SiteDetailRep>() {
                    @Override
                    public void onSuccess(SiteDetailRep data) {
                        if (data != null) {
                            if (data.station != null) {
                                data.station.distancevalue = distancevalue;
                                showBottomDialog(data.station);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            ToastUtil.showShort(e.getMessage());
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                    }
                });
    }


    /**
     * Inflates a fresh dialog layout, binds the station's image, name, distance, badge, fuel
     * prices, tags and open state, wires its buttons, and shows a new BottomDialog.
     */
    private void showBottomDialog(final SiteInfoEntity mode) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_site_item, null);
        tv_site_name = (TextView) view.findViewById(R.id.tv_site_name);
        tv_site_distance = (TextView) view.findViewById(R.id.tv_site_distance);
        iv_site = (ImageView) view.findViewById(R.id.iv_site);
        iv_open = (ImageView) view.findViewById(R.id.iv_open);
        tv_update_time = view.findViewById(R.id.tv_update_time);
        tv_open_tip = (TextView) view.findViewById(R.id.tv_open_tip);
        re_nav = (RelativeLayout) view.findViewById(R.id.re_nav);
        recyclerViewFuel = (XRecyclerView) view.findViewById(R.id.recyclerViewFuel);
        afl_cotent = (AutoFlowLayout) view.findViewById(R.id.afl_cotent);
        tv_remind_msg = (TextView) view.findViewById(R.id.tv_remind_msg);
        ll_remind = (LinearLayout) view.findViewById(R.id.ll_remind);
        // An empty image URL falls back to GlobalConstants.DEFAULT_IMAGE_URL. Both cases use
        // site_defalut as placeholder and error image.
        if (TextUtils.isEmpty(mode.imgurl)) {
            GlideManager.loadUrl(GlobalConstants.DEFAULT_IMAGE_URL, this.iv_site, 7, false, R.mipmap.site_defalut, R.mipmap.site_defalut);
        } else {
            GlideManager.loadUrl(mode.imgurl, this.iv_site, 7, false, R.mipmap.site_defalut, R.mipmap.site_defalut);
        }
        tv_site_name.setText(mode.sname);
        tv_site_distance.setText(mode.distancevalue);
        tv_update_time.setText("更新时间:" + mode.priceLastTime);
        // callPhone later dials this number, including after a permission grant.
        phone = mode.tel;
        // A recommended station shows the recommend badge and its text. Otherwise models 1, 2 and
        // 3 pick their badge, and any other value shows site_no_open.
        if (mode.recommendation == 1) {
            //推荐
            iv_open.setImageResource(R.mipmap.site_remecond);
            ll_remind.setVisibility(View.VISIBLE);
            tv_remind_msg.setSelected(true);
            tv_remind_msg.setText(mode.recommendContent);
        } else {
            ll_remind.setVisibility(View.GONE);
            if (mode.managementModel == 1 || mode.managementModel == 2 || mode.managementModel == 3) {
                if (mode.managementModel == 1) {
                    iv_open.setImageResource(R.mipmap.site_zy);
                } else if (mode.managementModel == 2) {
                    iv_open.setImageResource(R.mipmap.site_lm);
                } else if (mode.managementModel == 3) {
                    iv_open.setImageResource(R.mipmap.site_hz);
                }
            } else {
                iv_open.setImageResource(R.mipmap.site_no_open);
            }
        }
        // Fuel rows follow the station's showprice flag. Tapping a row opens SiteDetailActivity
        // with mode.distance and the current start.
        if (mode.stationPrices != null) {
            recyclerViewFuel.setLayoutManager(new LinearLayoutManager(mContext));
            siteFuelAdapter = new SiteFuelAdapter(mContext, mode.stationPrices);
            siteFuelAdapter.showPrice = mode.showprice;
            recyclerViewFuel.setAdapter(siteFuelAdapter);

            siteFuelAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    Bundle bundle = new Bundle();
                    bundle.putString("identifier", mode.identifier);
                    bundle.putString("distancevalue", mode.distance);
                    bundle.putDouble("latitude", startLatitude);
                    bundle.putDouble("longitude", startLongitude);
                    bundle.putString("poiName", startName);
                    LogUtils.e("jsh", "distancevalue:" + mode.distance);
                    startActivity(SiteDetailActivity.class, bundle);
                }
            });
        }
        if (mode.showTags != null) {
            afl_cotent.setVisibility(View.VISIBLE);
            // showTags arrives untyped. A string with "]" and no "{" is parsed as a list of names,
            // so ["a","b"] gives two tags without colours. Any other form is converted by
            // re-serialising the whole station and parsing it as TempEntity, whose showTags holds
            // typed entries.
            String tag = mode.showTags.toString();
            Gson gs = new Gson();
            List<SiteInfoEntity.TagsPrice> sTemp = new ArrayList<>();
            if (tag.contains("]") && !tag.contains("{")) {
                List<String> tagList = gs.fromJson(tag, new TypeToken<List<String>>() {
                }.getType());
                for (String s : tagList) {
                    SiteInfoEntity.TagsPrice tagsPrice = new SiteInfoEntity.TagsPrice();
                    tagsPrice.tagName = s;
                    sTemp.add(tagsPrice);
                }
            } else {
                TempEntity temp = gs.fromJson(gs.toJson(mode), new TypeToken<TempEntity>() {
                }.getType());
                sTemp = temp.showTags;
            }
            if (sTemp != null && sTemp.size() > 0) {
                afl_cotent.setVisibility(View.VISIBLE);
                afl_cotent.clearViews();
                for (int i = 0; i < sTemp.size(); i++) {
                    View mView = LayoutInflater.from(this).inflate(R.layout.attribute_item, null);
                    CustomButton tv_attr_tag = mView.findViewById(R.id.tv_attr_tag);
                    tv_attr_tag.setText(sTemp.get(i).tagName);
                    // A tag without a fill colour gets the outlined style. Otherwise the colour is
                    // parsed; Color.parseColor throws IllegalArgumentException for text it cannot
                    // parse.
                    if (TextUtils.isEmpty(sTemp.get(i).fillColor)) {
                        tv_attr_tag.setTextColor(mContext.getResources().getColor(R.color.color_f39));
                        tv_attr_tag.setBackgroundResource(R.drawable.site_mjzy_btn_line_bg);
                    } else {
                        tv_attr_tag.setBackgroundColor(Color.parseColor(sTemp.get(i).fillColor));
                        tv_attr_tag.setTextColor(mContext.getResources().getColor(R.color.write));
                    }
                    afl_cotent.addView(mView);
                }
            } else {
                afl_cotent.setVisibility(View.GONE);
                afl_cotent.clearViews();
            }
        } else {
            afl_cotent.setVisibility(View.GONE);
        }
        // Open state 0 shows the update time and fuel list; any other value shows the tip and
        // hides both.
        if (mode.open == 0) {
            tv_open_tip.setVisibility(View.GONE);
            tv_update_time.setVisibility(View.VISIBLE);
            recyclerViewFuel.setVisibility(View.VISIBLE);
        } else {
            tv_open_tip.setVisibility(View.VISIBLE);
            tv_update_time.setVisibility(View.GONE);
            recyclerViewFuel.setVisibility(View.GONE);
        }
        // Both navigation buttons in the dialog set the station as destination. Its plain
        // coordinates serve the first picker button and its amap coordinates the second.
        re_nav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Poi startPoi = new Poi(startName, new LatLng(startLatitude, startLongitude), "");
                Poi eEnd = new Poi("", new LatLng(mode.latitude, mode.longitude), "");
                delatitude = mode.latitude;
                delongitude = mode.longitude;
                damapLatitude = mode.amapLatitude;
                damapLongitude = mode.amapLongitude;
                dsaddress = mode.sname;

                MapDialog mapDialog = new MapDialog(PlanMapActivity.this, -1);
                mapDialog.showDialog(PlanMapActivity.this::onConfirmDialogButtonClick);
            }
        });
        view.findViewById(R.id.ll_site_nav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Poi startPoi = new Poi(startName, new LatLng(startLatitude, startLongitude), "");
                Poi eEnd = new Poi("", new LatLng(mode.latitude, mode.longitude), "");
                delatitude = mode.latitude;
                delongitude = mode.longitude;
                damapLatitude = mode.amapLatitude;
                damapLongitude = mode.amapLongitude;
                dsaddress = mode.sname;
                MapDialog mapDialog = new MapDialog(PlanMapActivity.this, -1);
                mapDialog.showDialog(PlanMapActivity.this::onConfirmDialogButtonClick);
            }
        });
        // This button places a call. Without CALL_PHONE, permission is requested with code 100,
        // and onRequestPermissionsResult then calls callPhone.
        view.findViewById(R.id.ll_site_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((ContextCompat.checkSelfPermission(PlanMapActivity.this,
                        Manifest.permission.CALL_PHONE)) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(PlanMapActivity.this,
                            LoginActivity.PERMISSIONS_STORAGE,
                            100);
                } else {
                    callPhone();
                }
            }
        });
        // Tapping the dialog header opens the station detail screen with the current start.
        view.findViewById(R.id.re_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("identifier", mode.identifier);
                bundle.putString("distancevalue", mode.distance);
                bundle.putDouble("latitude", startLatitude);
                bundle.putDouble("longitude", startLongitude);
                bundle.putString("poiName", startName);
                LogUtils.e("jsh", "distancevalue:" + mode.distance);
                startActivity(SiteDetailActivity.class, bundle);
            }
        });


        builder = new BottomDialog.Builder(this);
        builder.setContentView(view);
        bottomDialog = builder.create();
        bottomDialog.show();

    }


    //点击拨打电话
    private void callPhone() {
        // ACTION_CALL dials at once and needs the CALL_PHONE permission. The number is whatever
        // showBottomDialog last stored in phone.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        // Only the first grant result is checked, and only request code 100 leads to a call.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 100:
                    callPhone(); // 拨打电话
                    break;
                default:
                    break;
            }
        }

    }

    /***
     * 导航
     *
     */
    @Override
    public void onConfirmDialogButtonClick(boolean isConfirm, int selectedButtonPosition, int position) {
        // The first button sends the plain destination pair to baiduMap; the second sends the amap
        // pair to goToGaoDeMap. Both receive the current start and its name, and a cancel does
        // nothing.
        if (isConfirm) {
            if (selectedButtonPosition == 0) {
                ThirdPartyMapsGuide.baiduMap(this, startLongitude + "", startLatitude + "", delongitude + "", delatitude + "", startName, dsaddress);
            } else if (selectedButtonPosition == 1) {
                ThirdPartyMapsGuide.goToGaoDeMap(this, startLongitude + "", startLatitude + "", damapLongitude + "", damapLatitude + "", startName, dsaddress);
            }
        }
    }

}
