/*
 * Shows the signed-in member's level card above a two-tab area: a grid of coin-exchange
 * commodities and a list of past exchange records. initData registers with EventBus, sets up both
 * lists, requests the commodity list and the level data, and then either asks for fine location or
 * starts locating at once. The first successful location fix stores longitude and latitude in
 * fields and repeats the commodity request with them, so the grid is loaded once without
 * coordinates and again with them. Tapping a gift-type-4 commodity that has a site restriction
 * opens a confirmation dialog, whose callback opens the detail page. SiteListEvent or
 * RouteListEvent close the screen, and SignEvent reloads the commodities.
 */
package com.galnevex.mjsj.activity.mine;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.XRecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.activity.site.MallDetailActivity;
import com.galnevex.mjsj.adapter.MallExchangeRecordAdapter;
import com.galnevex.mjsj.adapter.ShopAdapter;
import com.galnevex.mjsj.bean.entity.ShopEntity;
import com.galnevex.mjsj.dialog.ExitDialog;
import com.galnevex.mjsj.event.RouteListEvent;
import com.galnevex.mjsj.event.SignEvent;
import com.galnevex.mjsj.event.SiteListEvent;
import com.galnevex.mjsj.net.login.LoginDao;
import com.galnevex.mjsj.net.login.response.MemberLevelBean;
import com.galnevex.mjsj.net.mall.MallDao;
import com.galnevex.mjsj.net.mall.response.ShopRep;
import com.galnevex.mjsj.utils.CharacterOperationUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberLevelActivity extends RvBaseActivity implements ExitDialog.DialogButtonClickListener {

    @BindView(R.id.tv_curr_cointag)
    TextView tv_curr_cointag;
    @BindView(R.id.iv_rlue)
    ImageView iv_rlue;
    @BindView(R.id.progress_bar_healthy)
    ProgressBar progress_bar_healthy;
    @BindView(R.id.ll_level)
    LinearLayout ll_level;
    @BindView(R.id.tv_growth)
    TextView tv_growth;
    @BindView(R.id.tv_growth_tip)
    TextView tv_growth_tip;
    @BindView(R.id.null_data)
    LinearLayout null_data;
    @BindView(R.id.null_data_exchange)
    LinearLayout null_data_exchange;

    /**
     * 运行时权限
     */
    public static String[] PERMISSIONS_STORAGE = {Manifest.permission.ACCESS_FINE_LOCATION};

    @BindView(R.id.tv_lwzj)
    TextView tv_lwzj;
    @BindView(R.id.line_lwzj)
    TextView line_lwzj;
    @BindView(R.id.tv_dqsx)
    TextView tv_dqsx;
    @BindView(R.id.line_dqsx)
    TextView line_dqsx;
    @BindView(R.id.re_shop)
    RelativeLayout re_shop;
    @BindView(R.id.recyclerViewShop)
    XRecyclerView recyclerViewShop;
    @BindView(R.id.re_exchange)
    RelativeLayout re_exchange;
    @BindView(R.id.recyclerExchange)
    XRecyclerView recyclerExchange;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.tv_curr_coin)
    TextView tv_curr_coin;
    private List<ShopRep.CoinSignRules> mDataList = new ArrayList<>();
    private ShopAdapter shopAdapter;
    private MallExchangeRecordAdapter mallExchangeRecordAdapter;
    /**
     * Starts empty and is handed to ShopAdapter when the adapter is built; server data reaches the
     * grid later through shopAdapter.setData.
     */
    private List<ShopEntity> shopEntities = new ArrayList<>();
    /**
     * Starts empty and is handed to MallExchangeRecordAdapter when it is built; records reach the
     * list later through setData in loadcoinexchangerecord_v3.
     */
    private List<ShopEntity> mallExchanges = new ArrayList<>();
    /**
     * Level data goes through its own LoginDao, while commodity and record requests go through
     * createRequestData, which onCreateRequestData supplies as a MallDao.
     */
    private LoginDao loginDao = new LoginDao();
    /**
     * Decimal strings from the location fix, sent by mallIndex. Both stay null until the first
     * successful fix, so the request made from initData carries nulls.
     */
    private String latitude;
    private String longitude;
    @Override
    public void initData(Bundle intent) {
        // The guard stops a repeated initData from registering twice, which EventBus rejects;
        // onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Adapters must exist before the requests are sent, because the success callbacks call
        // shopAdapter.setData and mallExchangeRecordAdapter.setData.
        initRecyclerView();
        mallIndex();
        getMemberLevelCurr();
        // Without the permission, location waits for onRequestPermissionsResult with request code
        // 200. The early return keeps startContinueLocation from running before the user answers.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 200);
            return;
        }
        startContinueLocation();
    }

    @Override
    public void initListener() {

    }
    private void initRecyclerView() {
        // Commodities are laid out two per row.
        recyclerViewShop.setLayoutManager(new GridLayoutManager(this, 2));
        // The button callback and the item-click listener below apply the same rule: they either
        // confirm through ExitDialog or go straight to MallDetailActivity with the id as a string
        // extra.
        shopAdapter = new ShopAdapter(this,shopEntities, new ShopAdapter.ShopClickListener() {
            @Override
            public void onButtonNavClick(int type, ShopEntity entity) {
                Bundle bundle = new Bundle();
                bundle.putString("id", entity.getId() + "");
                LogUtils.e("jsh", "managementModel：" + entity.managementModel);
                LogUtils.e("jsh", "managementModel：" + entity.getGifttype());
                // A dialog appears only for gift type 4 with a managementModel that is neither
                // empty nor "-1". Any other commodity, such as gift type 4 with "-1", opens the
                // detail page directly.
                if (entity.getGifttype() == 4 && !TextUtils.isEmpty(entity.managementModel) && !"-1".equals(entity.managementModel)) {
                    LogUtils.e("jsh", "mode：" + entity.getGifttype());
                    String pint = "自营站点";
                    // A comma list is mapped code by code and the labels are joined with "、",
                    // skipping unknown codes. For example, "1,3" gives the labels for 1 and 3
                    // joined by "、", and "1,9" gives only the label for 1.
                    if (entity.managementModel.contains(",")) {
                        pint = "";
                        String[] sValue = entity.managementModel.split(",");
                        for (String s1 : sValue) {
                            if ("1".equals(s1)) {
                                pint = pint + (pint.isEmpty() ? "" : "、") + "自营站点";
                            } else if ("2".equals(s1)) {
                                pint = pint + (pint.isEmpty() ? "" : "、") + "联盟站点";
                            } else if ("3".equals(s1)) {
                                pint = pint + (pint.isEmpty() ? "" : "、") + "合作站点";
                            } else if ("4".equals(s1)) {
                                pint = pint + (pint.isEmpty() ? "" : "、") + "未签约站点";
                            }
                        }
                    } else {
                        // A single code maps to one label. An unknown code such as "7" leaves the
                        // label empty, but the dialog is still shown.
                        switch (entity.managementModel) {
                            case "1":
                                pint = "自营站点";
                                break;
                            case "2":
                                pint = "联盟站点";
                                break;
                            case "3":
                                pint = "合作站点";
                                break;
                            case "4":
                                pint = "未签约站点";
                                break;
                            default:
                                pint = "";
                                break;
                        }
                    }
                    // The commodity id is passed to ExitDialog as the int that later comes back as
                    // flags in onConfirmDialogButtonClick. parseInt needs the id to print as a
                    // whole number in int range.
                    ExitDialog exitDialog = new ExitDialog(MemberLevelActivity.this, "当前优惠券仅限" + pint + "使用，是否确认兑换?", Integer.parseInt(entity.getId() + ""));
                    exitDialog.showDialog(MemberLevelActivity.this::onConfirmDialogButtonClick);
                } else {
                    // Commodities that need no confirmation open the detail page directly, with
                    // the same "id" extra the confirm path builds.
                    startActivity(MallDetailActivity.class, bundle);
                }
            }
        });
        recyclerViewShop.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap is ignored when getModle returns null for the position.
                ShopEntity modle1 = shopAdapter.getModle(position);
                if (modle1 != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", modle1.getId() + "");
                    LogUtils.e("jsh", "managementModel：" + modle1.managementModel);
                    LogUtils.e("jsh", "managementModel：" + modle1.getGifttype());
                    // Same rule and label mapping as onButtonNavClick above, applied to a tap on
                    // the whole item rather than its button.
                    if (modle1.getGifttype() == 4 && !TextUtils.isEmpty(modle1.managementModel) && !"-1".equals(modle1.managementModel)) {
                        LogUtils.e("jsh", "mode：" + modle1.getGifttype());
                        String pint = "自营站点";
                        if (modle1.managementModel.contains(",")) {
                            pint = "";
                            String[] sValue = modle1.managementModel.split(",");
                            for (String s1 : sValue) {
                                if ("1".equals(s1)) {
                                    pint = pint + (pint.isEmpty() ? "" : "、") + "自营站点";
                                } else if ("2".equals(s1)) {
                                    pint = pint + (pint.isEmpty() ? "" : "、") + "联盟站点";
                                } else if ("3".equals(s1)) {
                                    pint = pint + (pint.isEmpty() ? "" : "、") + "合作站点";
                                } else if ("4".equals(s1)) {
                                    pint = pint + (pint.isEmpty() ? "" : "、") + "未签约站点";
                                }
                            }
                        } else {
                            switch (modle1.managementModel) {
                                case "1":
                                    pint = "自营站点";
                                    break;
                                case "2":
                                    pint = "联盟站点";
                                    break;
                                case "3":
                                    pint = "合作站点";
                                    break;
                                case "4":
                                    pint = "未签约站点";
                                    break;
                                default:
                                    pint = "";
                                    break;
                            }
                        }
                        ExitDialog exitDialog = new ExitDialog(MemberLevelActivity.this, "当前优惠券仅限" + pint + "使用，是否确认兑换?", Integer.parseInt(modle1.getId() + ""));
                        exitDialog.showDialog(MemberLevelActivity.this::onConfirmDialogButtonClick);
                    } else {
                        startActivity(MallDetailActivity.class, bundle);
                    }
                }
            }
        });

        //兑换记录
        recyclerExchange.setLayoutManager(new LinearLayoutManager(this));
        // The records list stays hidden until the second tab is chosen and
        // loadcoinexchangerecord_v3 reports its result.
        mallExchangeRecordAdapter = new MallExchangeRecordAdapter(this, mallExchanges);
        recyclerExchange.setAdapter(mallExchangeRecordAdapter);


    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_member_level;
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new MallDao();
    }

    /**
     * Sends the current longitude and latitude fields, which are null before the first fix. A
     * non-empty commodity list fills the grid and hides null_data; a null or empty list shows
     * null_data instead. A response with a null model changes nothing, and failures and errors are
     * ignored, so the views keep their last state.
     */
    private void mallIndex() {
        ((MallDao) createRequestData).mallIndex(this,longitude,latitude,new RxNetCallback<ShopRep>() {
            @Override
            public void onSuccess(ShopRep shopRep) {
                if (shopRep!=null){
                    if (shopRep.getModel()!=null){
                        if (shopRep.getModel().getCommodities()!=null)
                            shopAdapter.setData(shopRep.getModel().getCommodities());
                        // The empty view is shown when the list is null or has zero items; a null
                        // list is not passed to the adapter, so the old items stay in it while
                        // hidden.
                        if (shopRep.getModel().getCommodities()==null || shopRep.getModel().getCommodities().size()<=0){
                            if (null_data!=null){
                                null_data.setVisibility(View.VISIBLE);
                                recyclerViewShop.setVisibility(View.GONE);
                            }
                        }else {
                            null_data.setVisibility(View.GONE);
                            recyclerViewShop.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    // A null response counts as empty.
                    if (null_data!=null){
                        null_data.setVisibility(View.VISIBLE);
                        recyclerViewShop.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onFail(String id, String msg) {
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * The onViewClicked tab handler calls this with isRefresh true.
     */
    private void loadcoinexchangerecord_v3(boolean isRefresh){
        ((MallDao) createRequestData).loadcoinexchangerecord_v3(this, isRefresh, new RxNetCallback<List<ShopEntity>>() {
            @Override
            public void onSuccess(List<ShopEntity> items) {
                // Only a non-empty list replaces the adapter data. An empty or null list, a
                // failure and an error all show null_data_exchange and hide the list, leaving any
                // older items inside the adapter.
                if (items!=null && items.size()>0){
                    mallExchangeRecordAdapter.setData(items);
                    null_data_exchange.setVisibility(View.GONE);
                    recyclerExchange.setVisibility(View.VISIBLE);
                }else {
                    if (null_data_exchange!=null){
                        null_data_exchange.setVisibility(View.VISIBLE);
                        recyclerExchange.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onFail(String id, String msg) {
                if (null_data_exchange!=null){
                    null_data_exchange.setVisibility(View.VISIBLE);
                    recyclerExchange.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (null_data_exchange!=null){
                    null_data_exchange.setVisibility(View.VISIBLE);
                    recyclerExchange.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 会员等级
     */
    private void getMemberLevelCurr() {
        // Nothing is drawn unless the response and its current level are present. An error with a
        // message is shown as a toast, and a failure is ignored.
        loginDao.getMemberLevelAll(this, new RxNetCallback<MemberLevelBean>() {
            @Override
            public void onSuccess(MemberLevelBean memberLevelBean) {
                if (memberLevelBean!=null && memberLevelBean.currMemberLevel!=null){
                    String levelName = memberLevelBean.currMemberLevel.levelName;
                    int level = memberLevelBean.currMemberLevel.level;
                    // Levels 1, 2 and 3 each pick their own rights image, a shared text color for
                    // the rule and coin views, and a progress drawable. Any other level keeps the
                    // layout's defaults but still gets coins, background and progress below.
                    if (level==1){
                        iv_rlue.setImageResource(R.mipmap.silver_rights);
                        tv_rule.setTextColor(getResources().getColor(R.color.color_38));
                        tv_curr_coin.setTextColor(getResources().getColor(R.color.color_38));
                        tv_curr_cointag.setTextColor(getResources().getColor(R.color.color_38));
                        Drawable drawable = getResources().getDrawable(R.drawable.progressbar_silver_bg);
                        progress_bar_healthy.setProgressDrawable(drawable);
                    }else if (level==2){
                        iv_rlue.setImageResource(R.mipmap.gold_rights);
                        tv_rule.setTextColor(getResources().getColor(R.color.color_B4));
                        tv_curr_coin.setTextColor(getResources().getColor(R.color.color_B4));
                        tv_curr_cointag.setTextColor(getResources().getColor(R.color.color_B4));
                        Drawable drawable = getResources().getDrawable(R.drawable.progressbar_gold_bg);
                        progress_bar_healthy.setProgressDrawable(drawable);
                    }else if (level==3){
                        iv_rlue.setImageResource(R.mipmap.diamond_rights);
                        tv_rule.setTextColor(getResources().getColor(R.color.color_46));
                        tv_curr_coin.setTextColor(getResources().getColor(R.color.color_46));
                        tv_curr_cointag.setTextColor(getResources().getColor(R.color.color_46));
                        Drawable drawable = getResources().getDrawable(R.drawable.progressbar_diamond_bg);
                        progress_bar_healthy.setProgressDrawable(drawable);
                    }
                    tv_curr_coin.setText(memberLevelBean.currMemberLevel.coin);
                    // The level image is loaded asynchronously and becomes the background of
                    // ll_level only when Glide delivers the drawable.
                    Glide.with(MemberLevelActivity.this)
                            .load(memberLevelBean.currMemberLevel.levelImg)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    LogUtils.e("jsh", "resource:" + resource);
                                    ll_level.setBackground(resource);
                                }
                            });

                    // Progress and growth text need the next level's threshold. Without a next
                    // level they keep their layout values, even at level 3.
                    if (memberLevelBean!=null && memberLevelBean.nextMemberLevel!=null){
                        // The ratio of current growth to the next threshold is scaled to a 0–100
                        // progress value and truncated by the int cast. For example, a ratio of
                        // 0.456 gives progress 45.
                        double rmbDivide = CharacterOperationUtils.getRmbDivide(memberLevelBean.currMemberLevel.growth, memberLevelBean.nextMemberLevel.levelThreshold);
                        int healthy =(int) (rmbDivide * 100);
                        progress_bar_healthy.setProgress(healthy);
                        // At level 3, progress is forced to 100 and only the growth number is
                        // shown, which replaces the ratio set just above.
                        if (level==3){
                            progress_bar_healthy.setProgress(100);
                            tv_growth.setText(memberLevelBean.currMemberLevel.growth+"");
                            tv_growth_tip.setText("您已是最高会员等级！");
                        }else {
                            // Below the top level the text reads as growth over threshold, for
                            // example "120/300". The tip names the next level and the difference
                            // that getSubtractString computes from threshold and growth.
                            tv_growth.setText(memberLevelBean.currMemberLevel.growth+"/"+memberLevelBean.nextMemberLevel.levelThreshold);
                            tv_growth_tip.setText("距离"+memberLevelBean.nextMemberLevel.levelName+"还需"+ CharacterOperationUtils.getSubtractString(memberLevelBean.nextMemberLevel.levelThreshold,memberLevelBean.currMemberLevel.growth)+"成长值");
                        }
                    }
                }
            }
            @Override
            public void onError(ApiException e) {
                if (!TextUtils.isEmpty(e.getMessage()))
                    ToastUtil.showShort(e.getMessage());
            }

            @Override
            public void onFail(String id, String msg) {
            }
        });
    }

    /**
     * Each of the two tab headers shows its own panel and refetches its data on every tap, so
     * switching tabs reloads the list.
     */
    @OnClick({R.id.re_lwzj, R.id.re_dqsx,R.id.ll_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_lwzj:
                // Both underlines are hidden first, so exactly one is visible after the case runs.
                setLine();
                line_lwzj.setVisibility(View.VISIBLE);
                tv_lwzj.setTextColor(getResources().getColor(R.color.color_f39));
                tv_dqsx.setTextColor(getResources().getColor(R.color.color_33));
                re_exchange.setVisibility(View.GONE);
                re_shop.setVisibility(View.VISIBLE);
                // The commodity reload uses whatever coordinates are stored at that moment.
                mallIndex();
                break;
            case R.id.re_dqsx:
                setLine();
                line_dqsx.setVisibility(View.VISIBLE);
                tv_lwzj.setTextColor(getResources().getColor(R.color.color_33));
                tv_dqsx.setTextColor(getResources().getColor(R.color.color_f39));
                re_exchange.setVisibility(View.VISIBLE);
                re_shop.setVisibility(View.GONE);
                // The record panel starts as GONE, so its data is first requested when this tab is
                // chosen.
                loadcoinexchangerecord_v3(true);
                break;
            case R.id.ll_rule:
                /*设置头部数据*/
                Bundle weBundle = new Bundle();
                // These extras pass a source code of 6, the page title and an isUrl flag of false
                // to GXWebViewActivity.
                weBundle.putInt("fromSource",6);
                weBundle.putString("title","权益规则");
                weBundle.putBoolean("isUrl",false);
                startActivity(GXWebViewActivity.class,weBundle);
                break;
        }
    }

    private void setLine() {
        line_lwzj.setVisibility(View.GONE);
        line_dqsx.setVisibility(View.GONE);
    }


    @Override
    public void onConfirmDialogButtonClick(boolean confirmed, int flags) {
        if (confirmed) {
            Bundle bundle = new Bundle();
            bundle.putString("id", flags + "");
            startActivity(MallDetailActivity.class, bundle);
        }
    }
    /**
     * 关闭页面
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(RouteListEvent event) {
        // Both RouteListEvent and SiteListEvent end in finish(), and onDestroy then unregisters
        // from EventBus.
        finish();
    }

    /**
     * 关闭页面
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(SiteListEvent event) {
        finish();
    }

    /**
     * 刷新商品列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(SignEvent event) {
        // The reload sends the coordinates stored at that moment, which are null if no fix has
        // arrived yet.
        mallIndex();
    }
    @Override
    protected void onDestroy() {
        // Teardown removes the EventBus subscription and releases the location client; nulling the
        // field means a later startContinueLocation would build a new one.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The client is stopped and destroyed only if startContinueLocation created it. If
        // permission was denied, it was never created.
        if (null != locationClientContinue) {
            locationClientContinue.stopLocation();
            locationClientContinue.onDestroy();
            locationClientContinue = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as Android delivers for an interrupted request, is ignored.
        if (grantResults.length > 0) {
            LogUtils.e("jsh", "grantResults[0]:" + grantResults[0]);
            // Only the first result is checked, matching the single entry in PERMISSIONS_STORAGE.
            // A denial leaves the commodity list as loaded without coordinates.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 200) {
                startContinueLocation();
            }
        }
    }

    /* 持续定位 */
    public void startContinueLocation() {
        // The client is built only when the field is null. stopContinueLocation keeps the field
        // set, so after the first fix a later call starts nothing.
        if (null == locationClientContinue) {
            try {
                // Any exception while building or configuring the client is printed and leaves
                // location off. The grid keeps its coordinate-less data.
                locationClientContinue = new AMapLocationClient(getApplicationContext());
                //初始化定位参数
                if (null != locationClientContinue) {
                    AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
                    // The interval is 1000 × 60 = 60 000 ms, one fix per minute. The listener
                    // stops the client after its first success, so in practice only the wait for
                    // that fix matters.
                    mLocationOption.setInterval(1000 * 60);
                    mLocationOption.setNeedAddress(true);
                    locationClientContinue.setLocationOption(mLocationOption);
                    //设置定位监听
                    locationClientContinue.setLocationListener(locationContinueListener);
                    // 启动定位
                    locationClientContinue.startLocation();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This stops updates but keeps the client, so onDestroy can still stop and destroy it.
     */
    private void stopContinueLocation() {
        if (null != locationClientContinue) {
            locationClientContinue.stopLocation();
        }
    }

    /**
     * The client is created by startContinueLocation, stopped after the first good fix, and
     * destroyed and set to null in onDestroy.
     */
    private AMapLocationClient locationClientContinue = null;
    /**
     * Handles only the first successful fix: it stores the coordinates as strings, reloads the mall with them
     * and then stops the client, so later fixes are not delivered.
     */
    AMapLocationListener locationContinueListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Null fixes and fixes with a non-zero error code are dropped without stopping the
            // client, so it keeps trying at the set interval until a good fix arrives.
            if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                return;
            }
            StringBuffer sb = new StringBuffer();
            // The coordinates are kept as decimal strings because mallIndex passes them as
            // strings.
            longitude = aMapLocation.getLongitude() + "";
            latitude = aMapLocation.getLatitude() + "";
            // The commodity list is reloaded with the fresh coordinates before the client is
            // stopped.
            mallIndex();
            LogUtils.e("jsh", "getLongitude:" + aMapLocation.getLongitude());
            LogUtils.e("jsh", "getLatitude:" + aMapLocation.getLatitude());
            LogUtils.e("jsh", "getPoiName:" + aMapLocation.getPoiName());
            // Stopping here makes this the only fix handled; startContinueLocation will not
            // restart it because the client field is still set.
            stopContinueLocation();
        }
    };
}
