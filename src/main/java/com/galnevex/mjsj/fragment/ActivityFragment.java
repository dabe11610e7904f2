/*
 * Shows a paged list of sites near the device and lets the user open a site's detail screen or
 * pick a map app for navigation. An AMapLocationClient gets one fix per start. Its listener stores
 * the coordinates in static fields, posts a ShopEvent and reloads the list. On first launch a
 * preference flag makes the list load at once and a location prompt appear two seconds later.
 * Later launches go to the permission check or start location directly. Pull-to-refresh and
 * load-more share pageIndex with pageStationDetail, whose failure callbacks step a load-more page
 * back.
 */
package com.galnevex.mjsj.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseFragment;
import com.galnevex.mjsj.activity.site.SiteDetailActivity;
import com.galnevex.mjsj.adapter.SiteListAdapter;
import com.galnevex.mjsj.bean.entity.SiteInfoEntity;
import com.galnevex.mjsj.dialog.ExitDialog;
import com.galnevex.mjsj.dialog.MapDialog;
import com.galnevex.mjsj.event.ActivityEvent;
import com.galnevex.mjsj.event.ShopEvent;
import com.galnevex.mjsj.net.Site.SiteDao;
import com.galnevex.mjsj.net.Site.request.SiteRequest;
import com.galnevex.mjsj.net.Site.response.SiteInfoRep;
import com.galnevex.mjsj.utils.ThirdPartyMapsGuide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityFragment extends RvBaseFragment implements ExitDialog.DialogButtonClickListener, MapDialog.DialogButtonClickListener {

    /**
     * Static, so all instances share the last successful fix. Before any fix both are 0.0, and
     * requests send those values.
     */
    public static double latitude;
    public static double longitude;

    /**
     * Place name from the last successful fix; null until then. It goes to the detail screen and
     * to the map apps.
     */
    public static String poiName;
    /**
     * Holds only the fine-location permission. Both permission requests use it with request code
     * 200.
     */
    public static String[] PERMISSIONS_STORAGE = {Manifest.permission.ACCESS_FINE_LOCATION};

    

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.null_data)
    LinearLayout null_data;

    private SiteListAdapter adapter;

    private List<SiteInfoEntity> mDataList = new ArrayList<>();
    /**
     * Created lazily by startContinueLocation and released only in onDestroy; stopping it does not
     * null it.
     */
    private AMapLocationClient locationClientContinue = null;
    private String pid;
    private String cid;
    /**
     * Bound to the looper of the thread that builds the fragment and used only for the delayed
     * prompt. onDestroy clears its callbacks, so the prompt cannot appear after the fragment is
     * gone.
     */
    private final Handler handler = new Handler();

    
    /**
     * Optional filter. It is sent only when non-empty and is cleared on pull-to-refresh.
     */
    public String activeName = "";

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @Override
    public int setLayoutResID() {
        return R.layout.fragment_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The isRegistered guard avoids a second registration if initData runs again. The adapter
        // must exist before initListener attaches its click listener.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRecyclerView();
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarts at page 1, re-enables load-more after an earlier no-more-data state,
                // and drops the activeName filter before replacing the list.
                pageIndex = 1;
                smartRefreshLayout.setNoMoreData(false);
                activeName = "";
                pageStationDetail(true, false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before the request. pageStationDetail's failure callbacks step
                // it back, so a retry asks for the same page.
                pageIndex++;
                pageStationDetail(false, false);

            }
        });
        // Opens the detail screen with the site's identifier and distance, plus the user's last
        // coordinates and place name.
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                SiteInfoEntity siteInfoEntity = mDataList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("identifier", siteInfoEntity.identifier);
                bundle.putString("distancevalue", siteInfoEntity.distancevalue);
                bundle.putDouble("latitude", latitude);
                bundle.putDouble("longitude", longitude);
                bundle.putString("poiName", poiName);
                startActivity(SiteDetailActivity.class, bundle);

            }
        });
        // False means the location prompt has never been shown.
        boolean b = SharedPreferencesUtil.readBoolean("isShowAddress");
        LogUtils.e("jsh", "isShowPrivate:" + b);
        
        if (!b) {
            // Loads at once with the current, possibly 0.0, coordinates and a loading indicator,
            // then marks the prompt as shown. After 2000 ms it shows the prompt, whose answer
            // reaches the two-argument onConfirmDialogButtonClick.
            pageIndex = 1;
            pageStationDetail(true, true);
            SharedPreferencesUtil.writeBoolean("isShowAddress", true);
            handler.postDelayed(() -> new ExitDialog(getActivity(), "开启定位权限后，方便您准确查找附近气站", "暂不开启", "快速开启定位", 1).showDialog(this::onConfirmDialogButtonClick), 2000);
        } else {
            // True once the user has declined the prompt; location then starts without asking for
            // permission.
            boolean isTure = SharedPreferencesUtil.readBoolean("FINE_LOCATION");
            LogUtils.e("jsh", "isTure:" + isTure);
            if (!isTure) {
                // Only asks for the permission here; this branch does not start location.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    LogUtils.e("jsh", "checkSelfPermission:");
                    ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, 200);
                } else {
                    startContinueLocation();
                }
            } else {
                startContinueLocation();

            }
        }


    }


    

    /**
     * Creates, configures and starts the client only when none exists; while one exists, the call
     * returns without restarting it. Any exception during setup is printed and swallowed.
     */
    public void startContinueLocation() {
        if (null == locationClientContinue) {
            try {
                locationClientContinue = new AMapLocationClient(getActivity().getApplicationContext());
                if (null != locationClientContinue) {
                    AMapLocationClientOption option = new AMapLocationClientOption();
                    // 60000 ms between fixes, but the listener stops the client after its first
                    // callback, so each start yields one update.
                    option.setInterval(60000);
                    option.setNeedAddress(true);
                    locationClientContinue.setLocationOption(option);
                    locationClientContinue.setLocationListener(locationContinueListener);
                    locationClientContinue.startLocation();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    
    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            default:
                break;
        }
    }


    
    /**
     * Runs once per start, because it stops the client at the end. The ShopEvent goes out whether
     * or not the fix succeeded.
     */
    AMapLocationListener locationContinueListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            StringBuffer sb = new StringBuffer();
            // A failed fix keeps the last coordinates; the list still loads.
            if (aMapLocation.getErrorCode() == 0) {
                longitude = aMapLocation.getLongitude();
                latitude = aMapLocation.getLatitude();
                poiName = aMapLocation.getPoiName();
                LogUtils.e("jsh", "getLongitude:" + aMapLocation.getLongitude());
                LogUtils.e("jsh", "getLatitude:" + aMapLocation.getLatitude());
                LogUtils.e("jsh", "getPoiName:" + aMapLocation.getPoiName());
            }
            EventBus.getDefault().post(new ShopEvent());
            // isRefresh is true, so the list is replaced, but the current pageIndex is kept.
            pageStationDetail(true, true);
            stopContinueLocation();

        }
    };

    
    /**
     * Stops updates but keeps the client object, so startContinueLocation will not create a new
     * one.
     */
    private void stopContinueLocation() {
        if (null != locationClientContinue) {
            locationClientContinue.stopLocation();
        }
    }

    /**
     * One-based page number. With pageSize 10, page 3 covers records 21 to 30.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    
    /**
     * Sent as the searchType of every site request.
     */
    private String searchType = "distance";

    

    /**
     * The NavClickListener has two handlers. The navigation button records the destination and
     * shows the map chooser. The item click opens the detail screen with the same bundle as the
     * adapter's item listener.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SiteListAdapter(getActivity(), mDataList, new SiteListAdapter.NavClickListener() {

            public void onButtonNavClick(double delatitude1, double delongitude1, double damapLatitude1, double damapLongitude1, String address) {
                // Two coordinate pairs are kept because the chooser sends the de* pair to one map
                // method and the damap* pair to the other.
                delatitude = delatitude1;
                delongitude = delongitude1;
                damapLatitude = damapLatitude1;
                damapLongitude = damapLongitude1;
                dsaddress = address;
                Poi poi = new Poi(ActivityFragment.poiName, new LatLng(ActivityFragment.latitude, ActivityFragment.longitude), "");
                // The dialog is given -1 as its position. The user's choice comes back as positon
                // in the three-argument callback.
                MapDialog dialog = new MapDialog(getActivity(), -1);
                dialog.showDialog(ActivityFragment.this::onConfirmDialogButtonClick);

            }

            @Override
            public void onItemClick(int position) {
                LogUtils.e("jsh", "onItemClick");
                SiteInfoEntity siteInfoEntity = mDataList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("identifier", siteInfoEntity.identifier);
                bundle.putString("distancevalue", siteInfoEntity.distancevalue);
                bundle.putDouble("latitude", latitude);
                bundle.putDouble("longitude", longitude);
                bundle.putString("poiName", poiName);
                startActivity(SiteDetailActivity.class, bundle);

            }
        });

        recyclerView.setAdapter(adapter);
    }

    

    /**
     * Builds a SiteRequest from the static coordinates, pageIndex, pageSize and filters, then
     * sends it through the SiteDao from onCreateRequestData. isRefresh decides whether the list is
     * cleared first and which indicator is finished. loading is passed on to the request call.
     */
    public void pageStationDetail(final boolean isRefresh, boolean loading) {
        SiteRequest siteRequest = new SiteRequest();
        siteRequest.longitude = longitude;
        siteRequest.latitude = latitude;
        siteRequest.current = pageIndex;
        siteRequest.pid = pid;
        siteRequest.cid = cid;
        siteRequest.size = pageSize;
        siteRequest.searchType = searchType;
        if (!TextUtils.isEmpty(activeName)) {
            siteRequest.activeName = activeName;
        }
        ((SiteDao) createRequestData).pageStationDetail(getActivity(), loading, siteRequest, new RxNetCallback<SiteInfoRep>() {
            @Override
            public void onSuccess(SiteInfoRep siteInfoResponse) {
                if (null != siteInfoResponse) {
                    if (isRefresh) {
                        mDataList.clear();
                    }
                    // Stops load-more once the fetched pages cover the total. For example, page 3
                    // with size 10 gives 30 >= total 25, so there is no more data.
                    if (siteInfoResponse.getRecords() != null && pageIndex * pageSize >= siteInfoResponse.getTotal()) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    LogUtils.e("siteInfoResponse.getRecords():" + siteInfoResponse.getRecords().size());
                    mDataList.addAll(siteInfoResponse.getRecords());

                    adapter.notifyDataSetChanged();
                    // Shows the empty view instead of the list when nothing has accumulated.
                    if (mDataList.size() <= 0) {
                        if (null != null_data) {
                            null_data.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);

                        }
                    } else {
                        null_data.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A null response shows the empty view but leaves mDataList and the adapter
                    // untouched.
                    if (null != null_data) {
                        null_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);

                    }
                }
                completeRefresh(isRefresh);
            }

            @Override
            public void onFail(String code, String message) {
                // A failed load-more undoes the increment from onLoadMore; a refresh leaves
                // pageIndex unchanged.
                if (!isRefresh) {
                    pageIndex--;
                }
                completeRefresh(isRefresh);
            }

            @Override
            public void onError(ApiException e) {
                // The toast is shown only for a non-empty message.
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

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new SiteDao();
    }

    /**
     * Ends whichever indicator the request started. It returns early once unbind has cleared
     * smartRefreshLayout.
     */
    private void completeRefresh(boolean refresh) {
        if (null == smartRefreshLayout) {
            return;
        }
        if (refresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(ActivityEvent event) {
        startContinueLocation();
    }

    @Override
    public void onDestroy() {
        // Drops the pending delayed prompt, releases and nulls the location client, and
        // unregisters from EventBus.
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (null != locationClientContinue) {
            locationClientContinue.onDestroy();
            locationClientContinue = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onConfirmDialogButtonClick(boolean isConfirm, int position) {
        if (isConfirm) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, 200);
                LogUtils.e("jsh", "checkSelfPermission1:");

            } else {
                startContinueLocation();
            }
        } else {
            SharedPreferencesUtil.writeBoolean("FINE_LOCATION", true);
        }
    }

    /**
     * Destination of the last tapped navigation button, filled in before the map chooser opens.
     */
    double delatitude;
    double delongitude;
    double damapLatitude;
    double damapLongitude;
    String dsaddress;

    @Override
    public void onConfirmDialogButtonClick(boolean isConfirm, int positon, int target_position) {
        if (isConfirm) {
            if (positon == 0) {
                ThirdPartyMapsGuide.baiduMap(getActivity(), "" + longitude, "" + latitude, "" + delongitude, "" + delatitude, poiName, dsaddress);

            } else if (positon == 1) {
                ThirdPartyMapsGuide.goToGaoDeMap(getActivity(), "" + longitude, "" + latitude, "" + damapLongitude, "" + damapLatitude, poiName, dsaddress);

            }
        }

    }


}
