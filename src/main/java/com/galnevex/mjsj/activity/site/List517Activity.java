/*
 * Shows a paged list of order records with pull-to-refresh and load-more. pageIndex is shared
 * state: a refresh resets it to 1, a load-more raises it before the request, and a failed
 * load-more lowers it back. A refresh replaces the list, a load-more appends to it. Load-more is
 * shut off once the pages fetched reach the server's total, and each request ends by closing the
 * matching refresh or load-more indicator.
 */
package com.galnevex.mjsj.activity.site;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.galnevex.mjsj.adapter.O517ListAdapter;
import com.galnevex.mjsj.bean.entity.OrderEntity;
import com.galnevex.mjsj.net.Site.response.OrderReq;
import com.galnevex.mjsj.net.card.CardDao;
import com.galnevex.mjsj.net.card.request.CardRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class List517Activity extends RvBaseActivity {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.null_data)
    LinearLayout null_data;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * One-based page number, sent as current; pageSize is sent as size.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * 订单记录集合
     */
    private List<OrderEntity> mDataList = new ArrayList<>();
    /**
     * The adapter shares mDataList, which is cleared or appended in place before each notify.
     */
    private O517ListAdapter adapter;


    @Override
    public int setLayoutResID() {
        return R.layout.activity_list517;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        // The first page is loaded as a refresh, so the list is replaced, with no loading dialog.
        wyqSelectOrderList(true, false);
    }


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new O517ListAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageIndex = 1;
                // Re-enables load-more that an earlier finishLoadMoreWithNoMoreData turned off.
                smartRefreshLayout.setNoMoreData(false);
                wyqSelectOrderList(true, false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advanced before the request so it asks for the next page; the failure handlers
                // undo this.
                pageIndex++;
                wyqSelectOrderList(false, false);
            }
        });

    }


    private void wyqSelectOrderList(boolean isRefresh, boolean showLoading) {
        CardRequest request = new CardRequest();
        request.current = pageIndex;
        request.size = pageSize;
        ((CardDao) createRequestData).wyqSelectOrderList(this, showLoading, request, new RxNetCallback<OrderReq>() {
            @Override
            public void onSuccess(OrderReq orderReq) {
                if (orderReq != null) {
                    // Only a refresh clears; a load-more appends to the rows already shown.
                    if (isRefresh) {
                        mDataList.clear();
                    }
                    if (orderReq.records != null) {
                        // Stops load-more once the pages fetched cover the total, e.g. page 3 of
                        // size 10 gives 30 and total 25 ends it, while total 31 does not.
                        if (pageIndex * pageSize >= orderReq.total) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        mDataList.addAll(orderReq.records);
                    }
                    adapter.notifyDataSetChanged();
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
                // Rolls back a failed load-more so the next pull retries the same page; the
                // pageIndex > 1 guard keeps it at least 1.
                if (!isRefresh && pageIndex > 1) {
                    pageIndex--;
                }
                completeRefresh(isRefresh);
            }

            @Override
            public void onError(ApiException ex) {
                // Only errors show a toast, and only when the message is non-empty; failures are
                // silent.
                if (!TextUtils.isEmpty(ex.getMessage())) {
                    ToastUtil.showShort(ex.getMessage());
                }
                if (!isRefresh && pageIndex > 1) {
                    pageIndex--;
                }
                completeRefresh(isRefresh);
            }
        });
    }

    /**
     * Closes the indicator that matches the request kind; the null check covers a callback
     * arriving after the views were unbound.
     */
    private void completeRefresh(boolean isRefresh) {
        if (smartRefreshLayout == null) return;
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        // wyqSelectOrderList and onDestroy cast createRequestData to CardDao, so this must return
        // one.
        return new CardDao();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((CardDao) createRequestData).onDisposed();
    }

}
