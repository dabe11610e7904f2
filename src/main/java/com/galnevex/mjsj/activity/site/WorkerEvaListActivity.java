/*
 * Shows one worker's evaluation summary and a paged list of that worker's evaluation records.
 * initData reads a SiteWorkerEvaEntity from the launching Intent and fills the header with the
 * avatar, name, score and five star images. It keeps the entity's id as the request filter, then
 * builds the RecyclerView and asks for page 1 with a loading indicator. The pull-to-refresh and
 * load-more listeners move pageIndex and call the same request method, whose callbacks refill
 * stationWorkerEvaRecords and stop the matching SmartRefreshLayout animation. onDestroy calls
 * onDisposed on the SiteDao used for the requests.
 */
package com.galnevex.mjsj.activity.site;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.adapter.EvaluationListAdapter;
import com.galnevex.mjsj.bean.entity.EvaEntity;
import com.galnevex.mjsj.bean.entity.SiteWorkerEvaEntity;
import com.galnevex.mjsj.net.Site.SiteDao;
import com.galnevex.mjsj.net.Site.request.SiteRequest;
import com.galnevex.mjsj.net.Site.response.EvaRep;
import com.galnevex.mjsj.utils.CharacterOperationUtils;
import com.galnevex.mjsj.utils.GlideManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价列表
 */
