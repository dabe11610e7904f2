/*
 * Runs a route-planning screen with a start field, an end field, up to three extra waypoint rows
 * and a list of past routes read from the local MapHistory store. getData rebuilds that list on
 * init and again on every resume. onViewClicked turns taps into PlanSearchActivity launches tagged
 * with a from code, and a tap on a history row opens PlanMapActivity with that stored route. A
 * one-shot location client fills startLatitude and startLongitude, which the click handler
 * forwards; initListener starts it only when fine-location permission is already held. onDestroy
 * releases that client.
 */
package com.galnevex.mjsj.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseFragment;
import com.galnevex.mjsj.activity.site.PlanMapActivity;
import com.galnevex.mjsj.activity.site.PlanSearchActivity;
import com.galnevex.mjsj.adapter.InputTipsAdapter;
import com.galnevex.mjsj.greendaodb.database.DaoUtilsStore;
import com.galnevex.mjsj.greendaodb.entity.MapHistory;

import java.util.ArrayList;
import java.util.List;

public class RouteFragment extends RvBaseFragment {

    /**
     * getData clears and refills this one list rather than allocating a new one.
     */
    private List<MapHistory> mDataList = new ArrayList<>();

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.et_start)
    TextView et_start;
    @BindView(R.id.et_end)
    TextView et_end;
    @BindView(R.id.re1)
    RelativeLayout re1;
    @BindView(R.id.re2)
    RelativeLayout re2;
    @BindView(R.id.re3)
    RelativeLayout re3;
    /**
     * Created in initRecyclerView; getData and initListener both dereference it, so it must exist
     * before either runs.
     */
    private InputTipsAdapter adapter;

    @Override
    public void initData(Bundle data) {
        // The adapter is built before the first getData call because getData ends by handing the
        // rows to it.
        initRecyclerView();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume hides all three waypoint rows and resets both labels, so a swap or added
        // rows from an earlier visit do not survive a return to this screen.
        re1.setVisibility(View.GONE);
        re2.setVisibility(View.GONE);
        re3.setVisibility(View.GONE);
        et_start.setText("我的位置");
        et_end.setText("您要去哪儿");
        // Reloading here reflects any change to the stored history since the last load.
        getData();
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        // Returns null; the list is filled from the local database in getData instead.
        return null;
    }

    @Override
    public int setLayoutResID() {
        return R.layout.fragment_route;
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new InputTipsAdapter(getActivity());
        adapter.type = 2;
        recyclerView.setAdapter(adapter);
    }

    private void getData() {
        mDataList.clear();
        List<MapHistory> list = DaoUtilsStore.getInstance().getMapHistoryDaoUtils().queryAll();
        if (list != null && list.size() > 0) {
            // Walks from the last row to the first, so kept rows come out in reverse of queryAll's
            // order, and keeps only rows whose param2 is "1". For example [A "1", B "0", C "1"]
            // becomes C, A.
            for (int i = list.size() - 1; i >= 0; i--) {
                if ("1".equals(list.get(i).getParam2())) {
                    mDataList.add(list.get(i));
                }
            }
            // A placeholder row named with the clear-history label is always appended, and
            // onItemClick recognises it by that name. If no stored row has param2 "1", the list is
            // still shown, holding only this placeholder.
            MapHistory mapHistory = new MapHistory();
            mapHistory.setName("清空历史记录");
            mDataList.add(mapHistory);
            ll_data.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            // On a null or empty result the empty view is shown, and the adapter still receives
            // the cleared list, so stale rows disappear.
            ll_data.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        adapter.setData(mDataList);
    }

    @OnClick({R.id.et_end, R.id.et_start, R.id.route, R.id.route_add, R.id.v_start1, R.id.v_start2, R.id.v_start3, R.id.et_start1, R.id.et_start2, R.id.et_start3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.route_add:
                // Reveals the first hidden waypoint row in the order re1, re2, re3; with all three
                // shown, the tap does nothing. Because the v_start buttons hide rows one at a
                // time, a gap is refilled first: with re1 hidden and re2 shown, this shows re1.
                if (re1.getVisibility() == View.GONE) {
                    re1.setVisibility(View.VISIBLE);
                } else if (re2.getVisibility() == View.GONE) {
                    re2.setVisibility(View.VISIBLE);
                } else if (re3.getVisibility() == View.GONE) {
                    re3.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.v_start1:
                re1.setVisibility(View.GONE);
                break;
            case R.id.v_start2:
                re2.setVisibility(View.GONE);
                break;
            case R.id.v_start3:
                re3.setVisibility(View.GONE);
                break;
            case R.id.route:
                // Swaps which field carries the 我的位置 label while the other gets a prompt. Only the
                // labels change; no coordinates move.
                if ("我的位置".equals(et_start.getText().toString())) {
                    et_end.setText("我的位置");
                    et_start.setText("请输入起点");
                } else {
                    et_start.setText("我的位置");
                    et_end.setText("您要去哪儿");
                }
                break;
            case R.id.et_start:
                // The from value tells PlanSearchActivity which field opened it: 0 for et_start, 1
                // for et_end, and 2 to 4 for the three waypoint fields.
                Bundle start = new Bundle();
                // With 我的位置 in the start field, the current fix goes out under the start keys.
                // After a swap it goes out under the end keys instead, matching where the route
                // button moved that label.
                if ("我的位置".equals(et_start.getText().toString())) {
                    // startLatitude and startLongitude stay 0.0 until the first successful fix;
                    // the location callback is their only writer.
                    start.putDouble("startLatitude", startLatitude);
                    start.putDouble("startLongitude", startLongitude);
                    start.putInt("from", 0);
                    start.putString("startName", et_start.getText().toString());
                    startActivity(PlanSearchActivity.class, start);
                } else {
                    start.putDouble("endLatitude", startLatitude);
                    start.putDouble("endLongitude", startLongitude);
                    start.putInt("from", 0);
                    start.putString("endName", et_end.getText().toString());
                    startActivity(PlanSearchActivity.class, start);

                }

                break;
            case R.id.et_end:
                Bundle end = new Bundle();
                // et_end showing 我的位置 means the fields were swapped, and then only the from code
                // is sent. Otherwise the current fix goes along as the start point.
                if ("我的位置".equals(et_end.getText().toString())) {
                    end.putInt("from", 1);
                    startActivity(PlanSearchActivity.class, end);
                } else {
                    end.putDouble("startLatitude", startLatitude);
                    end.putDouble("startLongitude", startLongitude);
                    end.putInt("from", 1);
                    end.putString("startName", et_start.getText().toString());
                    startActivity(PlanSearchActivity.class, end);
                }
                break;
            case R.id.et_start1:
                Bundle start1 = new Bundle();
                // Same split as et_start, keyed on the start field's label, but tagged with from
                // 2.
                if ("我的位置".equals(et_start.getText().toString())) {
                    start1.putDouble("startLatitude", startLatitude);
                    start1.putDouble("startLongitude", startLongitude);
                    start1.putInt("from", 2);
                    start1.putString("startName", et_start.getText().toString());
                    startActivity(PlanSearchActivity.class, start1);
                } else {
                    LogUtils.e("jsh", "endLongitude:" + endLongitude);
                    start1.putDouble("endLatitude", startLatitude);
                    start1.putDouble("endLongitude", startLongitude);
                    start1.putInt("from", 2);
                    start1.putString("endName", et_end.getText().toString());
                    startActivity(PlanSearchActivity.class, start1);
                }
                break;
            case R.id.et_start2:

                // The second and third waypoint fields send only their from code, with no
                // coordinates.
                Bundle start2 = new Bundle();
                start2.putInt("from", 3);
                startActivity(PlanSearchActivity.class, start2);
                break;
            case R.id.et_start3:
                Bundle start3 = new Bundle();
                start3.putInt("from", 4);
                startActivity(PlanSearchActivity.class, start3);
                break;
        }
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A null row from getModle makes the click do nothing.
                MapHistory mapHistory = adapter.getModle(position);
                if (mapHistory != null) {
                    // The placeholder appended by getData is matched by its name. All history is
                    // deleted, and getData then reloads so the list reflects the cleared store.
                    if ("清空历史记录".equals(mapHistory.getName())) {
                        DaoUtilsStore.getInstance().getMapHistoryDaoUtils().deleteAll();
                        getData();
                    } else {
                        // A stored route opens directly on the map with from 0. Its start comes
                        // from the row's latitude, longitude and name, and its end from the row's
                        // end fields.
                        Bundle bundle = new Bundle();
                        bundle.putInt("from", 0);
                        bundle.putDouble("endLatitude", mapHistory.getEndLatitude());
                        bundle.putDouble("endLongitude", mapHistory.getEndLongitude());
                        bundle.putDouble("startLatitude", mapHistory.getLatitude());
                        bundle.putDouble("startLongitude", mapHistory.getLongitude());
                        bundle.putString("startName", mapHistory.getName());
                        bundle.putString("endName", mapHistory.getEndName());
                        startActivity(PlanMapActivity.class, bundle);
                    }

                }
            }
        });

        // Location starts here only when fine location is already granted; otherwise only the
        // permission request is made, under request code 101.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, 101);
        } else {
            startContinueLocation();//开启定位
        }
    }

    /**
     * Passed to requestPermissions in initListener.
     */
    public static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Non-null from the first successful creation until onDestroy; stopContinueLocation does not
     * clear it.
     */
    private AMapLocationClient locationClientContinue = null;

    public void startContinueLocation() {
        // Only the first call creates and starts a client. While this field is non-null, including
        // after stopContinueLocation, later calls return without starting anything.
        if (null == locationClientContinue) {
            try {
                // The application context outlives the activity, so the client holds no activity
                // reference.
                locationClientContinue = new AMapLocationClient(getActivity().getApplicationContext());
                if (null != locationClientContinue) {
                    LogUtils.e("jsh", "getLong使用连续的定位方式  默认连续itude:");
                    AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
                    // The listener stops the client after its first successful fix, so in effect
                    // each start yields one fix despite the 1000 ms interval.
                    mLocationOption.setInterval(1000);//连续定位时间间隔固定为1秒
                    // Asks the SDK for address data along with the fix; the listener reads the POI
                    // name from it.
                    mLocationOption.setNeedAddress(true);
                    locationClientContinue.setLocationOption(mLocationOption);
                    locationClientContinue.setLocationListener(locationContinueListener);
                    locationClientContinue.startLocation();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void stopContinueLocation() {
        // Stops updates but keeps the client object so onDestroy can still release it.
        if (null != locationClientContinue) {
            locationClientContinue.stopLocation();
        }
    }

    /**
     * 声明AMapLocationListener接口
     */
    AMapLocationListener locationContinueListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A failed fix is skipped and locating goes on until a good one arrives.
            if (aMapLocation.getErrorCode() != 0) {
                return;
            }
            StringBuffer sb = new StringBuffer();
            // These fields are what onViewClicked reads when it forwards the current position.
            startLatitude = aMapLocation.getLatitude();
            startLongitude = aMapLocation.getLongitude();
            startName = aMapLocation.getPoiName();
            LogUtils.e("jsh", "getLongitude:" + aMapLocation.getLongitude());
            LogUtils.e("jsh", "getLatitude:" + aMapLocation.getLatitude());
            LogUtils.e("jsh", "getPoiName:" + aMapLocation.getPoiName());
            stopContinueLocation();
        }
    };


    /**
     * 用于AMapLocationClient对象的销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Destroys the SDK client and clears the field, so a later startContinueLocation would
        // build a fresh one.
        if (null != locationClientContinue) {
            locationClientContinue.onDestroy();
            locationClientContinue = null;
        }
    }

    /**
     * Current position copied in by the location callback and read by onViewClicked when it builds
     * PlanSearchActivity extras.
     */
    private double startLatitude, startLongitude;
    private String startName;//开始点纬度、经度,名称
    private int from;
    private double endLatitude, endLongitude;
    private String endName;//终点纬度、经度,名称

}
