/*
 * Shows a paged list of EvaEntity rows fetched through MemberDao with evastatus 0, using
 * MyEvaAdapter inside a SmartRefreshLayout. initData registers on EventBus, builds the adapter
 * over mDataList and loads page 1. Pull-to-refresh and load-more then drive pageIndex and call
 * pageStationEvaByOrder, whose callback replaces or extends the list and toggles the empty-data
 * view. A row's button opens AccountEvaActivity for that entity. Only an EvaEvent whose from field
 * is 1 reloads the list, and onDestroy unregisters from the bus.
 */
package com.galnevex.mjsj.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseFragment;
import com.galnevex.mjsj.activity.site.AccountEvaActivity;
import com.galnevex.mjsj.adapter.MyEvaAdapter;
import com.galnevex.mjsj.bean.entity.EvaEntity;
import com.galnevex.mjsj.event.EvaEvent;
import com.galnevex.mjsj.net.Site.MemberDao;
import com.galnevex.mjsj.net.Site.request.SiteRequest;
import com.galnevex.mjsj.net.Site.response.EvaRep;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvaNoFragment extends RvBaseFragment {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.null_data)
    LinearLayout null_data;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private String type;
    /**
     * One-based page number sent as request.current: reset on refresh, raised before load-more,
     * lowered after a failed load-more.
     */
    private int pageIndex = 1;
    private MyEvaAdapter adapter;
    private int pageSize = 10;
    /**
     * Rows handed to MyEvaAdapter: cleared when a refresh response arrives, extended by each
     * successful response.
     */
    private List<EvaEntity> mDataList = new ArrayList<>();

    @Override
    public int setLayoutResID() {
        return R.layout.fragment_eva;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Skipping registration when already registered avoids the exception EventBus throws on a
        // double register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Requires the fragment to be created with an arguments Bundle, since getArguments()
        // otherwise returns null.
        type = getArguments().getString("order_type");
        initRecyclerView();
        pageStationEvaByOrder(true, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyEvaAdapter(getActivity(), mDataList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Resets the no-more-data state left by the last page, so load-more is possible
                // again.
                smartRefreshLayout.setNoMoreData(false);
                pageStationEvaByOrder(true, false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // Raised before the request; onFail and onError lower it again if the request
                // fails.
                pageIndex++;
                pageStationEvaByOrder(false, false);
            }
        });

        // adapter is created in initRecyclerView, so that must have run before this line or
        // adapter is null.
        adapter.setListener(new MyEvaAdapter.EvaClickListener() {
            @Override
            public void onButtonEvaClick(EvaEntity entity) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", entity.orderid);
                // The numeric id is turned into a string by concatenation and passed with the
                // order id under the keys "orderId" and "id".
                bundle.putString("id", entity.id + "");
                startActivity(AccountEvaActivity.class, bundle);
            }
        });
    }

    /**
     * 分页查询评价列表
     */
    private void pageStationEvaByOrder(final boolean isRefresh, boolean showTip) {
        SiteRequest request = new SiteRequest();
        request.current = pageIndex;
        request.evastatus = 0;
        // The response callback replaces mDataList when isRefresh is true and appends to it
        // otherwise. showTip is passed straight to the DAO.
        request.size = pageSize;
        ((MemberDao) createRequestData).pageStationEvaByOrder(getActivity(), showTip, request, new RxNetCallback<EvaRep>() {
            @Override
            public void onSuccess(EvaRep rep) {
                if (rep != null) {
                    if (isRefresh) {
                        // The list is cleared only when fresh data has arrived, so rows stay
                        // visible during the refresh.
                        mDataList.clear();
                    }
                    // Example: page 2 with pageSize 10 and a total of 20 gives 20 >= 20, so the
                    // footer shows no more data. A total of 21 keeps load-more enabled.
                    if (null != rep.getRecords() && pageIndex * pageSize >= rep.getTotal()) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    if (null != rep.getRecords()) {
                        mDataList.addAll(rep.getRecords());
                    }
                    adapter.notifyDataSetChanged();
                    // After merging, an empty list hides the RecyclerView and shows the empty-data
                    // view.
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
                    // A null response shows the empty view without changing mDataList.
                    if (null_data != null) {
                        null_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
                // Called on every path so the refresh or load-more animation that started this
                // request always ends.
                completeRefresh(isRefresh);
            }

            @Override
            public void onFail(String code, String msg) {
                // Example: a failed load of page 4 sets pageIndex back to 3, so the next load-more
                // asks for page 4 again.
                if (!isRefresh) {
                    pageIndex--;
                }
                completeRefresh(isRefresh);
            }

            @Override
            public void onError(ApiException throwable) {
                if (!isRefresh) {
                    pageIndex--;
                }
                completeRefresh(isRefresh);
            }
        });
    }

    private void completeRefresh(boolean isRefresh) {
        // The field is null after the bindings are cleared, so late callbacks return early.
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
        return new MemberDao();
    }

    /**********************
     * event
     **************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(EvaEvent event) {
        // Events with any other from value are ignored by this list.
        if (event.from == 1) {
            pageIndex = 1;
            smartRefreshLayout.setNoMoreData(false);
            pageStationEvaByOrder(true, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
