/*
 * Lists the user's reported-site records in a paged, pull-to-refresh list and lets the user either
 * pick a record or delete it. initData builds the adapter over the shared mDataList and loads the
 * first page. The refresh and load-more listeners move pageIndex and call selectPages, whose
 * callback fills the list, toggles the empty view and ends the animation through completeRefresh.
 * Picking a record posts it on EventBus and closes the screen. Deleting goes through a
 * confirmation dialog whose callback calls reportDelete, which reloads from page one on success.
 */
package com.galnevex.mjsj.activity.site;

import android.os.Bundle;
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
import com.galnevex.mjsj.adapter.ReportListAdapter;
import com.galnevex.mjsj.bean.entity.ReportEntity;
import com.galnevex.mjsj.dialog.CommitOrderTipDialog;
import com.galnevex.mjsj.event.ReportEvent;
import com.galnevex.mjsj.net.Site.SiteDao;
import com.galnevex.mjsj.net.Site.request.ReportRequest;
import com.galnevex.mjsj.net.Site.response.ReportRep;
import com.galnevex.mjsj.net.Site.response.StationwxRep;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//举报站点记录
public class ReportingSiteRecordActivity extends RvBaseActivity implements CommitOrderTipDialog.DialogButtonClickListener {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.null_data)
    LinearLayout null_data;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private ReportListAdapter adapter;
    /**
     * pageIndex is 1-based and names the page most recently requested; a failed load-more rolls it
     * back so the next attempt asks for the same page.
     */
    private int pageIndex = 1;
    private  int pageSize = 10;
    /**
     * Backing list owned by this activity and handed to the adapter, so changes made here show
     * only after notifyDataSetChanged.
     */
    private List<ReportEntity> mDataList = new ArrayList<>();

    /*********************************************************************************************************************************
     * Variable value of the area
     *********************************************************************************************************************************/
    private String id;
    /*********************************************************************************************************************************
     * For init event
     *********************************************************************************************************************************/
    @Override
    public void initData(Bundle bundle) {
        initRecyclerView();
        // The first load replaces the list and passes true for showLoading.
        selectPages(true,true);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReportListAdapter(this, mDataList, new ReportListAdapter.ReportClickListener() {
            @Override
            public void onButtonNavClick(int poss, ReportEntity siteEntity) {
                // poss 1 selects the record: the entity is posted as a ReportEvent and the screen
                // closes. Any other value asks for delete confirmation instead.
                if (poss ==1){
                    EventBus.getDefault().post(new ReportEvent(siteEntity));
                    finish();
                }else{
                    CommitOrderTipDialog dialog = new CommitOrderTipDialog (ReportingSiteRecordActivity.this,
                            "确定删除此站点？", "确定",1);
                    dialog.type = 1;
                    dialog.showDialog(ReportingSiteRecordActivity.this);
                    // Saved after the dialog is shown; the confirm click arrives later, and
                    // onConfirmDialogButtonClick reads this value.
                    id = siteEntity.id+"";
                }

            }
        });
        recyclerView.setAdapter(adapter);
    }

    /*********************************************************************************************************************************
     * For init view and listener event
     *********************************************************************************************************************************/
    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and clears the no-more-data flag that a previous
                // last page may have set.
                pageIndex = 1;
                smartRefreshLayout.setNoMoreData(false);
                selectPages( true,false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the page before the request; selectPages rolls it back if the
                // request fails.
                pageIndex = pageIndex +1;
                selectPages( false,false);
            }
        });
    }

    /*********************************************************************************************************************************
     * private or protected method
     *********************************************************************************************************************************/
    private void selectPages(boolean isRefresh,boolean showLoading){
        // Sends the current page and pageSize. isRefresh decides whether the result replaces or
        // extends mDataList, and showLoading is passed through to the DAO call.
        ReportRequest request = new ReportRequest();
        request.current = pageIndex;
        request.size = pageSize;
        ((SiteDao) createRequestData).selectPages(this, showLoading,request, new RxNetCallback<ReportRep>() {
            @Override
            public void onSuccess(ReportRep model) {
                if (model !=null){
                    if (isRefresh){mDataList.clear();};
                    if (model.getRecords()!=null){
                        // The last page is reached when the rows requested so far cover the total.
                        // With pageSize 10 and total 25, page 2 gives 20 < 25 and loading
                        // continues, while page 3 gives 30 >= 25 and load-more is turned off.
                        if (pageIndex * pageSize >= model.getTotal()) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        mDataList.addAll(model.getRecords());
                    }
                    adapter.notifyDataSetChanged();
                    // The empty view and the list are swapped by the list size after the merge, so
                    // an empty refresh shows the empty view.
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
                    if (null_data != null) {
                        null_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
                // Runs in every branch; without it the refresh or load-more indicator would keep
                // spinning.
                completeRefresh(isRefresh);
            }

            @Override
            public void onFail(String code, String message) {
                // Only load-more moved pageIndex forward, so only it is undone here.
                if (!isRefresh) { pageIndex = pageIndex - 1; }
                completeRefresh(isRefresh);
            }

            @Override
            public void onError(ApiException e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }
                if (!isRefresh) { pageIndex = pageIndex - 1; }
                completeRefresh(isRefresh);
            }
        });
    }
    private void completeRefresh(boolean isRefresh) {
        // The view binding sets smartRefreshLayout to null on unbind, so a callback arriving after
        // that returns here.
        if (smartRefreshLayout == null) {
            return;
        }
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }
    private void reportDelete(String id) {
        ((SiteDao) createRequestData).reportDelete(this, true, id, new RxNetCallback<StationwxRep>() {
            @Override
            public void onSuccess(StationwxRep model) {
                ToastUtil.showShort("删除成功");
                // After a delete the list is reloaded from page 1 with no-more-data reset, because
                // rows on later pages shift.
                pageIndex = 1;
                smartRefreshLayout.setNoMoreData(false);
                selectPages(true,true);
            }

            @Override
            public void onFail(String code, String message) {
                // Shows the code string when it is nonempty; the list is left unchanged.
                if (!TextUtils.isEmpty(code)) {
                    ToastUtil.showShort(code);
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

    /*********************************************************************************************************************************
     * implements extends base activity intermethod,if this activity implemets onClickListener,please write deal with click event on this method
     *********************************************************************************************************************************/

    @Override
    public BaseRequestDao onCreateRequestData() {
        // The request methods here cast createRequestData to SiteDao, so the DAO returned must be
        // of that type.
        return new SiteDao();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((SiteDao) createRequestData).onDisposed();
    }
    @Override
    public void onConfirmDialogButtonClick(boolean confirm, int poss) {
        // Only a confirmed dialog deletes, using the id saved when the dialog was opened; poss is
        // not read.
        if (confirm){
            reportDelete(id);
        }
    }

    @Override
    public int setLayoutResID() {
        // The layout must contain the ids the view binding looks up: recyclerView, null_data and
        // smartRefreshLayout.
        return R.layout.activity_reporting_site_record;
    }

}
