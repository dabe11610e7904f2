/*
 * Shows the member's account totals and a paged list of records loaded through MemberDao. initData
 * registers for EventBus and starts the first load with a dialog. Pull-to-refresh resets pageIndex
 * to 1 and reloads, while load-more advances pageIndex and appends. Each successful response
 * overwrites the four totals, replaces or extends mDataList (which the adapter shares), and
 * switches between the list and the empty view. A RechargeEvent restarts from page 1, and
 * onDestroy unregisters and disposes the request holder.
 */
package com.galnevex.mjsj.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.adapter.AccountBalanceAdapter;
import com.galnevex.mjsj.bean.entity.AccountBalance;
import com.galnevex.mjsj.event.RechargeEvent;
import com.galnevex.mjsj.net.Site.MemberDao;
import com.galnevex.mjsj.net.Site.request.OrderRequest;
import com.galnevex.mjsj.net.Site.response.AccountBalanceReq;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountBalanceActivity extends RvBaseActivity {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.null_data)
    LinearLayout null_data;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_balance)
    TextView tv_balance;

    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_jb)
    TextView tv_jb;
    @BindView(R.id.tv_totalBalance)
    TextView tv_totalBalance;

    private AccountBalanceAdapter adapter;

    /**
     * One-based page number sent as request.current; load-more raises it before the request and
     * the failure callbacks lower it again, so it names the last page that loaded.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * The adapter receives this same instance in initRecyclerView, so the list is changed in place
     * with clear and addAll; reassigning it would leave the adapter showing the old list.
     */
    private List<AccountBalance> mDataList = new ArrayList<>();

    @Override
    public int setLayoutResID() {
        return R.layout.activity_account_balance;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The guard matters because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRecyclerView();
        // isRefresh is true so the list is cleared and finishRefresh is called; the dialog is
        // shown only here and after a recharge event.
        getMemberAccountInfo(true, true);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AccountBalanceAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Clears the no-more-data state set when the last page arrived, so load-more works
                // again after a refresh.
                smartRefreshLayout.setNoMoreData(false);
                getMemberAccountInfo(true, false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; onFail and onError subtract one again so a failed
                // page can be retried.
                pageIndex = pageIndex + 1;
                getMemberAccountInfo(false, false);
            }
        });

        //点击事件
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
            }
        });
    }


    //查询会员账户/GetMemberAccountInfo  获取我的余额
    private void getMemberAccountInfo(final boolean isRefresh, boolean showDialog) {

        // isRefresh decides whether the list is cleared and which indicator completeRefresh stops;
        // showDialog is only passed on to the dao.
        OrderRequest request = new OrderRequest();
        request.current = pageIndex;
        request.size = pageSize;

        ((MemberDao) createRequestData).getMemberAccountInfo(this, showDialog,
                request, new RxNetCallback<AccountBalanceReq>() {
                    @Override
                    public void onSuccess(AccountBalanceReq result) {

                        // A null result shows the empty view and leaves the totals unchanged.
                        if (result != null) {
                            // Each total falls back to "0" when its string is null or empty, since
                            // TextUtils.isEmpty covers both.
                            if (!TextUtils.isEmpty(result.baccount)) {
                                tv_balance.setText(result.baccount);
                            } else {
                                tv_balance.setText("0");
                            }


                            if (!TextUtils.isEmpty(result.totalBalance)) {
                                tv_totalBalance.setText(result.totalBalance);
                            } else {
                                tv_totalBalance.setText("0");
                            }

                            if (!TextUtils.isEmpty(result.vaccount)) {
                                tv_coupon.setText(result.vaccount);
                            } else {
                                tv_coupon.setText("0");
                            }

                            if (!TextUtils.isEmpty(result.raccount)) {
                                tv_jb.setText(result.raccount);
                            } else {
                                tv_jb.setText("0");
                            }


                            // Clearing happens only after a successful reply, so a failed refresh
                            // keeps the old rows on screen.
                            if (isRefresh) {
                                mDataList.clear();
                            }
                            if (result.rechares != null) {
                                // With pageSize 10 and total 25, page 2 gives 20, which is below
                                // 25, so more is allowed; page 3 gives 30, which is at least 25,
                                // so the footer switches to no more data.
                                if ((pageIndex * pageSize) >= result.total) {
                                    //数据全部加载完毕
                                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                mDataList.addAll(result.rechares);
                            }
                            adapter.notifyDataSetChanged();

                            // Visibility follows the whole accumulated list, so an empty later
                            // page still leaves earlier rows shown.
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
                        // Stops whichever indicator started this call; without it the header or
                        // footer would keep spinning.
                        completeRefresh(isRefresh);

                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // Only load-more raised pageIndex, so only it is rolled back; refresh
                        // paths had already set it to 1.
                        if (!isRefresh) {
                            pageIndex = pageIndex - 1;
                        }
                        completeRefresh(isRefresh);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Unlike onFail, this path also shows the exception message as a toast
                        // when there is one.
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            ToastUtil.showShort(e.getMessage());
                        }
                        if (!isRefresh) {
                            pageIndex = pageIndex - 1;
                        }
                        completeRefresh(isRefresh);
                    }
                });
    }

    //停止刷新
    private void completeRefresh(boolean isRefresh) {
        // Skips the call when the layout field is null, as it is after the bindings are cleared.
        if (smartRefreshLayout == null) return;
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new MemberDao();
    }


    @OnClick({R.id.iv_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_recharge:
                //账户充值
                startActivity(AccontRechargeActivity.class, new Bundle());
                break;
        }
    }

    //充值成功了 刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(RechargeEvent event) {
        // Delivered on the main thread, so it can update views; it resets paging like a
        // pull-to-refresh but shows the dialog.
        pageIndex = 1;
        smartRefreshLayout.setNoMoreData(false);
        getMemberAccountInfo(true, true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Runs after unregistering, so no recharge event can start a new request once the request
        // holder is disposed.
        createRequestData.onDisposed();
    }


}
