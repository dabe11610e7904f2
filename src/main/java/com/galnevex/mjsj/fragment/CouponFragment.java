/*
 * Shows a paged list of the member's coupons, filtered by the order_type argument. The first page
 * loads as soon as data is initialised. Pull-to-refresh, load-more and an EvaEvent from EventBus
 * all go through pageMemberTicket, which appends or replaces records, toggles the empty view and
 * ends the matching indicator. pageIndex is advanced before a load-more request and stepped back
 * if that request fails.
 */
package com.galnevex.mjsj.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseFragment;
import com.galnevex.mjsj.activity.mine.MyCouponDetailActivity;
import com.galnevex.mjsj.adapter.CouponAdapter;
import com.galnevex.mjsj.bean.entity.CouponEntity;
import com.galnevex.mjsj.event.EvaEvent;
import com.galnevex.mjsj.net.Site.MemberDao;
import com.galnevex.mjsj.net.Site.request.SiteRequest;
import com.galnevex.mjsj.net.Site.response.CouponRep;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponFragment extends RvBaseFragment {


    /**
     * Coupon state read from the order_type argument. It is sent as couponstate and given to the
     * adapter, and only 0 makes items open the detail screen.
     */
    private int type;
    private int pageIndex = 1;
    private int pageSize = 10;
    private CouponAdapter adapter;
    private List<CouponEntity> mDataList = new ArrayList<>();

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.null_data)
    LinearLayout null_data;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    public int setLayoutResID() {
        return R.layout.fragment_eva;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The fragment must have been created with arguments; otherwise getArguments() is null
        // here.
        type = getArguments().getInt("order_type");
        initRecyclerView();
        // Loads the first page right away without a loading indicator.
        pageMemberTicket(true, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CouponAdapter(getActivity(), mDataList);
        adapter.type = type;
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                smartRefreshLayout.setNoMoreData(false);
                pageMemberTicket(true, false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                pageMemberTicket(false, false);
            }
        });
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Only type 0 opens the detail screen. It passes the coupon id as a string and the
                // card ticket's type.
                if (type == 0) {
                    bundle.putString("ucid", adapter.getModle(position).id + "");
                    bundle.putInt("type", adapter.getModle(position).cardTicket.type);
                    startActivity(MyCouponDetailActivity.class, bundle);
                }
            }
        });
    }

    

    /**
     * Builds a request with the page, the size, and type as couponstate, then sends it through the
     * MemberDao from onCreateRequestData. isRefresh clears the list first and picks which
     * indicator is finished.
     */
    private void pageMemberTicket(final boolean isRefresh, boolean loading) {
        SiteRequest siteRequest = new SiteRequest();
        siteRequest.current = pageIndex;
        siteRequest.couponstate = type;
        siteRequest.size = pageSize;
        ((MemberDao) createRequestData).pageMemberTicket(getActivity(), loading, siteRequest, new RxNetCallback<CouponRep>() {
            @Override
            public void onSuccess(CouponRep couponResponse) {
                if (null != couponResponse) {
                    if (isRefresh) {
                        mDataList.clear();
                    }
                    // Load-more stops once the fetched pages cover the total. For example, page 2
                    // with size 10 and total 20 gives 20 >= 20.
                    if (couponResponse.getRecords() != null && pageIndex * pageSize >= couponResponse.getTotal()) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    mDataList.addAll(couponResponse.getRecords());
                    adapter.notifyDataSetChanged();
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
                    // A null response shows the empty view without touching mDataList.
                    if (null != null_data) {
                        null_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);

                    }
                }
                completeRefresh(isRefresh);
            }

            @Override
            public void onFail(String code, String message) {
                // Undoes the load-more increment so the same page is requested next time; refresh
                // failures leave pageIndex alone.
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
     * Returns early once unbind has cleared smartRefreshLayout; otherwise it ends the refresh or
     * load-more indicator.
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

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new MemberDao();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(EvaEvent event) {
        
        pageIndex = 1;
        smartRefreshLayout.setNoMoreData(false);
        pageMemberTicket(true, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
