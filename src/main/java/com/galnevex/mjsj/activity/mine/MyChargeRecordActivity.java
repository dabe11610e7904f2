/*
 * Shows one account's top-up records in a pull-to-refresh list loaded page by page through
 * MemberDao. The intent extras "acid" and "sname" are read once in initData. acid filters every
 * page request, and sname is handed to the adapter. Refresh resets pageIndex to 1 and load-more
 * advances it. pageRechargeOrders replaces or appends rows, and steps pageIndex back when a
 * load-more fails.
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
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.adapter.ChargeRecordAdapter;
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
 * 我的充值记录
 */
public class MyChargeRecordActivity extends RvBaseActivity {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.null_data)
    LinearLayout null_data;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Both stay null when the matching intent extra is absent. A null acid is then sent unchanged
     * in every request.
     */
    private String acid;
    private String sname;

    private int pageIndex = 1;
    private int pageSize = 10;
    private ChargeRecordAdapter adapter;
    private List<EvaEntity> mDataList = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extra is checked with getSerializableExtra, and its value is then read as a String.
        if (getIntent().getSerializableExtra("acid") != null) {
            acid = getIntent().getStringExtra("acid");
        }

        if(getIntent().getSerializableExtra("sname") != null){
            sname = getIntent().getStringExtra("sname");
        }

        LogUtils.e("jsh" ,"acid:"+acid);
        initRecyclerView();
        // The first load replaces the list and shows no progress indicator.
        pageRechargeOrders(true, false);
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_my_charge_record;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChargeRecordAdapter(this, mDataList);
        // sname must be set before the first load so that rows are bound with it.
        adapter.sname = sname;
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets paging and clears the no-more-data flag so a reload can page forward
                // again.
                pageIndex = 1;
                smartRefreshLayout.setNoMoreData(false);
                pageRechargeOrders(true, false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request and decremented again in onFail or onError for a
                // load-more.
                pageIndex++;
                pageRechargeOrders(false, false);
            }
        });
    }

    /**
     * 分页查询充值记录
     */
    private void pageRechargeOrders(boolean isUp, boolean isProgress) {
        SiteRequest siteRequest = new SiteRequest();
        siteRequest.current = pageIndex;
        siteRequest.acid = acid;
        siteRequest.size = pageSize;
        ((MemberDao) createRequestData).pageRechargeOrders(this, isProgress, siteRequest, new RxNetCallback<EvaRep>() {
            @Override
            public void onSuccess(EvaRep evaRep) {
                if (evaRep != null) {
                    if (isUp) {
                        // A refresh drops the old rows, and a load-more keeps them.
                        mDataList.clear();
                    }
                    if (evaRep.getRecords() != null) {
                        // Ends load-more when pageIndex * pageSize reaches the total. With size 10
                        // and total 10, page 1 gives 10 >= 10, so no load-more follows.
                        if (pageIndex * pageSize >= evaRep.getTotal()) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        mDataList.addAll(evaRep.getRecords());
                    }
                    adapter.notifyDataSetChanged();

                    // An empty result swaps the RecyclerView for the null_data placeholder.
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
                    if(null_data != null){
                        null_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }

                // Stops whichever animation, refresh or load-more, started this request.
                completeRefresh(isUp);

            }

            @Override
            public void onFail(String code, String msg) {
                if (!isUp) {
                    pageIndex--;
                }
                completeRefresh(isUp);
            }

            @Override
            public void onError(ApiException e) {
                // Errors show no message here. They step back a failed load-more page and end the animation.
                if (!isUp) {
                    pageIndex--;
                }
                completeRefresh(isUp);
            }
        });
    }

    private void completeRefresh(boolean isUp) {
        // Skips when smartRefreshLayout is null, as it is after the view binding's unbind.
        if (smartRefreshLayout == null) return;

        if (isUp) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new MemberDao();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
