/*
 * Shows the user's invoices as a paged, pull-to-refresh list and lets an invoice be voided after a
 * confirmation dialog. initData registers with EventBus, builds the adapter over mDataList and
 * loads page one. Pull-to-refresh, load-more, a successful void and an UpLoadEvent all end in
 * invoiceHistory, which shares pageIndex and mDataList with the listeners. Requests go through the
 * inherited createRequestData cast to InvoiceDao, the type onCreateRequestData returns; onDestroy
 * unregisters from EventBus and disposes it.
 */
package com.galnevex.mjsj.activity.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.OnCusDialogInterface;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.adapter.InvoiceAdapter;
import com.galnevex.mjsj.bean.entity.InvoiceEntity;
import com.galnevex.mjsj.event.UpLoadEvent;
import com.galnevex.mjsj.net.Site.InvoiceDao;
import com.galnevex.mjsj.net.Site.request.InvoiceRequest;
import com.galnevex.mjsj.net.Site.response.InvoiceReq;
import com.galnevex.mjsj.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的发票列表
 */
public class MyInvoiceActivity extends RvBaseActivity {

    /**
     * Built once in initRecyclerView over mDataList, so initRecyclerView must run before
     * initListener attaches its item listener.
     */
    private InvoiceAdapter adapter;
    /**
     * One-based number of the last page asked for: set to 1 before each reload, raised before a
     * load-more and lowered again when that load-more fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Same list instance the adapter reads; it is only cleared and appended in place, then the
     * adapter is notified, so it must never be reassigned.
     */
    private List<InvoiceEntity> mDataList = new ArrayList<>();

    @Override
    public int setLayoutResID() {
        return R.layout.activity_my_invoice;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus rejects registering the same subscriber twice, so registration is skipped if it
        // is already in place.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        initRecyclerView();
        // First load replaces the list and is the only call here that passes true as the isShow
        // flag given to the request.
        invoiceHistory(true, true);
    }
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvoiceAdapter(this, mDataList, new InvoiceAdapter.ButtonClickListener() {
            @Override
            public void onConfirmDialogButtonClick(int pos, InvoiceEntity detailsEntity) {
                // Only button position 1, the void button, opens a dialog; other positions are
                // ignored.
                if (pos == 1) {//点击作废按钮
                    Utils.showDialog(mContext, "提示", "确定作废此发票？", "确定",
                            "取消", new OnCusDialogInterface() {

                                @Override
                                public void onConfirmClick() {
                                    // The id comes from the entity of the clicked row, captured
                                    // when the click arrived.
                                    invoiceCancel(detailsEntity.invoicerid);
                                }

                                @Override
                                public void onCancelClick() {


                                }
                            });
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sends a void request for one invoice id; success shows a dialog whose confirm button reloads
     * the list from page one, and either failure path only toasts a non-empty message.
     */
    private void invoiceCancel(String id) {
        InvoiceRequest request=new InvoiceRequest();
        request.invoicerid=id;
        ((InvoiceDao) createRequestData).invoiceCancel(this, true, request, new RxNetCallback<InvoiceReq>() {
            @Override
            public void onSuccess(InvoiceReq obj) {
                Utils.showDialog(mContext, "作废成功", "对应订单可重新申请开票", "确定",
                        null, new OnCusDialogInterface() {

                            @Override
                            public void onConfirmClick() {
                                // Paging and the no-more-data flag are reset before reloading,
                                // otherwise an earlier finishLoadMoreWithNoMoreData would keep
                                // load-more disabled.
                                pageIndex=1;
                                smartRefreshLayout.setNoMoreData(false);
                                invoiceHistory(true, false);
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
            }

            @Override
            public void onFail(String msg, String code) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showShort(msg);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }
            }
        });
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts at page one and re-enables load-more before
                // requesting.
                pageIndex = 1;
                smartRefreshLayout.setNoMoreData(false);
                invoiceHistory(true, false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request so request.current names the next page;
                // the failure callbacks undo it.
                pageIndex++;
                invoiceHistory(false, false);
            }
        });
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

            }
        });
    }

    /**
     * Requests page pageIndex of size pageSize; with isRefresh true the result replaces mDataList,
     * otherwise it is appended, and isShow is passed through to the request call.
     */
    private void invoiceHistory(final boolean isRefresh, boolean isShow) {
        InvoiceRequest request=new InvoiceRequest();
        request.current=pageIndex;
        request.size=pageSize;
        ((InvoiceDao) createRequestData).invoiceHistory(this, isShow, request, new RxNetCallback<InvoiceReq>() {
            @Override
            public void onSuccess(InvoiceReq obj) {
                if (obj != null) {
                    // The clear waits for a non-null response, so a failed refresh leaves the old
                    // rows on screen.
                    if (isRefresh) {
                        mDataList.clear();
                    }
                    if (obj.getRecords() != null) {
                        // Example: at pageIndex 3 with pageSize 10 and a total of 25, 30 >= 25 so
                        // load-more is closed; with a total of 40 it stays open. A null record
                        // list skips this check and adds nothing.
                        if (pageIndex * pageSize >= obj.getTotal()) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        mDataList.addAll(obj.getRecords());
                    }
                    adapter.notifyDataSetChanged();
                    // After updating the rows, an empty list shows the null_data placeholder in
                    // place of the list; a non-empty one shows the list again.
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
                    // A null response is treated like an empty result, but the list itself is left
                    // as it was.
                    if (null_data != null) {
                        null_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
                // Ends the matching spinner, refresh or load-more, on every success path.
                completeRefresh(isRefresh);
            }

            @Override
            public void onFail(String msg, String code) {
                // A failed load-more lowers the page again so the next attempt asks for the same
                // page; onFail shows no message, unlike onError.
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
    /**
     * Stops the refresh spinner when isRefresh is true and the load-more spinner otherwise; it
     * returns early once the bound layout has been cleared.
     */
    private void completeRefresh(boolean isRefresh){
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
        return new InvoiceDao();
    }

    /**
     * The btnActive click is wired by the generated view binding and opens InvoicingRecordActivity
     * with an empty bundle.
     */
    @OnClick({R.id.btnActive})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btnActive:
                Bundle bundle = new Bundle();
                startActivity(InvoicingRecordActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread whenever an UpLoadEvent is posted and reloads the list from page one
     * in the same way as pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(UpLoadEvent event) {
        pageIndex=1;
        smartRefreshLayout.setNoMoreData(false);
        invoiceHistory(true, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // The request object from onCreateRequestData is disposed last, after EventBus delivery
        // has been stopped.
        createRequestData.onDisposed();
    }

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.null_data)
    LinearLayout null_data;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
}
