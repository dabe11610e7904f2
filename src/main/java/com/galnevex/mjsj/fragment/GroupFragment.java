/*
 * Shows a paged list of group-buy coupons filtered by the useScope argument, with pull-to-refresh,
 * load-more and a tap that opens a coupon's detail screen. pageIndex and mDataList are shared
 * state: a refresh resets pageIndex to 1 and clears the list once data arrives, a load-more
 * advances pageIndex and appends, and a failed load-more steps it back. Each response decides
 * whether more pages exist and switches between the list and an empty-data view. A WxPayEvent
 * posted on EventBus triggers the same reload as a pull-to-refresh.
 */
package com.galnevex.mjsj.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseFragment;
import com.galnevex.mjsj.activity.site.GroupCouponDetailActivity;
import com.galnevex.mjsj.adapter.GroupListAdapter;
import com.galnevex.mjsj.bean.entity.GroupBuyEntity;
import com.galnevex.mjsj.event.WxPayEvent;
import com.galnevex.mjsj.net.Site.MemberDao;
import com.galnevex.mjsj.net.Site.request.ActivityTGRequest;
import com.galnevex.mjsj.net.Site.response.GroupBuyReq;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupFragment extends RvBaseFragment {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.null_data)
    LinearLayout null_data;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Read once from the arguments and sent unchanged with every page request.
     */
    private String useScope;
    private GroupListAdapter adapter;

    /**
     * Pages are numbered from 1; this always names the page most recently requested.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    private List<GroupBuyEntity> mDataList = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The fragment must be created with an arguments Bundle, or reading "useScope" fails.
        Bundle bundle = this.getArguments();
        useScope = bundle.getString("useScope");

        initRecyclerView();

        // The first load counts as a refresh and shows a progress indicator.
        activityTGGetList(true, true);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(WxPayEvent event) {
        // Reloads as a refresh from page 1, clearing the list before adding that page.
        pageIndex = 1;
        // Events can arrive after the views are unbound, when this field is null, so the reload is
        // skipped then.
        if (smartRefreshLayout == null) {
            return;
        }
        // Clears the no-more-data state so load-more works again after the list is reloaded.
        smartRefreshLayout.setNoMoreData(false);
        activityTGGetList(true,true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GroupListAdapter(getActivity(), mDataList);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                smartRefreshLayout.setNoMoreData(false);
                activityTGGetList(true, true);

            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request so it asks for the next page; the error and failure
                // handlers undo this step so a retry asks for the same page.
                pageIndex++;
                activityTGGetList(false, true);
            }
        });

        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Bundle bundle = new Bundle();
                // Concatenating with "" turns a null couponSn into the text "null".
                bundle.putString("couponSn",adapter.getModle(position).couponSn+"");
                startActivity(GroupCouponDetailActivity.class,bundle);
            }
        });

    }

    /**
     * 获取
     */
    private void activityTGGetList(boolean isRefresh, boolean isShowProgress) {

        ActivityTGRequest request = new ActivityTGRequest();
        request.current = pageIndex;
        request.useScope = useScope;
        request.size = pageSize;

        ((MemberDao) createRequestData).activityTGGetList(getActivity(), isShowProgress, request, new RxNetCallback<GroupBuyReq>() {
            @Override
            public void onSuccess(GroupBuyReq orderReq) {

                LogUtils.e("jsh","orderReq.records:"+orderReq);

                if (orderReq != null) {

                    // The list is cleared only after a successful response, so a failed refresh
                    // keeps the rows already shown.
                    if (isRefresh) {
                        mDataList.clear();
                    }

                    // Ends load-more when the pages fetched so far cover the total: page 2 of size
                    // 10 against a total of 15 gives 20 >= 15, so no further pages are offered.
                    if (orderReq.records != null &&pageIndex * pageSize >=  orderReq.total) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    if (orderReq.records != null) {
                        mDataList.addAll(orderReq.records);
                    }
                    adapter.notifyDataSetChanged();

                    // An empty list shows the empty-data view in place of the list.
                    if (mDataList.size() <= 0) {

                        if(null_data != null){
                            null_data.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);

                        }

                    } else {
                        null_data.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }

                }else{

                    if(null_data != null){
                        null_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);

                    }
                }

                completeRefresh(isRefresh);
            }

            @Override
            public void onError(ApiException e) {
                // Only a load-more changed pageIndex, so only that case is rolled back.
                if (!isRefresh) {
                    pageIndex--;
                }
                completeRefresh(isRefresh);

            }

            @Override
            public void onFail(String code, String msg) {
                if (!isRefresh) {
                    pageIndex--;
                }
                completeRefresh(isRefresh);

            }
        });
    }

    /**
     * Ends whichever indicator matches the request type, and does nothing once the views are
     * unbound.
     */
    private void completeRefresh(boolean isRefresh) {

        if(smartRefreshLayout == null){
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
        // activityTGGetList casts the base class's request object to MemberDao, which relies on
        // this method returning one.
        return new MemberDao();
    }

    @Override
    public int setLayoutResID() {
        return R.layout.fragment_order;
    }

}
