/*
 * Shows the user's red envelopes as a paged, pull-to-refresh list. initData builds the adapter
 * over mDataList and loads page one; pull-to-refresh and load-more both call pageRedPack, which
 * shares pageIndex and mDataList with the listeners. Requests go through the inherited
 * createRequestData cast to MemberDao, the type onCreateRequestData returns, and results arrive as
 * EvaRep records of EvaEntity.
 */
package com.galnevex.mjsj.activity.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.adapter.RedEnvelopeAdapter;
import com.galnevex.mjsj.bean.entity.EvaEntity;
import com.galnevex.mjsj.net.Site.MemberDao;
import com.galnevex.mjsj.net.Site.request.SiteRequest;
import com.galnevex.mjsj.net.Site.response.EvaRep;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的红包列表
 */
public class MyRedEnvelopeActivity extends RvBaseActivity {

    private RedEnvelopeAdapter adapter;
    private String type;
    /**
     * One-based number of the last page asked for: reset to 1 on refresh, raised before a
     * load-more and lowered again if that load-more fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Same list instance the adapter reads; it is only cleared and appended in place, so it must
     * not be reassigned.
     */
    private List<EvaEntity> mDataList = new ArrayList<>();

    @Override
    public int setLayoutResID() {
        return R.layout.activity_my_red_envelope;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        // First load replaces the list and passes false as the isShow flag given to the request.
        pageRedPack(true, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RedEnvelopeAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Paging and the no-more-data flag are reset so load-more works again after it was
                // closed on the last page.
                pageIndex = 1;
                smartRefreshLayout.setNoMoreData(false);
                pageRedPack(true, false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so request.current asks for the next page; a failure
                // lowers it again.
                pageIndex++;
                pageRedPack(false, false);
            }
        });
    }

    /**
     * Requests page pageIndex of size pageSize; with isRefresh true the result replaces mDataList,
     * otherwise it is appended.
     */
    private void pageRedPack(final boolean isRefresh, boolean isShow) {
        SiteRequest request = new SiteRequest();
        request.current = pageIndex;
        request.size = pageSize;
        ((MemberDao) createRequestData).pageRedPack(this, isShow, request, new RxNetCallback<EvaRep>() {
            @Override
            public void onSuccess(EvaRep obj) {
                if (obj != null) {
                    // The clear happens only after a non-null response, so a failed refresh keeps
                    // the old rows.
                    if (isRefresh) {
                        mDataList.clear();
                    }

                    if (obj.getRecords() != null) {
                        // Example: on page 2 with pageSize 10 and a total of 15, 20 >= 15 so
                        // load-more is closed; with a total of 35 it stays open.
                        if (pageIndex * pageSize >= obj.getTotal()) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        mDataList.addAll(obj.getRecords());
                    }
                    adapter.notifyDataSetChanged();
                    // After updating the rows, an empty list shows the null_data placeholder in
                    // place of the list; a non-empty one shows the list.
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
            public void onFail(String msg, String code) {
                // A failed load-more lowers the page so a retry asks for the same page; neither
                // failure path shows a message.
                if (!isRefresh) {
                    pageIndex--;
                }
                completeRefresh(isRefresh);
            }

            @Override
            public void onError(ApiException e) {
                if (!isRefresh) {
                    pageIndex--;
                }
                completeRefresh(isRefresh);
            }
        });
    }

    /**
     * Stops the refresh spinner or the load-more spinner to match the request type, and does
     * nothing once the bound layout has been cleared.
     */
    private void completeRefresh(boolean isRefresh) {
        if (smartRefreshLayout == null) {
            return;
        }
        if (isRefresh)
            smartRefreshLayout.finishRefresh();
        else
            smartRefreshLayout.finishLoadMore();
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new MemberDao();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.null_data)
    LinearLayout null_data;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
}
