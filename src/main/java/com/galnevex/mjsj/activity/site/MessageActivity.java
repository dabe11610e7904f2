/*
 * Shows a paged list of messages fetched through MemberDao, with pull-to-refresh and load-more.
 * initData sets up the adapter over mDataList and requests page 1; the refresh listener resets to
 * page 1, while the load-more listener advances pageIndex before requesting. The shared callback
 * in getPageList either replaces or appends the records, switches between the list and the empty
 * view, and then ends whichever refresh or load-more animation started the call. pageIndex is the
 * state shared across calls: it is advanced ahead of a load-more request and stepped back when
 * that request fails.
 */
package com.galnevex.mjsj.activity.site;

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
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.adapter.MessageAdapter;
import com.galnevex.mjsj.bean.entity.MessageEntity;
import com.galnevex.mjsj.net.Site.MemberDao;
import com.galnevex.mjsj.net.Site.request.SiteRequest;
import com.galnevex.mjsj.net.Site.response.MessageRep;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends RvBaseActivity {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.null_data)
    LinearLayout null_data;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private MessageAdapter adapter;
    /**
     * One-based number of the page being requested; it is sent as the request's current value
     * together with pageSize.
     */
    private int pageIndex=1;
    private int pageSize=10;
    /**
     * The adapter is built over this same list object, so it is always changed in place and
     * followed by notifyDataSetChanged rather than being reassigned.
     */
    private List<MessageEntity> mDataList=new ArrayList<>();
    private String type;

    @Override
    public void initData(Bundle savedState) {
        initRecyclerView();
        // The first load goes through the refresh path, so the list is cleared and finishRefresh
        // is called when it completes.
        getPageList(true,false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initRecyclerView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new MessageAdapter(this,mDataList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_message;
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex=1;
                // Re-enables load-more, which finishLoadMoreWithNoMoreData switched off once the
                // last page had arrived.
                smartRefreshLayout.setNoMoreData(false);
                getPageList(true,false);
            }

        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request; the failure callbacks undo it so
                // the same page is asked for again next time.
                pageIndex++;
                getPageList(false,false);
            }
        });
    }

    /**
     * 获取消息列表
     */
    private void getPageList(final boolean isRefresh, boolean isLoading){
        // isRefresh decides whether the result replaces or extends mDataList and which animation
        // completeRefresh ends; isLoading is only passed on to the DAO.
        SiteRequest siteRequest = new SiteRequest();
        siteRequest.current=pageIndex;
        siteRequest.size=pageSize;
        ((MemberDao) createRequestData).getPageList(this, isLoading, siteRequest, new RxNetCallback<MessageRep>() {
            @Override
            public void onSuccess(MessageRep rep) {
                if (rep != null) {
                    if(isRefresh){
                        // Only a refresh clears the list; a load-more response is appended after
                        // the earlier pages.
                        mDataList.clear();
                    }
                    if (rep.getRecords() != null){
                        // End-of-data check: on page 3 with pageSize 10 and total 25, 3*10=30>=25,
                        // so load-more is switched off; with total 31 it stays on. The check is
                        // skipped when records is null.
                        if (pageIndex * pageSize >= rep.getTotal() ) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        mDataList.addAll(rep.getRecords());
                    }
                    adapter.notifyDataSetChanged();
                    // An empty list after merging shows the null_data placeholder in place of the
                    // list, otherwise the list is shown.
                    if (mDataList.size() <= 0) {
                        if (null_data != null) {
                            null_data.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        null_data.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }else {
                    // A null response leaves mDataList as it was but still shows the empty
                    // placeholder.
                    if (null_data != null) {
                        null_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
                // Called on every success branch so the spinner always stops.
                completeRefresh(isRefresh);
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                // Example: a load-more from page 2 to 3 fails, pageIndex returns to 2 and the next
                // load-more asks for page 3 again; the pageIndex > 1 guard keeps it from dropping
                // below 1, and refresh failures leave it at 1.
                if (!isRefresh && pageIndex > 1) {
                    pageIndex--;
                }
                completeRefresh(isRefresh);
            }

            @Override
            public void onError(ApiException e) {
                if (!isRefresh && pageIndex > 1) {
                    pageIndex--;
                }
                completeRefresh(isRefresh);
            }
        });
    }

    private void completeRefresh(boolean b) {
        // Returns early when the layout field is null, for example once the view bindings have
        // been cleared.
        if (smartRefreshLayout == null) {
            return;
        }
        // true ends the pull-to-refresh animation, false ends the load-more animation.
        if (b) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        // getPageList casts createRequestData to MemberDao, which holds because this factory
        // returns one.
        return new MemberDao();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