public class WorkerEvaListActivity extends RvBaseActivity {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.null_data)
    LinearLayout null_data;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.ivHeadImage)
    ImageView ivHeadImage;
    @BindView(R.id.iv_eva1)
    ImageView iv_eva1;
    @BindView(R.id.iv_eva2)
    ImageView iv_eva2;
    @BindView(R.id.iv_eva3)
    ImageView iv_eva3;
    @BindView(R.id.iv_eva4)
    ImageView iv_eva4;
    @BindView(R.id.iv_eva5)
    ImageView iv_eva5;
    @BindView(R.id.tv_score)
    TextView tv_score;
    private EvaluationListAdapter evaluationListAdapter;

    /**
     * One-based page number sent as the request's current field. A refresh resets it to 1, a
     * load-more raises it before the request, and a failed load-more lowers it again.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Passed to the adapter's constructor and never reassigned; success callbacks clear and fill
     * this list in place and then call notifyDataSetChanged.
     */
    List<EvaEntity> stationWorkerEvaRecords = new ArrayList<>();
    private SiteWorkerEvaEntity siteWorkerEvaEntity;
    /**
     * Stays empty when the Intent carries no entity, and is still sent as the filter in that case.
     */
    private String sweId="";
    @Override
    public int setLayoutResID() {
        return R.layout.activity_worker_eva_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without this extra the header keeps its layout defaults, but the list is still set up
        // and requested.
        if (getIntent().getSerializableExtra("siteWorkerEvaEntity")!=null)
        {

            siteWorkerEvaEntity= (SiteWorkerEvaEntity) getIntent().getSerializableExtra("siteWorkerEvaEntity");
            if (siteWorkerEvaEntity!=null)
            {
                GlideManager.loadAvatarUrl(siteWorkerEvaEntity.evaheadimg, ivHeadImage);
                if (!TextUtils.isEmpty(siteWorkerEvaEntity.jobNumber)){
                    // The job number, when present, is appended in parentheses: workerName "A"
                    // with jobNumber "12" shows "A(12)".
                    tv_name.setText(siteWorkerEvaEntity.workerName+"("+siteWorkerEvaEntity.jobNumber+")");
                }else{
                    tv_name.setText(siteWorkerEvaEntity.workerName);
                }
                sweId=siteWorkerEvaEntity.id;
                // This integer form of the score drives both the label and the number of selected
                // stars.
                int score= CharacterOperationUtils.geIntNumber(siteWorkerEvaEntity.score);
                tv_score.setText("综合评分  "+score);
                // All five stars are first reset to the unselected image, so a branch below only
                // has to light its own stars.
                iv_eva1.setImageResource(R.mipmap.site_eva_n);
                iv_eva2.setImageResource(R.mipmap.site_eva_n);
                iv_eva3.setImageResource(R.mipmap.site_eva_n);
                iv_eva4.setImageResource(R.mipmap.site_eva_n);
                iv_eva5.setImageResource(R.mipmap.site_eva_n);
                // Scores clamp into one to five stars: 0 or a negative value still lights the
                // first star, 7 lights all five, and 3 lights iv_eva1 to iv_eva3.
                if (score<=1)
                {
                    iv_eva1.setImageResource(R.mipmap.site_eva_s);
                }else if (score==2)
                {
                    iv_eva1.setImageResource(R.mipmap.site_eva_s);
                    iv_eva2.setImageResource(R.mipmap.site_eva_s);
                    iv_eva3.setImageResource(R.mipmap.site_eva_n);
                    iv_eva4.setImageResource(R.mipmap.site_eva_n);
                    iv_eva5.setImageResource(R.mipmap.site_eva_n);
                }else if (score==3)
                {
                    iv_eva1.setImageResource(R.mipmap.site_eva_s);
                    iv_eva2.setImageResource(R.mipmap.site_eva_s);
                    iv_eva3.setImageResource(R.mipmap.site_eva_s);
                    iv_eva4.setImageResource(R.mipmap.site_eva_n);
                    iv_eva5.setImageResource(R.mipmap.site_eva_n);
                }else if (score==4)
                {
                    iv_eva1.setImageResource(R.mipmap.site_eva_s);
                    iv_eva2.setImageResource(R.mipmap.site_eva_s);
                    iv_eva3.setImageResource(R.mipmap.site_eva_s);
                    iv_eva4.setImageResource(R.mipmap.site_eva_s);
                    iv_eva5.setImageResource(R.mipmap.site_eva_n);
                }else if (score>=5)
                {
                    iv_eva1.setImageResource(R.mipmap.site_eva_s);
                    iv_eva2.setImageResource(R.mipmap.site_eva_s);
                    iv_eva3.setImageResource(R.mipmap.site_eva_s);
                    iv_eva4.setImageResource(R.mipmap.site_eva_s);
                    iv_eva5.setImageResource(R.mipmap.site_eva_s);
                }
            }
        }
        //初始化RecyclerView
        initRecyclerView();
        //网络请求
        pageStationWorkerEvaRecord(true, true);
    }

    /**
     * 网络请求评价列表
     * @param isRefresh
     * @param showLoading
     */
    private void pageStationWorkerEvaRecord(final boolean isRefresh, final boolean showLoading) {
        // The request reads pageIndex at call time, so callers must adjust pageIndex before
        // calling.
        SiteRequest siteRequest = new SiteRequest();
        siteRequest.current = pageIndex;
        siteRequest.sweId=sweId;
        siteRequest.size = pageSize;
        ((SiteDao) createRequestData).pageStationWorkerEvaRecord(this, showLoading, siteRequest, new RxNetCallback<EvaRep>() {
            @Override
            public void onSuccess(EvaRep response) {
                if (response != null) {

                    // Old records are dropped only once a refresh succeeds, so a failed refresh
                    // keeps the list that is already shown.
                    if (isRefresh) {
                        stationWorkerEvaRecords.clear();
                    }
                    // 已加载全部，则设置无更多数据
                    if (response.getRecords() != null )
                    {
                        // With pageSize 10, page 2 and a total of 20 gives 20 >= 20, which stops
                        // further load-more. A total of 25 gives 20 < 25, so loading more stays
                        // enabled.
                        if (pageIndex*pageSize >= response.getTotal()) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    if (response.getRecords() != null) {
                        stationWorkerEvaRecords.addAll(response.getRecords());
                    }
                    evaluationListAdapter.notifyDataSetChanged();
                    // After the merge, an empty list swaps the RecyclerView for the null_data
                    // placeholder.
                    if (stationWorkerEvaRecords.size()<=0) {
                        if (null_data != null) {
                            null_data.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        null_data.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }else{
                    // A null response shows the placeholder but leaves stationWorkerEvaRecords as
                    // it was.
                    if (null_data != null) {
                        null_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
                // Every callback path ends here so that the refresh or load-more indicator always
                // stops.
                completeRefresh(isRefresh);

            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                // A failure leaves the current list unchanged and shows no message. A failed
                // load-more steps pageIndex back, so the next attempt asks for the same page.
                if (!isRefresh) {
                    pageIndex--;
                }
                completeRefresh(isRefresh);
            }

            @Override
            public void onError(ApiException ex) {
                // A toast appears only when the exception has a message. The page rollback matches
                // onFail.
                if (!TextUtils.isEmpty(ex.getMessage())) {
                    ToastUtil.showShort(ex.getMessage());
                }
                if (!isRefresh) {
                    pageIndex--;
                }
                completeRefresh(isRefresh);
            }
        });
    }


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the same list that the request callbacks mutate.
        evaluationListAdapter=new EvaluationListAdapter(mContext, stationWorkerEvaRecords);
        evaluationListAdapter.type=1;
        recyclerView.setAdapter(evaluationListAdapter);
    }

    /**
     * 下拉刷新，上拉加载
     */
    @Override
    public void initListener() {
        //设置 下拉 监听
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts at page 1 and clears the no-more-data state that an earlier last page
                // may have set in the success callback.
                pageIndex = 1;
                smartRefreshLayout.setNoMoreData(false);
                pageStationWorkerEvaRecord(true, false);
            }
        });
        //加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; onFail and onError undo this step if the request
                // fails.
                pageIndex++;
                pageStationWorkerEvaRecord(false, false);
            }
        });

    }

    /**
     * 下拉刷新完成
     * @param isRefresh
     */
    private void completeRefresh(boolean isRefresh) {
        // The binding's unbind nulls smartRefreshLayout, so a callback arriving after that returns
        // here instead of touching the view.
        if(smartRefreshLayout==null){
            return;
        }
        // The isRefresh flag of the request decides which of the two animations is finished.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new SiteDao();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((SiteDao) createRequestData).onDisposed();
    }
}
