/*
 * Runs a site search screen that combines past searches, nearby hot sites and a search box. At
 * setup, initData builds both lists and loads the saved search names from the local history store
 * into the flow layout. Once location permission is held, the first successful location fix stores
 * the coordinates, requests the hot sites for them and stops updates. Tapping a hot site opens
 * SiteDetailActivity with its identifier, distance and the stored coordinates. Choosing a past
 * search, or submitting a term (saved first if new), posts a SiteListEvent with that name and
 * closes the screen.
 */
package com.galnevex.mjsj.activity.site;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.adapter.HotSiteAdapter;
import com.galnevex.mjsj.adapter.SearchSiteAdapter;
import com.galnevex.mjsj.bean.entity.SiteInfoEntity;
import com.galnevex.mjsj.event.SiteListEvent;
import com.galnevex.mjsj.greendaodb.database.DaoUtilsStore;
import com.galnevex.mjsj.greendaodb.entity.SiteHistory;
import com.galnevex.mjsj.net.Site.SiteDao;
import com.galnevex.mjsj.net.Site.request.SiteRequest;
import com.galnevex.mjsj.view.AutoFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HotSiteActivity extends RvBaseActivity {
    @BindView(R.id.recyclerView)
    AutoFlowLayout recyclerView;
    /**
     * Empty-state text for the history flow, shown by getSiteHistory and by the clear action when
     * there are no saved names.
     */
    @BindView(R.id.tv_error)
    TextView null_data;
    /**
     * Empty-state text for the hot-site list, shown by listHotStation when the server returns
     * nothing or an empty list.
     */
    @BindView(R.id.tv_error1)
    TextView null_data1;
    @BindView(R.id.recyclerView1)
    XRecyclerView recyclerView1;
    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * 站点列表
     */
    private List<SiteInfoEntity> mDataList = new ArrayList<>();
    /**
     * Its adapter shares mDataList, so listHotStation refills that same list in place and then
     * notifies the adapter.
     */
    private HotSiteAdapter adapter;


    @Override
    public int setLayoutResID() {
        return R.layout.activity_hot_site;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    private SearchSiteAdapter searchSiteAdapter;
    /**
     * Sets up the hot-site list and builds the history flow once; the flow is not rebuilt later in
     * this class.
     */
    private void initRecyclerView() {
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HotSiteAdapter(this, mDataList);
        recyclerView1.setAdapter(adapter);
        ((HotSiteAdapter) adapter).setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mDataList, which is the same list the adapter renders.
                SiteInfoEntity siteHotInfoEntity = mDataList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("identifier", siteHotInfoEntity.identifier);
                bundle.putString("distancevalue", siteHotInfoEntity.distancevalue);
                // latitude and longitude stay 0.0 until the first successful location fix arrives.
                bundle.putDouble("latitude",latitude);
                bundle.putDouble("longitude",longitude);
                startActivity(SiteDetailActivity.class, bundle);

            }
        });

        // Must run before the loop, because getSiteHistory replaces the histories list that the
        // loop reads.
        getSiteHistory();
        recyclerView.clearViews();
        // One inflated item per saved name, added in list order, so a click position is used as an
        // index into histories.
        for (int i = 0; i < histories.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.search_site_item, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(histories.get(i).getName());
            recyclerView.addView(view);
            recyclerView.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    // Hands the chosen past search to the event subscriber instead of searching
                    // here, then closes.
                    EventBus.getDefault().post(new SiteListEvent(histories.get(position).getName(),1));
                    finish();
                }
            });
        }

    }


    private List<SiteHistory> histories =new ArrayList<>();
    /**
     * Replaces histories with every stored row and shows either the flow or the empty text
     * depending on whether any rows exist.
     */
    private void getSiteHistory() {
        histories = DaoUtilsStore.getInstance().getSiteHistoryDaoUtils().queryAll();
        LogUtils.e("jsh", "histories:" + histories.size());
        if (histories.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            null_data.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            null_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        // The editor listener below is registered whether or not permission was already granted
        // here. A later grant only starts location.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // 没有权限，去申请权限。
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 100);
        } else {
            startContinueLocation();
        }

        // IME_ACTION_UNSPECIFIED has the same value as IME_NULL, so a plain Enter key reaches this
        // branch as well as the keyboard search key.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    String searchTerm = et_search.getText().toString().trim();
                    // 执行搜索操作
                    if (!TextUtils.isEmpty(searchTerm)) {
                        // Duplicate check runs against the in-memory list loaded at setup, after
                        // trimming, with exact case-sensitive equals; e.g. saved "Park" and input
                        // " Park " is not stored again, but "park" is.
                        if (histories.size() > 0) {
                            boolean isSave = true;
                            for (SiteHistory e : histories) {
                                if (e.getName().equals(searchTerm)) {
                                    isSave = false;
                                    break;
                                }
                            }
                            if (isSave) {
                                SiteHistory siteHistory = new SiteHistory();
                                siteHistory.setName(searchTerm);
                                DaoUtilsStore.getInstance().getSiteHistoryDaoUtils().insert(siteHistory);
                            }
                        } else {
                            SiteHistory siteHistory = new SiteHistory();
                            siteHistory.setName(searchTerm);
                            DaoUtilsStore.getInstance().getSiteHistoryDaoUtils().insert(siteHistory);
                        }


                        EventBus.getDefault().post(new SiteListEvent(searchTerm,1));
                        finish();
                    }
                    // Returning true consumes the search action even when the trimmed term is
                    // empty, so empty input does nothing.
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.ll_clear, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Wipes every stored history row and empties the in-memory list, so later duplicate
            // checks see no entries; the flow is hidden rather than its views removed.
            case R.id.ll_clear:
                DaoUtilsStore.getInstance().getSiteHistoryDaoUtils().deleteAll();
                histories.clear();
                if (searchSiteAdapter != null) {
                    searchSiteAdapter.notifyDataSetChanged();
                }
                recyclerView.setVisibility(View.GONE);
                null_data.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_search:
                // tv_search closes the screen without posting any search term.
                this.finish();
                break;
        }
    }


    /**
     * 连续定位监听
     */
    AMapLocationListener locationContinueListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation loc) {
            // A non-zero error code skips this fix; the client keeps running, so the next periodic
            // fix is a retry.
            if (loc.getErrorCode() != 0) {
                return;
            }
            //解析定位结果
            StringBuffer sb = new StringBuffer();
            longitude = loc.getLongitude();
            latitude = loc.getLatitude();
            LogUtils.e("jsh", "getLongitude:" + loc.getLongitude());
            LogUtils.e("jsh", "getLatitude:" + loc.getLatitude());
            LogUtils.e("jsh", "getPoiName:" + loc.getPoiName());
            // Only the first successful fix is used: the hot list is requested with a loading
            // indicator, then updates are stopped.
            listHotStation(true);
            stopContinueLocation();
        }
    };
    private double latitude;
    private double longitude;


    // 地图定位
    private AMapLocationClient locationClientContinue = null;

    /**
     * Creates and starts the client only when none exists, so repeated calls do nothing;
     * stopContinueLocation keeps the instance, so calling this after a stop does not restart it.
     */
    public void startContinueLocation() {
        if (locationClientContinue == null) {
            try {
                locationClientContinue = new AMapLocationClient(getApplicationContext());
                if (null != locationClientContinue) {
                    //初始化定位参数
                    AMapLocationClientOption locationOption = new AMapLocationClientOption();
                    //设置连续定位的时间间隔,时长单位毫秒
                    locationOption.setInterval(60000);
                    //定位返回地址
                    locationOption.setNeedAddress(true);
                    //设置定位参数
                    locationClientContinue.setLocationOption(locationOption);
                    // 设置定位监听
                    locationClientContinue.setLocationListener(locationContinueListener);
                    // 启动定位
                    locationClientContinue.startLocation();
                }
            } catch (Exception e) {

                // If client creation fails, no location is obtained and the hot list is never
                // requested.
                e.printStackTrace();
            }
        }
    }

    private void stopContinueLocation() {
        if (null != locationClientContinue) {
            locationClientContinue.stopLocation();
        }
    }

    /**
     * The permission list requested with code 100 in initListener; it holds only fine location.
     */
    public static String[] PERMISSIONS_STORAGE = {Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Sends the stored coordinates; on success the list contents are replaced wholesale and the
     * empty text or the list is shown.
     */
    private void listHotStation(boolean showLoading) {
        SiteRequest request = new SiteRequest();
        request.longitude = longitude;
        request.latitude = latitude;
        ((SiteDao) createRequestData).listHotStation(this, showLoading, request, new RxNetCallback<List<SiteInfoEntity>>() {
            @Override
            public void onSuccess(List<SiteInfoEntity> siteHotInfoEntity) {
                if (siteHotInfoEntity != null) {
                    mDataList.clear();
                    mDataList.addAll(siteHotInfoEntity);
                    adapter.notifyDataSetChanged();
                    // An empty but non-null response is treated the same as a null one: the empty
                    // text is shown and the list is hidden.
                    if (mDataList.size() <= 0) {
                        if (null_data1 != null) {
                            null_data1.setVisibility(View.VISIBLE);
                            recyclerView1.setVisibility(View.GONE);
                        }
                    } else {
                        null_data1.setVisibility(View.GONE);
                        recyclerView1.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (null_data1 != null) {
                        null_data1.setVisibility(View.VISIBLE);
                        recyclerView1.setVisibility(View.GONE);
                    }
                }
            }

            // Failures and errors leave the current list and visibility unchanged.
            @Override
            public void onFail(String code, String msg) {
            }

            @Override
            public void onError(ApiException ex) {
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Android delivers empty result arrays when the permission request is interrupted; there
        // is nothing to act on then.
        if (grantResults.length == 0) {
            return;
        }
        // Only the first result is read, since the request asks for one permission.
        int grant = grantResults[0];
        if (grant == PackageManager.PERMISSION_GRANTED) {
            // Codes 100 and 101 both start location; a denial leaves the hot list empty.
            if (requestCode == 100) {
                startContinueLocation();
            } else if (requestCode == 101) {
                startContinueLocation();
            }
        }
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        // listHotStation casts createRequestData to SiteDao, so this factory and that cast must
        // agree.
        return new SiteDao();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client and clears the field, so a later start would build a fresh
        // one.
        if (null != locationClientContinue) {
            locationClientContinue.onDestroy();
            locationClientContinue = null;
        }
    }
}
