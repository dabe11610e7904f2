/*
 * Runs the screen for daily sign-in and coin-earning tasks, loading both from MallDao when it
 * starts and again on pull-to-refresh. mallIndex fills the sign-in day strip, sets the sign button
 * image from isSign and shows the coin balance. getCoinTask replaces the task list with only the
 * entries whose status is 1. Tapping an unfinished task either posts RouteListEvent or
 * SiteListEvent and closes this screen, or starts the activity named by the task's goToPage. A
 * successful sign-in posts SignEvent and reruns mallIndex so the button and days show the new
 * state.
 */
package com.galnevex.mjsj.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.StatusBarUtil;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.activity.site.ReportingSiteActivity;
import com.galnevex.mjsj.adapter.JBTaskAdapter;
import com.galnevex.mjsj.adapter.SignAdapter;
import com.galnevex.mjsj.bean.entity.ShopEntity;
import com.galnevex.mjsj.bean.entity.TaskItemEntity;
import com.galnevex.mjsj.event.RouteListEvent;
import com.galnevex.mjsj.event.SignEvent;
import com.galnevex.mjsj.event.SiteListEvent;
import com.galnevex.mjsj.net.mall.MallDao;
import com.galnevex.mjsj.net.mall.response.ShopRep;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 签到与加币任务
 */
