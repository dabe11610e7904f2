/*
 * Shows one paged list of orders whose source depends on the "order_type" argument: "0" loads
 * through pageOrder, "2" through activityTGGetOrders, and any other value through hqtPageOrder,
 * each via OrderDao. initData picks the source and loads page one. initListener wires
 * pull-to-refresh, which resets pageIndex to 1, and load-more, which advances it. The three
 * loaders share pageIndex, pageSize and mDataList, clearing the list on refresh and appending
 * otherwise. For type "2", the adapter's refund callback saves the order and opens a confirm
 * dialog; a confirmation sends applyRefund, which then reloads from page one.
 */
package com.galnevex.mjsj.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseFragment;
import com.galnevex.mjsj.activity.mine.OrderDetailActivity;
import com.galnevex.mjsj.activity.mine.TgOrderDetailActivity;
import com.galnevex.mjsj.adapter.OrderListAdapter;
import com.galnevex.mjsj.bean.entity.OrderEntity;
import com.galnevex.mjsj.dialog.CommitOrderTipDialog;
import com.galnevex.mjsj.net.Site.OrderDao;
import com.galnevex.mjsj.net.Site.request.OrderRequest;
import com.galnevex.mjsj.net.Site.response.OrderReq;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for the refund confirm dialog; the user's answer arrives in
 * onConfirmDialogButtonClick.
 */
