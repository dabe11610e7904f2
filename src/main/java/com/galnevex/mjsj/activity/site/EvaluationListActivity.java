/*
 * Shows a paged list of evaluations for one station, identified by the "sid" intent extra, with
 * pull-to-refresh and load-more. initData loads page 1 with a dialog, a refresh resets to page 1,
 * and load-more advances pageIndex. All three go through pageStationEva, whose callback fills
 * mDataList, the list shared with the adapter, switches between the list and the empty view and
 * ends the matching refresh animation.
 */
package com.galnevex.mjsj.activity.site;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.adapter.EvaluationListAdapter;
import com.galnevex.mjsj.bean.entity.EvaEntity;
import com.galnevex.mjsj.net.Site.SiteDao;
import com.galnevex.mjsj.net.Site.request.SiteRequest;
import com.galnevex.mjsj.net.Site.response.EvaRep;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class EvaluationListActivity extends RvBaseActivity {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private EvaluationListAdapter adapter;
    /**
     * Page numbers start at 1; load-more increments this before its request and a failure rolls it
     * back, so the same page is asked for again next time.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private List<EvaEntity> mDataList = new ArrayList<>();
    /**
     * Stays empty when the intent carries no sid.
     */
    private String sid = "";
    @BindView(R.id.null_data)
    LinearLayout null_data;

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent().getSerializableExtra("sid") != null) {
            sid = getIntent().getStringExtra("sid");
        }
        // The adapter must exist before the first request, because the callback notifies it.
        initRecyclerView();
        pageStationEva(true, true);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EvaluationListAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Turns load-more back on after finishLoadMoreWithNoMoreData switched it off on
                // the last page.
                smartRefreshLayout.setNoMoreData(false);
                pageStationEva(true, false);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                pageIndex++;
                pageStationEva(false, false);
            }
        });
    }

    /**
     * isRefresh decides whether the result replaces or extends the list and which animation ends;
     * isShowDialog is true only for the first load from initData.
     */
    private void pageStationEva(final boolean isRefresh, boolean isShowDialog) {
        SiteRequest request = new SiteRequest();
        request.current = pageIndex;
        request.sid = sid;
        request.size = pageSize;
        ((SiteDao) createRequestData).pageStationEva(this, isShowDialog, request, new RxNetCallback<EvaRep>() {
            @Override
            public void onSuccess(EvaRep workEntityListResult) {
                if (workEntityListResult != null) {
                    if (isRefresh) {
                        // The list is cleared inside the callback, so old rows stay visible until
                        // the new page has arrived.
                        mDataList.clear();
                    }

                    // Load-more stops once the pages fetched so far cover the total: page 3 of
                    // size 10 with total 25 gives 30 ≥ 25.
                    if (workEntityListResult.getRecords() != null && pageIndex * pageSize >= workEntityListResult.getTotal()) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    if (workEntityListResult.getRecords() != null) {
                        mDataList.addAll(workEntityListResult.getRecords());
                    }
                    // The adapter holds the same list instance, so notifying it after changing
                    // mDataList is enough to redraw.
                    adapter.notifyDataSetChanged();
                    if (mDataList.size() > 0) {
                        null_data.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        if (null_data != null) {
                            null_data.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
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
            public void onFail(String resultCode, String resultMsg) {
                // Only a failed load-more rolls back pageIndex; a refresh is already at page 1.
                if (!isRefresh) {
                    pageIndex--;
                }
                completeRefresh(isRefresh);
            }
            @Override
            public void onError(ApiException e) {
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

    private void completeRefresh(boolean isRefresh) {
        // Guards against a callback that arrives after the views have been unbound.
        if (smartRefreshLayout == null) {
            return;
        }
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new SiteDao();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((SiteDao) (createRequestData)).onDisposed();
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_evaluation_list;
    }



}
