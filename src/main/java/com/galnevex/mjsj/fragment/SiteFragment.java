/*
 * Shows a paged, pull-to-refresh list of sites fetched through SiteDao, filtered by one of three
 * tab modes (distance, area or store), an optional search name and the device's location fix.
 * Fields pageIndex, searchType, pid, cid, searName, activeName and the coordinates are shared
 * state that pageStationDetail reads to build each SiteRequest. Tab clicks, the area picker, the
 * search key, pull-to-refresh, load-more, the location callback and SiteListEvent each end by
 * calling it. initListener uses the adapter created in initData, so initData has to run first.
 * Location is taken once: the listener loads page 1 and stops the client, and onDestroy releases
 * the client, the delayed dialog and the EventBus registration.
 */
package com.galnevex.mjsj.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.XRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;
import com.lljjcoder.style.citycustome.CustomCityPicker;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseFragment;
import com.galnevex.mjsj.activity.site.PlanActivity;
import com.galnevex.mjsj.activity.site.SiteDetailActivity;
import com.galnevex.mjsj.adapter.SiteListAdapter;
import com.galnevex.mjsj.bean.entity.ProvinceEntity;
import com.galnevex.mjsj.bean.entity.SiteInfoEntity;
import com.galnevex.mjsj.dialog.ExitDialog;
import com.galnevex.mjsj.event.SiteListEvent;
import com.galnevex.mjsj.net.Site.SiteDao;
import com.galnevex.mjsj.net.Site.request.SiteRequest;
import com.galnevex.mjsj.net.Site.response.SiteInfoRep;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SiteFragment extends RvBaseFragment implements ExitDialog.DialogButtonClickListener {


    /**
     * tv_dqsx doubles as the area tab's label: selectCity writes the picked province and city into
     * it, and the other tabs reset it to the default text.
     */
    @BindView(R.id.tv_dqsx)
    TextView tv_dqsx;
    @BindView(R.id.tv_lwzj)
    TextView tv_lwzj;
    @BindView(R.id.tv_sczj)
    TextView tv_sczj;
    @BindView(R.id.tv_site_map)
    TextView tv_site_map;
    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * The four line_ views mark the active tab; setLine hides all of them before the caller shows
     * one.
     */
    @BindView(R.id.line_lwzj)
    TextView line_lwzj;
    @BindView(R.id.line_dqsx)
    TextView line_dqsx;
    @BindView(R.id.line_sczj)
    TextView line_sczj;
    @BindView(R.id.line_site_map)
    TextView line_site_map;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * Shown in place of recyclerView when a response leaves mDataList empty.
     */
    @BindView(R.id.null_data)
    LinearLayout null_data;
    /**
     * Handed to the adapter at construction; a refresh clears it, each later page appends to it,
     * and click positions index into it.
     */
    private List<SiteInfoEntity> mDataList = new ArrayList<>();
    private SiteListAdapter adapter;
    /**
     * Created at most once by startContinueLocation, stopped after the first fix, and destroyed
     * and set to null in onDestroy.
     */
    private AMapLocationClient locationClientContinue = null;//定位
    /**
     * Posts the first-launch dialog five seconds later; onDestroy removes its callbacks so the
     * dialog cannot appear after the fragment is gone.
     */
    private final Handler handler = new Handler();
    /**
     * One-based page number. Load-more increments it before the request and the failure callbacks
     * roll it back.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Both stay 0.0 until the first successful fix; they go into every request and into the
     * bundles for the detail, plan and navigation screens.
     */
    private double longitude;
    private double latitude;
    /**
     * Area filter ids taken from the picker; null before the first change and cleared to the empty
     * string by the tabs that drop the area filter.
     */
    private String pid;
    private String cid;
    private String province;
    private String city;
    private String poiName;
    /**
     * Set to "distance", "area" or "store" by the tab handlers and sent as the request's sort or
     * filter mode.
     */
    private String searchType = "distance";

    /**
     * Holds only the fine-location permission; both request sites use code 100 with it.
     */
    public static String[] PERMISSIONS_STORAGE = {Manifest.permission.ACCESS_FINE_LOCATION};
    private CustomCityPicker customCityPicker = null;
    /**
     * Built once by initCustomeCityData and handed to the picker on each selectCity.
     */
    private List<CustomCityData> mProvinceListData = new ArrayList<>();
    CityPickerView mPicker;
    /**
     * Null when nothing is cached under "provinceCity"; the picker then has no provinces.
     */
    private List<ProvinceEntity> provinceEntities;

    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus rejects a second register call for the same subscriber, so registration is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Creates the adapter that initListener attaches its click listener to.
        initRecyclerView();

        String provinceCityJson = SharedPreferencesUtil.readString("provinceCity");
        if (!TextUtils.isEmpty(provinceCityJson)) {
            // The TypeToken keeps the generic List type so Gson builds ProvinceEntity objects, not
            // maps.
            Type listType = new TypeToken<List<ProvinceEntity>>() {
            }.getType();
            Gson gson = new Gson();
            provinceEntities = gson.fromJson(provinceCityJson, listType);
        }
        customCityPicker = new CustomCityPicker(getActivity());
        // Must follow the parse above; with provinceEntities null it adds nothing.
        initCustomeCityData();

    }

    @Override
    public void initListener() {
        // Pull-to-refresh drops activeName and loads page 1, passing false as isLoad where the tab
        // and search paths pass true.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                smartRefreshLayout.setNoMoreData(false);
                activeName = "";
                pageStationDetail(true, false);
            }
        });


        et_search.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears searName, including the setText in pageStationDetail. An
                // injected search name is therefore copied into the field once, and later requests
                // read whatever the field holds.
                searName = "";
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                // Only the keyboard's search action triggers a query; returning true consumes it,
                // and other actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageStationDetail(true, true);
                    return true;
                }
                return false;
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page before the request; onFail and onError undo this so a
                // retry asks for the same page.
                pageIndex++;
                pageStationDetail(false, false);
            }
        });

        // The detail screen gets the row's identifier and distancevalue plus the current fix and
        // poiName.
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtils.e("jsh", "onItemClick");
                SiteInfoEntity entity = mDataList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("identifier", entity.identifier);
                bundle.putString("distancevalue", entity.distancevalue);
                bundle.putDouble("latitude", latitude);
                bundle.putDouble("longitude", longitude);
                bundle.putString("poiName", poiName);
                startActivity(SiteDetailActivity.class, bundle);
            }
        });

        // The flag is written before the dialog is shown, so the prompt appears at most once even
        // if it is dismissed or the fragment is destroyed within the five-second delay.
        if (!SharedPreferencesUtil.readBoolean("isShowAddress1")) {
            SharedPreferencesUtil.writeBoolean("isShowAddress1", true);
            handler.postDelayed(() -> new ExitDialog(getActivity(), "开启定位权限后，方便您准确查找附近气站", "暂不开启", "快速开启定位", 1).showDialog(this::onConfirmDialogButtonClick), 5000);
        } else {
            // On later launches the fix starts at once if permission is held; otherwise it is
            // requested with code 100.
            int isNetworkAvailable = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (isNetworkAvailable != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, 100);
            } else {
                startContinueLocation();
            }
        }
    }

    @Override
    public int setLayoutResID() {
        return R.layout.fragment_site_search;
    }

    public void startContinueLocation() {
        // Because the client is only stopped, not cleared, after a fix, any later call finds it
        // non-null and does nothing until onDestroy nulls it.
        if (null == locationClientContinue) {
            try {
                //初始化定位
                locationClientContinue = new AMapLocationClient(getActivity().getApplicationContext());
                //设置定位回调监听
                if (null != locationClientContinue) {
                    //声明AMapLocationClientOption对象
                    AMapLocationClientOption option = new AMapLocationClientOption();
                    //连续定位
                    //设置定位间隔度60
                    option.setInterval(60000);
                    //设置是否返回地址信息（默认返回地址信息）
                    option.setNeedAddress(true);
                    //设置定位参数
                    locationClientContinue.setLocationOption(option);
                    // The listener is attached before startLocation so the first callback is not
                    // missed.
                    locationClientContinue.setLocationListener(locationContinueListener);
                    locationClientContinue.startLocation();
                }
            } catch (Exception e) {
                // If construction fails, only the trace is printed; no fix arrives and this path
                // never loads the list.
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.re_lwzj, R.id.re_dqsx, R.id.re_sczj, R.id.re_site_map, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears the area filter, resets its label, switches to distance mode and loads page
            // 1.
            case R.id.re_lwzj:
                pid = "";
                cid = "";
                tv_dqsx.setText("地区筛选");
                setLine();
                line_lwzj.setVisibility(View.VISIBLE);
                searchType = "distance";
                pageStationDetail(true, true);
                pid = "";
                cid = "";
                break;
            // Only switches the underline and mode; no request is sent until the picker reports a
            // selection. If it is cancelled, searchType stays "area" and the next refresh sends
            // the previous pid and cid.
            case R.id.re_dqsx:
                setLine();
                line_dqsx.setVisibility(View.VISIBLE);
                searchType = "area";
                selectCity();
                break;
            // Same area reset as the lwzj tab, but in store mode.
            case R.id.re_sczj:
                pid = "";
                cid = "";
                tv_dqsx.setText("地区筛选");
                setLine();
                searchType = "store";
                pid = "";
                cid = "";
                line_sczj.setVisibility(View.VISIBLE);
                pageStationDetail(true, true);
                break;
            // Clears the area filter and label but leaves searchType and the underline unchanged,
            // then opens PlanActivity with the current fix.
            case R.id.re_site_map:
                pid = "";
                cid = "";
                tv_dqsx.setText("地区筛选");
                Bundle bundle = new Bundle();
                bundle.putDouble("latitude", latitude);
                bundle.putDouble("longitude", longitude);
                bundle.putString("poiName", poiName);
                startActivity(PlanActivity.class, bundle);
                break;
            // Reruns the query with the current mode, area and typed text.
            case R.id.tv_search:
                pageStationDetail(true, true);
                break;
        }
    }


    private void selectCity() {
        // The config is rebuilt on every opening, so the picker always shows the current
        // mProvinceListData.
        CustomConfig customConfig = new CustomConfig.Builder().build();
        //设置是否循环显示省级列表，默认true
        customConfig.setProvinceCyclic(false);
        //设置所有城市的数据源
        customConfig.setCityDataList(mProvinceListData);
        // Two wheels, province then city, matching the two-level data built by
        // initCustomeCityData.
        customConfig.mWheelType = CustomConfig.WheelType.PRO_CITY;
        //设置是否循环显示市级列表，默认true
        customConfig.setCityCyclic(false);
        //设置是否循环显示区级列表，默认true
        customConfig.setDistrictCyclic(false);
        //设置取消按钮的颜色，值为String类型
        customConfig.setCancelTextColorStr("#F39800");
        //设置确定按钮的颜色，值为String类型
        customConfig.setConfirmTextColorStr("#F39800");
        //设置滚轮显示的item个数，该值必须为奇数
        customConfig.setVisibleItems(7);
        //把以上设置给控件 必须
        customCityPicker.setCustomConfig(customConfig);
        //设置返回结果的监听事件
        customCityPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            @Override
            public void onSelected(CustomCityData province, CustomCityData city, CustomCityData area) {
                // The selection is applied only when all three values are non-null; otherwise
                // nothing changes.
                if (province != null && city != null && area != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("province：")
                            .append(province.getName())
                            .append("    ")
                            .append(province.getId())
                            .append("\n")
                            .append("city：")
                            .append(city.getName())
                            .append("    ")
                            .append(city.getId())
                            .append("\n")
                            .append("area：")
                            .append(area.getName())
                            .append("    ")
                            .append(area.getId())
                            .append("\n");
                    LogUtils.e("jsh", sb.toString());

                    // Choosing the first entry in a province's list sets cid to the empty string,
                    // the same value the other tabs use to clear it.
                    SiteFragment.this.pid = province.getId();
                    SiteFragment.this.cid = city.getId();
                    // Province A and city B show as "A/B" on the area tab.
                    SiteFragment.this.tv_dqsx.setText(province.getName() + "/" + city.getName());
                    pageStationDetail(true, true);
                }
            }
        });
        // Shows the picker; the result arrives later through the listener set above.
        customCityPicker.showCityPicker();
    }

    /**
     * data pkg
     */
    private void initCustomeCityData() {
        // Each province becomes one entry whose child list starts with an empty-id entry and then
        // holds its cities. A province with code 11 and two cities gives id "11" with three
        // children.
        try {
            if (provinceEntities != null) {
                for (ProvinceEntity provinceEntity : provinceEntities) {
                    // Concatenating with "" turns the code into the string id the picker needs.
                    CustomCityData provinceCityChild = new CustomCityData(provinceEntity.code + "", provinceEntity.name);
                    List<CustomCityData> areaDataList = new ArrayList<>();
                    areaDataList.add(new CustomCityData("", "全部"));
                    for (ProvinceEntity.City city : provinceEntity.children) {
                        CustomCityData data = new CustomCityData(city.code + "", city.name);
                        areaDataList.add(data);
                    }
                    provinceCityChild.setList(areaDataList);
                    mProvinceListData.add(provinceCityChild);
                }
            }
        } catch (Exception e) {
            // An exception, such as from a province with null children, ends the loop; provinces
            // already added stay in the list.
            e.printStackTrace();
        }
    }

    /**
     * Used by tab switches to clear all underlines before one is shown.
     */
    private void setLine() {
        line_lwzj.setVisibility(View.GONE);
        line_dqsx.setVisibility(View.GONE);
        line_sczj.setVisibility(View.GONE);
        line_site_map.setVisibility(View.GONE);
    }


    AMapLocationListener locationContinueListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            StringBuffer sb = new StringBuffer();
            // A failed fix keeps the last coordinates; the list still loads.
            if (aMapLocation.getErrorCode() == 0) {
                longitude = aMapLocation.getLongitude();
                latitude = aMapLocation.getLatitude();
                province = aMapLocation.getProvince();//省信息
                city = aMapLocation.getCity();//城市信息
                poiName = aMapLocation.getPoiName();//获取兴趣点名称
                LogUtils.e("jsh", "getLongitude:" + aMapLocation.getLongitude());
                LogUtils.e("jsh", "getLatitude:" + aMapLocation.getLatitude());
                LogUtils.e("jsh", "getPoiName:" + aMapLocation.getPoiName());
            }
            // Runs on every callback, so a failed first fix loads the list with coordinates 0.0.
            pageStationDetail(true, true);
            // Stopping here turns the continuous client into a single fix per start.
            stopContinueLocation();
        }
    };


    /**
     * stopLocation
     */
    private void stopContinueLocation() {
        // Only stops updates; the client is kept so onDestroy can release it.
        if (null != locationClientContinue) {
            locationClientContinue.stopLocation();
        }
    }

    private void initRecyclerView() {
        // The adapter receives mDataList, and pageStationDetail calls notifyDataSetChanged after
        // each change to it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SiteListAdapter(getActivity(), mDataList, new SiteListAdapter.NavClickListener() {
            @Override
            public void onButtonNavClick(double olatitude, double olongitude, double elatitude, double elongitude, String ename) {
                // The route starts at the current fix and its point-of-interest name.
                Poi start = new Poi(poiName, new LatLng(latitude, longitude), "");
                LogUtils.e("jsh", "elatitude" + olatitude);
                LogUtils.e("jsh", "elongitude" + olongitude);

                // the route ends at the first coordinate pair passed by the adapter
                Poi end = new Poi("", new LatLng(olatitude, olongitude), "");
                // Driving mode, opened straight on the navigation page instead of route planning.
                AmapNaviParams amapNaviParams = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER, AmapPageType.NAVI);
                AmapNaviPage.getInstance().showRouteActivity(getActivity().getApplicationContext(), amapNaviParams, null);
            }

            @Override
            public void onItemClick(int position) {
                LogUtils.e("jsh", "onItemClick");
                SiteInfoEntity entity = mDataList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("identifier", entity.identifier);
                bundle.putString("distancevalue", entity.distancevalue);
                bundle.putDouble("latitude", latitude);
                bundle.putDouble("longitude", longitude);
                bundle.putString("poiName", poiName);
                startActivity(SiteDetailActivity.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);
    }


    /**
     * Sent only when non-empty; this class only ever clears it, on pull-to-refresh.
     */
    public String activeName = "";
    /**
     * Copied into the search field by the next pageStationDetail call and then cleared by the text
     * watcher.
     */
    public String searName = "";
    /**
     * Set to 3 by MainActivity when a SiteListEvent opens this tab with a search name.
     */
    public int state;

    /**
     * pageStationDetail casts createRequestData to SiteDao, so it expects the object created here.
     */
    @Override
    public BaseRequestDao onCreateRequestData() {
        return new SiteDao();
    }

    /**
     * isRefresh picks between replacing and appending rows and chooses which animation
     * completeRefresh ends; isLoad is only forwarded to SiteDao.
     */
    public void pageStationDetail(boolean isRefresh, boolean isLoad) {
        // Skips the call when the views are not bound, for example when a location or event
        // callback arrives before binding.
        if (et_search != null) {
            // A refresh starts again at page 1 and lets load-more run again, whichever tab,
            // area or search asked for it.
            if (isRefresh) {
                pageIndex = 1;
                smartRefreshLayout.setNoMoreData(false);
            }
            SiteRequest siteRequest = new SiteRequest();
            siteRequest.longitude = longitude;
            siteRequest.latitude = latitude;
            siteRequest.current = pageIndex;
            siteRequest.pid = pid;
            siteRequest.cid = cid;
            if (!TextUtils.isEmpty(searName)) {
                et_search.setText(searName);
            }
            // The field's current text is always sent, so an empty field sends an empty name.
            siteRequest.sname = et_search.getText().toString();
            siteRequest.size = pageSize;
            siteRequest.searchType = searchType;
            if (!TextUtils.isEmpty(activeName)) {
                siteRequest.activeName = activeName;
            }
            ((SiteDao) createRequestData).pageStationDetail(getActivity(), isLoad, siteRequest, new RxNetCallback<SiteInfoRep>() {
                @Override
                public void onSuccess(SiteInfoRep siteInfoResponse) {
                    if (siteInfoResponse != null) {
                        // A refresh clears rows only when the response arrives, so the old rows
                        // stay visible while it is loading.
                        if (isRefresh) {
                            mDataList.clear();
                        }
                        if (siteInfoResponse.getRecords() != null) {
                            // With pageSize 10 and a total of 25, page 2 gives 20 < 25 and more
                            // can load, while page 3 gives 30 >= 25 and load-more is shut off.
                            if (pageIndex * pageSize >= siteInfoResponse.getTotal()) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            mDataList.addAll(siteInfoResponse.getRecords());
                        }
                        LogUtils.e("siteInfoResponse.getTotal():" + siteInfoResponse.getTotal());
                        adapter.notifyDataSetChanged();
                        // A refresh returning no records, or null records, leaves the list empty
                        // and shows the empty view.
                        if (mDataList.size() <= 0) {
                            if (null_data != null) {
                                null_data.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            null_data.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A null response shows the empty view without touching mDataList.
                        if (null_data != null) {
                            null_data.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                    completeRefresh(isRefresh);
                }

                @Override
                public void onFail(String status, String message) {
                    // Undoes the load-more increment: from page 2, load-more asks for 3, fails and
                    // returns to 2, so the next attempt asks for 3 again.
                    if (!isRefresh) {
                        pageIndex--;
                    }
                    completeRefresh(isRefresh);
                }

                @Override
                public void onError(ApiException e) {
                    // Only a non-empty message is shown; the page rollback happens either way.
                    if (!TextUtils.isEmpty(e.getMessage())) {
                        ToastUtil.showShort(e.getMessage());
                    }
                    if (!isRefresh) {
                        pageIndex--;
                    }
                    completeRefresh(isRefresh);
                }
            });
        }
    }

    /**
     * Dials the service line; MainActivity calls it once CALL_PHONE is granted (request 0xcc).
     */
    public void callPhone() {
        Intent intent = new Intent();
        // ACTION_CALL places the call directly, which Android allows only with CALL_PHONE granted;
        // otherwise startActivity throws a SecurityException.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + "010-55501234"));
        startActivity(intent);
    }

    private void completeRefresh(boolean isRefresh) {
        // Network callbacks can arrive after the views are gone, so the layout is checked first.
        if (smartRefreshLayout == null) {
            return;
        }
        // Ends the animation that started the request: the refresh header or the load-more footer.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending first-launch dialog if the fragment goes away within the delay.
        handler.removeCallbacksAndMessages(null);
        if (null != locationClientContinue) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClientContinue.onDestroy();
            // Nulling the field keeps the released client from being used again.
            locationClientContinue = null;
        }
        // Unregistering stops SiteListEvent from reaching a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(SiteListEvent event) {
        setLine();
        line_lwzj.setVisibility(View.VISIBLE);
        searchType = "distance";
        pid = "";
        cid = "";
        pageStationDetail(true, true);
    }


    /**
     * Location starts only if the permission is already granted. Otherwise it is requested with
     * code 100 (0x64, which MainActivity answers with startContinueLocation), as in initListener.
     */
    @Override
    public void onConfirmDialogButtonClick(boolean isConfirm, int requestCode) {
        // Declining does nothing, and the first-launch flag is already set, so the dialog does not
        // return; later launches go straight to the permission check in initListener.
        if (isConfirm) {
            int isNetworkAvailable = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (isNetworkAvailable != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, 100);
            } else {
                startContinueLocation();
            }
        }
    }
}
