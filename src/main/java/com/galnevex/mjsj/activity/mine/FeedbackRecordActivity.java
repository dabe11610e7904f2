/*
 * Shows a paged list of feedback entries from MemberDao.selectPages, with pull-to-refresh and
 * load-more. pageIndex is the shared cursor: refresh resets it to 1, load-more advances it before
 * the request, and a failed load-more steps it back so the next attempt asks for the same page.
 * Each response is appended to mDataList, which the adapter holds by reference; a refresh clears
 * the list first. Each callback ends in completeRefresh so the matching indicator is stopped.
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
import com.galnevex.mjsj.adapter.FeedAdapter;
import com.galnevex.mjsj.bean.entity.FeedEntity;
import com.galnevex.mjsj.net.Site.MemberDao;
import com.galnevex.mjsj.net.Site.request.SiteRequest;
import com.galnevex.mjsj.net.Site.response.FeedReq;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FeedbackRecordActivity extends RvBaseActivity {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.null_data)
    LinearLayout null_data;


    /**
     * 1-based, and sent as request.current.
     */
    private int pageIndex = 1;//当前页码
    private int pageSize = 10;//每页条数

    private FeedAdapter adapter;
    private List<FeedEntity> mDataList = new ArrayList<>();


    @Override
    public int setLayoutResID() {
        return R.layout.activity_feedback_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        // The first load counts as a refresh, so it clears the list and stops the refresh
        // indicator. It passes false for isShowLoading.
        selectPages(true, false);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new FeedAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Reopens load-more, which finishLoadMoreWithNoMoreData may have closed after an
                // earlier last page.
                smartRefreshLayout.setNoMoreData(false);
                selectPages(true, false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so the callbacks see the page being loaded.
                // onFail and onError undo the increment.
                pageIndex++;
                selectPages( false,false);
            }
        });
    }



    private void selectPages(final boolean isRefresh, boolean isShowLoading) {
        MemberDao memberDao = (MemberDao) createRequestData;
        SiteRequest request = new SiteRequest();
        request.current = pageIndex;
        request.size = pageSize;
        memberDao.selectPages(this, isShowLoading, request, new RxNetCallback<FeedReq>() {
            @Override
            public void onSuccess(FeedReq entity) {
                // A null body shows the empty state and leaves mDataList untouched.
                if(entity==null){
                    if(null_data!=null){
                        null_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
                else{
                    if(entity!=null ){
                        if(isRefresh){
                            mDataList.clear();
                        }
                        // The end of the data is detected from the running count. With pageSize 10
                        // and a total of 23, page 3 gives 30 >= 23, so load-more is closed; page 2
                        // gives 20 and load-more stays open.
                        if(entity.getRecords()!=null && pageIndex *pageSize >=entity.getTotal()){
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        mDataList.addAll(entity.getRecords());
                        adapter.notifyDataSetChanged();
                        // Visibility follows the accumulated list, not the latest page, so an
                        // empty later page keeps the existing rows shown.
                        if( mDataList.size()<=0 ){
                            if(null_data!=null){
                                null_data.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                        else{
                            null_data.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                completeRefresh(isRefresh);
            }
            @Override
            public void onFail(String code, String msg) {
                // Only load-more rolls back. A failed refresh keeps pageIndex at 1 and leaves the
                // previous rows on screen, since the list is cleared only on success.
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


    private void completeRefresh(boolean isRefresh) {
        // Returns early when the layout field is null, as it is after the view binding has been
        // cleared.
        if (smartRefreshLayout == null) return;
        // The flag picks which indicator to stop: refresh for isRefresh, load-more otherwise.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