public class OrderFragment extends RvBaseFragment implements CommitOrderTipDialog.DialogButtonClickListener {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.null_data)
    LinearLayout null_data;
    /**
     * 1-based page number sent as request.current. Load-more raises it before the request, and the
     * failure callbacks lower it again.
     */
    private int pageIndex = 1;
    /**
     * Rows per request. Together with pageIndex it decides when the last page has been reached.
     */
    private int pageSize = 10;
    private OrderListAdapter adapter;
    /**
     * Rows shown by the adapter. The loaders change this list in place and then call
     * notifyDataSetChanged.
     */
    private List<OrderEntity> mDataList = new ArrayList<>();
    private String type;

    /**
     * Order number and user id saved by applyReturn while the confirm dialog is open, then read by
     * onConfirmDialogButtonClick. A later applyReturn overwrites them.
     */
    private String orderNoTem;
    private String userIdTem;


    @Override
    public int setLayoutResID() {
        return R.layout.fragment_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The arguments must carry "order_type", since type is compared with equals directly here
        // and in every listener.
        type = getArguments().getString("order_type");
        initRecyclerView();
        // The same three-way choice is repeated in initRecyclerView, the refresh and load-more
        // listeners and the item click handler, so a new type has to be added to each of them.
        if (type.equals("0")) {
            pageOrder(true, false);
        } else if (type.equals("2")) {
            activityTGGetOrders(true, false);
        } else {
            hqtPageOrder(true, false);
        }
    }

    /**
     * Only calls super, so coming back to this fragment does not reload the list.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Creates adapter before the first load in initData, whose success callback notifies it.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderListAdapter(getActivity(), mDataList, new OrderListAdapter.NavClickListener() {
            @Override
            public void applyReturn(String orderNo, String userId) {
                // Refund requests are acted on only for type "2"; for any other type this callback
                // does nothing.
                if (type.equals("2")) {
                    orderNoTem = orderNo;
                    userIdTem = userId;
                    LogUtils.e("jsh", "applyReturn");
                    // The dialog reports the user's choice back to onConfirmDialogButtonClick on
                    // this fragment.
                    new CommitOrderTipDialog(getActivity(), "确定申请退款嘛？", "确定", 1).showDialog(OrderFragment.this);

                }
            }
        });
        // Maps the order type to the adapter's type: "0" gives 0, "2" gives 3, and anything else
        // gives 1.
        if (type.equals("0")) {
            adapter.type = 0;
        } else if (type.equals("2")) {
            adapter.type = 3;
        } else
            adapter.type = 1;
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts from page one and clears any no-more-data state set by an earlier last
                // page. It then reloads with isRefresh true, so the list is replaced rather than
                // appended to.
                pageIndex = 1;
                smartRefreshLayout.setNoMoreData(false);
                if (type.equals("0")) {
                    pageOrder(true, false);
                } else if (type.equals("2")) {
                    activityTGGetOrders(true, false);
                } else {
                    hqtPageOrder(true, false);
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request so the loader asks for the next page; for example,
                // after page 2 the request carries current 3.
                pageIndex++;
                if (type.equals("0")) {
                    pageOrder(false, false);
                } else if (type.equals("2")) {
                    activityTGGetOrders(false, false);
                } else {
                    hqtPageOrder(false, false);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Bundle bundle = new Bundle();
                // The id is turned into a string by concatenation. The other extras differ by
                // type: "0" sends type 1, "2" sends orderNo to TgOrderDetailActivity, and the rest
                // send type 2 with the whole entity as a Serializable.
                bundle.putString("orderId", adapter.getModle(position).id + "");
                if (type.equals("0")) {
                    bundle.putInt("type", 1);
                    startActivity(OrderDetailActivity.class, bundle);
                } else if (type.equals("2")) {
                    bundle.putString("orderNo", adapter.getModle(position).orderNo);
                    startActivity(TgOrderDetailActivity.class, bundle);
                } else {
                    bundle.putInt("type", 2);
                    bundle.putSerializable("orderEntity", adapter.getModle(position));
                    startActivity(OrderDetailActivity.class, bundle);
                }

            }
        });
    }

    /**
     * 订单
     */
    private void pageOrder(boolean isRefresh, boolean showLoading) {
        // Builds a request for the current page and, on success, updates mDataList and the
        // empty-state views. hqtPageOrder and activityTGGetOrders follow the same steps with a
        // different OrderDao call.
        OrderRequest request = new OrderRequest();
        request.current = pageIndex;
        request.size = pageSize;
        ((OrderDao) createRequestData).pageOrder(getActivity(), showLoading, request, new RxNetCallback<OrderReq>() {
            @Override
            public void onSuccess(OrderReq data) {
                if (data != null) {
                    // A refresh replaces the list, while a load-more appends to it.
                    if (isRefresh) {
                        mDataList.clear();
                    }
                    // Last-page check, with pageSize 10 and total 23: pages 1 and 2 give 10 and
                    // 20, still below 23, while page 3 gives 30 and stops further load-more.
                    if (data.records != null && (pageIndex * pageSize) >= data.total) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    if (data.records != null) {
                        mDataList.addAll(data.records);
                    }
                    adapter.notifyDataSetChanged();
                    // An empty list hides the RecyclerView and shows null_data. A null response
                    // does the same without touching mDataList.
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

                // Runs on every success, a null response included, so the refresh or load-more
                // indicator always stops.
                completeRefresh(isRefresh);
            }

            @Override
            public void onFail(String code, String message) {
                // A failed load-more undoes the increment, so the next attempt asks for the same
                // page again. A refresh has already set pageIndex to 1 and leaves it there.
                if (!isRefresh) pageIndex--;
                completeRefresh(isRefresh);
            }

            @Override
            public void onError(ApiException e) {
                if (!isRefresh) pageIndex--;
                completeRefresh(isRefresh);
            }
        });
    }

    /**
     * Same flow as pageOrder, through hqtPageOrder on OrderDao.
     */
    private void hqtPageOrder(boolean isRefresh, boolean showLoading) {
        OrderRequest request = new OrderRequest();
        request.current = pageIndex;
        request.size = pageSize;
        ((OrderDao) createRequestData).hqtPageOrder(getActivity(), showLoading, request, new RxNetCallback<OrderReq>() {
            @Override
            public void onSuccess(OrderReq data) {
                if (data != null) {
                    if (isRefresh) {
                        mDataList.clear();
                    }
                    if (data.records != null && (pageIndex * pageSize) >= data.total) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    if (data.records != null) {
                        mDataList.addAll(data.records);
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
            public void onFail(String code, String message) {
                if (!isRefresh) pageIndex--;
                completeRefresh(isRefresh);
            }

            @Override
            public void onError(ApiException e) {
                if (!isRefresh) pageIndex--;
                completeRefresh(isRefresh);
            }
        });
    }

    /**
     * Same flow as pageOrder, through activityTGGetOrders. This is also the loader that
     * applyRefund reruns after a successful refund.
     */
    private void activityTGGetOrders(boolean isRefresh, boolean showLoading) {
        OrderRequest request = new OrderRequest();
        request.current = pageIndex;
        request.size = pageSize;
        ((OrderDao) createRequestData).activityTGGetOrders(getActivity(), showLoading, request, new RxNetCallback<OrderReq>() {
            @Override
            public void onSuccess(OrderReq data) {
                if (data != null) {
                    if (isRefresh) {
                        mDataList.clear();
                    }
                    if (data.records != null && (pageIndex * pageSize) >= data.total) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    if (data.records != null) {
                        mDataList.addAll(data.records);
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
            public void onFail(String code, String message) {
                if (!isRefresh) pageIndex--;
                completeRefresh(isRefresh);
            }

            @Override
            public void onError(ApiException e) {
                if (!isRefresh) pageIndex--;
                completeRefresh(isRefresh);
            }
        });
    }

    /**
     * 申请退款
     */
    private void applyRefund(String orderNo, String userId) {
        // Sends the saved order number and user id with a loading indicator; the list is reloaded
        // only on success.
        OrderRequest request = new OrderRequest();
        request.orderNo = orderNo;
        request.userId = userId;
        ((OrderDao) createRequestData).applyRefund(getActivity(), true, request, new RxNetCallback<OrderReq>() {
            @Override
            public void onSuccess(OrderReq data) {
                // Reloads with isRefresh set to true, so the list is cleared before the response
                // rows are added, starting again from the first page.
                pageIndex = 1;
                // Re-enables load-more, which an earlier last-page response may have turned off.
                smartRefreshLayout.setNoMoreData(false);
                activityTGGetOrders(true, false);
                ToastUtil.showShort("已申请退款");
            }

            @Override
            public void onFail(String code, String message) {
                // On failure the toast shows the code, not the message.
                ToastUtil.showShort(code);
            }

            @Override
            public void onError(ApiException e) {
                // Errors that carry no message show nothing.
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }
            }
        });
    }

    /**
     * Stops the indicator that matches the kind of request: finishRefresh after a refresh,
     * finishLoadMore after a load-more.
     */
    private void completeRefresh(boolean isRefresh) {
        // Returns quietly when the bound layout field is null by the time a response arrives.
        if (smartRefreshLayout == null) return;
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Every loader casts createRequestData to OrderDao, which works only if that field holds an
     * OrderDao such as the one returned here.
     */
    @Override
    public BaseRequestDao onCreateRequestData() {
        return new OrderDao();
    }

    /**
     * Only a confirmation sends the refund, using the order last saved by applyReturn; the int
     * argument is not read.
     */
    @Override
    public void onConfirmDialogButtonClick(boolean confirmed, int T) {
        if (confirmed)
            applyRefund(orderNoTem, userIdTem);

    }
}
