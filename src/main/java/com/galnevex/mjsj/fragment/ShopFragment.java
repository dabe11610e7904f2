/*
 * Displays a paged list of sites near a location, fetched through SiteDao, with pull-to-refresh,
 * load-more and navigation to a chosen site. The coordinates and place name live in static fields
 * that come either from ActivityFragment on a ShopEvent or from a location callback, and each
 * fetch sends them with the current page. pageStationDetail is the single loading path: it
 * replaces or extends mDataList, toggles the empty view and ends the refresh or load-more
 * animation. A site's navigation button stores destination coordinates in fields, and a MapDialog
 * callback later reads them to launch Baidu or Gaode navigation.
 */
package com.galnevex.mjsj.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseFragment;
import com.galnevex.mjsj.activity.site.SiteDetailActivity;
import com.galnevex.mjsj.adapter.SiteListAdapter;
import com.galnevex.mjsj.bean.entity.SiteInfoEntity;
import com.galnevex.mjsj.dialog.MapDialog;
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

public class ShopFragment extends RvBaseFragment implements MapDialog.DialogButtonClickListener {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.null_data)
    LinearLayout null_data;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Mutated in place by pageStationDetail; positions from the click callbacks index into this
     * list.
     */
    private List<SiteInfoEntity> mDataList = new ArrayList<>();
    /**
     * Page numbers start at 1; load-more increments this before requesting, and the failure
     * callbacks step it back.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Sort key sent as searchType on every request.
     */
    private String searchType = "distance";
    private SiteListAdapter adapter;
    private String pid, cid;
    /**
     * Static, so the latest coordinates are shared by every instance; they are sent with each
     * request and passed to SiteDetailActivity on item clicks.
     */
    public static double longitude;
    public static double latitude;
    public static String poiName;
    /**
     * Filter sent only when non-empty; a pull-to-refresh resets it to empty.
     */
    public String activeName = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        // Checking isRegistered first prevents EventBus from rejecting a second registration if
        // initData runs again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Creates the adapter that initListener dereferences, so this must run before
        // initListener.
        initRecyclerView();
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starts over from page 1 and re-enables load-more, which reaching the last page
                // may have disabled.
                pageIndex = 1;
                smartRefreshLayout.setNoMoreData(false);
                activeName = "";
                pageStationDetail(true, false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; the failure callbacks of pageStationDetail undo
                // it so the same page is retried.
                pageIndex++;
                pageStationDetail(false, false);
            }
        });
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
    }

    @Override
    public int setLayoutResID() {
        return R.layout.fragment_activity;
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SiteListAdapter(getActivity(), mDataList, new SiteListAdapter.NavClickListener() {
            @Override
            public void onButtonNavClick(double delat, double delon, double damapLat, double damapLon, String address) {
                // Both destination pairs are kept because the map choice is only known later: the
                // de pair feeds the Baidu branch and the damap pair the Gaode branch of
                // onConfirmDialogButtonClick.
                delatitude = delat;
                delongitude = delon;
                damapLatitude = damapLat;
                damapLongitude = damapLon;
                dsaddress = address;
                Poi start = new Poi(poiName, new LatLng(latitude, longitude), "");
                MapDialog mDialog = new MapDialog(getActivity(), -1);
                // The dialog reports its result through onConfirmDialogButtonClick, which reads
                // the fields set just above.
                mDialog.showDialog(ShopFragment.this::onConfirmDialogButtonClick);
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
     * Written on each navigation-button press and read when the dialog confirms; they hold their
     * default of zero or null until a first press.
     */
    double delatitude;
    double delongitude;
    double damapLatitude;
    double damapLongitude;
    String dsaddress;

    /**
     * isRefresh chooses between replacing and appending to the list and which animation
     * completeRefresh ends; isShowLoading is handed to the DAO. pageIndex, pid, cid, activeName
     * and the static coordinates are read at call time.
     */
    public void pageStationDetail(final boolean isRefresh, boolean isShowLoading) {
        SiteRequest request = new SiteRequest();
        request.longitude = longitude;
        request.latitude = latitude;
        request.current = pageIndex;
        request.pid = pid;
        request.recommend = "1";
        request.cid = cid;
        request.size = pageSize;
        request.searchType = searchType;
        if (!TextUtils.isEmpty(activeName)) {
            request.activeName = activeName;
        }
        ((SiteDao) createRequestData).pageStationDetail(getActivity(), isShowLoading, request, new RxNetCallback<SiteInfoRep>() {
            @Override
            public void onSuccess(SiteInfoRep rep) {
                if (rep != null) {
                    if (isRefresh) {
                        mDataList.clear();
                    }
                    // Stops further load-more once the fetched pages cover the total; for example,
                    // pageIndex 3, pageSize 10 and total 25 give 30 >= 25, so no more pages are
                    // requested.
                    if (!(rep.getRecords() == null) && pageIndex * pageSize >= rep.getTotal()) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    if (rep.getRecords() != null) {
                        mDataList.addAll(rep.getRecords());
                    }
                    adapter.notifyDataSetChanged();
                    // Judged on the whole list, so an empty later page still leaves earlier items
                    // visible.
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
                    if (null_data != null) {
                        null_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
                completeRefresh(isRefresh);
            }

            @Override
            public void onFail(String code, String msg) {
                // Rolls back the increment from onLoadMore so the next load-more requests the same
                // page; refreshes leave pageIndex at 1.
                if (!isRefresh && pageIndex > 1) {
                    pageIndex--;
                }
                completeRefresh(isRefresh);
            }

            @Override
            public void onError(ApiException e) {
                if(!TextUtils.isEmpty(e.getMessage())){
                    ToastUtil.showShort(e.getMessage());
                }
                if (!isRefresh && pageIndex > 1) {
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
     * Returns early once unbind has cleared smartRefreshLayout, as when a response arrives after
     * the views are gone.
     */
    private void completeRefresh(boolean isRefresh) {
        if (smartRefreshLayout == null) {
            return;
        }
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the reload starts there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(ShopEvent event) {
        // Takes the location chosen elsewhere from ActivityFragment's static fields and reloads
        // from page 1 as a refresh; unlike pull-to-refresh it keeps activeName and the
        // no-more-data state.
        longitude = ActivityFragment.longitude;
        latitude = ActivityFragment.latitude;
        poiName = ActivityFragment.poiName;
        pageIndex = 1;
        pageStationDetail(true, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering on destroy stops ShopEvent delivery to this fragment once it is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onConfirmDialogButtonClick(boolean confirm, int isDataUsed, int isInvoice) {
        if (confirm) {
            // A value of 0 opens Baidu and 1 opens Gaode; any other value, or confirm being false,
            // does nothing. Coordinates become strings by concatenation, so 116.39 is passed as
            // "116.39".
            if (isDataUsed == 0) {
                ThirdPartyMapsGuide.baiduMap(getActivity(), longitude + "", latitude + "", delongitude + "", delatitude + "", poiName, dsaddress);
            } else if (isDataUsed == 1) {
                ThirdPartyMapsGuide.goToGaoDeMap(getActivity(), longitude + "", latitude + "", damapLongitude + "", damapLatitude + "", poiName, dsaddress);
            }
        }
    }

    private void stopContinueLocation() {
    }

    public void startContinueLocation() {
    }


    /**
     * Each fix overwrites the static coordinates and place name, then reloads the list from the
     * current pageIndex as a refresh.
     */
    AMapLocationListener locationContinueListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            StringBuffer sb = new StringBuffer();
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            poiName = location.getPoiName();
            LogUtils.e("jsh", "getLongitude:" + location.getLongitude());
            LogUtils.e("jsh", "getLatitude:" + location.getLatitude());
            LogUtils.e("jsh", "getPoiName:" + location.getPoiName());
            pageStationDetail(true, false);
            stopContinueLocation();
        }
    };

}