public class JBTaskActivity extends RvBaseActivity {
    /**
     * Sign-in day strip; its layout manager is set in mallIndex rather than initRecyclerView, so
     * the column count can follow the number of days returned.
     */
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerViewTask)
    XRecyclerView recyclerViewTask;
    @BindView(R.id.tv_mscoin)
    TextView tv_mscoin;
    /**
     * The same list instance is handed to SignAdapter, so it is cleared and refilled in place,
     * never reassigned, and notifyDataSetChanged makes the adapter show the new contents.
     */
    private List<ShopRep.CoinSignRules> mDataList = new ArrayList<>();
    /**
     * Shared with JBTaskAdapter in the same way; after getCoinTask it holds only status 1 tasks.
     */
    private List<TaskItemEntity> taskItemEntities=new ArrayList<>();
    private SignAdapter adapter;
    private JBTaskAdapter jbTaskAdapter;
    @BindView(R.id.null_data)
    LinearLayout null_data;
    /**
     * Last sign flag from the server; 1 selects the signed_now image, any other value the sign_now
     * image.
     */
    private int isSign;
    @BindView(R.id.iv_sign_now)
    ImageView iv_sign_now;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_j_b_task;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        initRecyclerView();
        // The two requests are independent; each success callback refreshes only its own part of
        // the screen.
        mallIndex();
        getCoinTask();
    }

    @Override
    public void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once, not when the requests finish, so it never waits
                // on the network.
                swipeRefreshLayout.setRefreshing(false);
                mallIndex();
                getCoinTask();
            }
        });
        // jbTaskAdapter is created in initRecyclerView, so this needs initData to have run first
        // or it is null here.
        jbTaskAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                TaskItemEntity entity = jbTaskAdapter.getModle(position);
                // Finished tasks ignore taps.
                if (!entity.isFinal) {//未完成的才可以跳转
                    // Matched with contains, so any goToPage holding "RouteFragment" takes this
                    // branch; the event is posted before finish so it goes out while this screen
                    // is still alive.
                    if (entity.goToPage.contains("RouteFragment")) {//跳到路线
                        EventBus.getDefault().post(new RouteListEvent());
                        finish();
                    } else if (entity.goToPage.contains("SiteFragment")) {
                        EventBus.getDefault().post(new SiteListEvent());
                        finish();
                    } else {
                        // Any other goToPage is treated as a full class name; if no such class
                        // exists the exception is only printed and nothing opens.
                        try {
                            Class<?> aClass = Class.forName(entity.goToPage);
                            startActivity(new Intent(JBTaskActivity.this, aClass));
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        });
    }

    private void initRecyclerView() {
        adapter = new SignAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);
        // Only the task list gets a layout manager here; the day strip gets one once the day count
        // is known.
        recyclerViewTask.setLayoutManager(new LinearLayoutManager(this));
        jbTaskAdapter=new JBTaskAdapter(this,taskItemEntities);
        recyclerViewTask.setAdapter(jbTaskAdapter);

    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new MallDao();
    }

    /**
     * 商城首页
     */
    private void mallIndex() {
        ((MallDao) createRequestData).mallIndex(this, new RxNetCallback<ShopRep>() {
            @Override
            public void onError(ApiException exception) {
            }

            @Override
            public void onSuccess(ShopRep data) {
                if (data != null) {
                    if (data.signData != null && data.signData.signDatas != null) {
                        isSign = data.signData.isSign;
                        // Copied into the adapter before notifyDataSetChanged so the redrawn days
                        // use the new flag.
                        adapter.isSign = isSign;
                        iv_sign_now.setVisibility(View.VISIBLE);
                        if (isSign == 1) {
                            iv_sign_now.setImageResource(R.mipmap.signed_now);
                        } else {
                            iv_sign_now.setImageResource(R.mipmap.sign_now);
                        }
                        // One row with a column per day: 7 days give 7 columns; an empty list
                        // gives 1, since GridLayoutManager rejects a span count below 1.
                        recyclerView.setLayoutManager(new GridLayoutManager(JBTaskActivity.this, Math.max(1, data.signData.signDatas.size())));
                        mDataList.clear();
                        mDataList.addAll(data.signData.signDatas);
                        adapter.notifyDataSetChanged();
                    }
                    // The balance is updated even when signData is missing.
                    if (data.getModel() != null) {
                        tv_mscoin.setText(data.getModel().mscoin);
                    }

                }
            }

            @Override
            public void onFail(String code, String message) {

            }
        });
    }

    private void signintoday(boolean isSign) {
        ((MallDao) createRequestData).signintoday(this, isSign, new RxNetCallback<ShopEntity>() {
            @Override
            public void onError(ApiException exception) {
            }

            @Override
            public void onSuccess(ShopEntity data) {
                // Only the sign-in part is reloaded here; the task list keeps its current
                // contents.
                EventBus.getDefault().post(new SignEvent());
                mallIndex();
            }

            @Override
            public void onFail(String code, String message) {
                if (!TextUtils.isEmpty(code)) {
                    ToastUtil.showShort(code);
                }
            }
        });
    }

    /**
     * 获取任务列表
     */
    private void getCoinTask() {
        ((MallDao) createRequestData).getCoinTask(this, new RxNetCallback<List<TaskItemEntity>>() {
            @Override
            public void onError(ApiException exception) {
            }

            @Override
            public void onSuccess(List<TaskItemEntity> data) {
                if (data!=null){
                    LogUtils.e("jsh",""+data.size());
                    // Filtering into a new list first: statuses 1, 0, 1 leave two tasks, and the
                    // shown list is swapped only after the loop.
                    List<TaskItemEntity> list=new ArrayList<>();
                    for (TaskItemEntity item:data){
                        if (item.status==1){
                            list.add(item);
                        }
                    }
                    taskItemEntities.clear();
                    taskItemEntities.addAll(list);
                    jbTaskAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFail(String code, String message) {

            }
        });
    }

    /**
     * One handler for all ten views; tv_coin and tv_mscoin share a branch.
     */
    @OnClick({R.id.tv_rule, R.id.iv_sign_now,R.id.tv_coin, R.id.tv_mscoin, R.id.re_back0, R.id.re_nav, R.id.re_eva, R.id.re_collection, R.id.re_report, R.id.re_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sign_now:
                signintoday(true);

                break;
            case R.id.re_back0:
                finish();
                break;
            case R.id.re_nav:
                EventBus.getDefault().post(new RouteListEvent());
                finish();

                break;
            case R.id.tv_coin:
            case R.id.tv_mscoin:
                Bundle bundle = new Bundle();
                // Sends the balance as currently displayed, so before mallIndex succeeds this is
                // whatever text the layout started with.
                bundle.putString("mscoin", tv_mscoin.getText().toString());
                startActivity(CoinDetailActivity.class, bundle);
                break;
            case R.id.re_eva://我的点评
                startActivity(MyEvaListActivity.class, new Bundle());
                break;
            case R.id.re_collection://我的收藏
                // Same effect as tapping a task whose goToPage contains "SiteFragment".
                EventBus.getDefault().post(new SiteListEvent());
                finish();
                break;
            case R.id.re_report://上报信息
                startActivity(ReportingSiteActivity.class);
                break;
            case R.id.re_invite:
                Bundle bundle1 = new Bundle();
                bundle1.putString("mscoin", tv_mscoin.getText().toString());
                startActivity(InvitationCodeActivity.class, bundle1);
                break;
            case R.id.tv_rule:
                // Extras for the rules page: fromSource 5, a fixed title and isUrl false.
                Bundle bundleRule = new Bundle();
                bundleRule.putInt("fromSource", 5);
                bundleRule.putString("title", "加币规则说明");
                bundleRule.putBoolean("isUrl", false);
                startActivity(GXWebViewActivity.class, bundleRule);
                break;
        }
    }
}
