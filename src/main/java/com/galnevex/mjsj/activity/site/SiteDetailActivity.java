/*
 * Shows one fuel station's details, looked up by the identifier in the launching Intent, and lets
 * the user pay, navigate, call, favourite it or open its group-buy coupon. initData reads the
 * Intent extras, prepares the evaluation list and fires stationDetail. That callback fills the
 * views and caches the coordinates, phone and order parameters in fields. It also starts the
 * group-buy lookup and finally sets the pay button's state. Click handlers and dialog callbacks
 * read those cached fields, so they carry real station data only after the detail response has
 * arrived. The activity stays registered on EventBus from initData until onDestroy and closes
 * itself when a PaySuccessEvent is posted.
 */
package com.galnevex.mjsj.activity.site;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.StatusBarUtil;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.XRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.activity.login.LoginActivity;
import com.galnevex.mjsj.adapter.EvaluationListAdapter;
import com.galnevex.mjsj.adapter.SiteFuelAdapter;
import com.galnevex.mjsj.adapter.SiteTagAdapter;
import com.galnevex.mjsj.adapter.SiteWorkeEvaAdapter;
import com.galnevex.mjsj.bean.entity.EvaEntity;
import com.galnevex.mjsj.bean.entity.GroupBuyEntity;
import com.galnevex.mjsj.bean.entity.SiteInfoEntity;
import com.galnevex.mjsj.bean.entity.SiteWorkerEvaEntity;
import com.galnevex.mjsj.bean.entity.TempEntity;
import com.galnevex.mjsj.dialog.CommitOrderTipDialog;
import com.galnevex.mjsj.dialog.ExitDialog;
import com.galnevex.mjsj.dialog.GiveBackHongbaoDialog;
import com.galnevex.mjsj.dialog.MapDialog;
import com.galnevex.mjsj.event.PaySuccessEvent;
import com.galnevex.mjsj.net.Site.MemberDao;
import com.galnevex.mjsj.net.Site.SiteDao;
import com.galnevex.mjsj.net.Site.request.ActivityTGRequest;
import com.galnevex.mjsj.net.Site.request.SiteRequest;
import com.galnevex.mjsj.net.Site.response.SiteDetailRep;
import com.galnevex.mjsj.utils.AppUserData;
import com.galnevex.mjsj.utils.CharacterOperationUtils;
import com.galnevex.mjsj.utils.GlideManager;
import com.galnevex.mjsj.utils.ThirdPartyMapsGuide;
import com.galnevex.mjsj.view.AutoFlowLayout;
import com.galnevex.mjsj.view.CustomButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Dialog results arrive in the two onConfirmDialogButtonClick overloads. The two-argument one
 * tells dialogs apart by the type code each was created with: 5 for the phone call and 6 for
 * navigation.
 */
public class SiteDetailActivity extends RvBaseActivity implements CommitOrderTipDialog.DialogButtonClickListener, ExitDialog.DialogButtonClickListener, MapDialog.DialogButtonClickListener, GiveBackHongbaoDialog.DialogButtonClickListener {
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.recyclerViewFuel)
    XRecyclerView recyclerViewFuel;
    @BindView(R.id.recyclerViewTag)
    XRecyclerView recyclerViewTag;
    @BindView(R.id.recyclerViewEva)
    XRecyclerView recyclerViewEva;
    @BindView(R.id.tv_sname)
    TextView tv_sname;
    @BindView(R.id.tv_adress)
    TextView tv_adress;
    @BindView(R.id.iv_site_img)
    ImageView iv_site_img;
    @BindView(R.id.tv_update_time)
    TextView tv_update_time;
    @BindView(R.id.afl_cotent)
    AutoFlowLayout mFlowLayout;
    /**
     * Numeric station id from the detail response; stays 0 until it arrives and is sent as a
     * string to the evaluation list and the favourite toggle.
     */
    private long sid;
    /**
     * Station phone, empty until the detail response replaces it; used in the call dialog text and
     * in the tel: URI.
     */
    private String phone = "";
    /**
     * Whether the user has favourited this station; seeded by the detail response and flipped
     * locally after each successful toggle.
     */
    private boolean existsCollect;
    @BindView(R.id.iv_site_store)
    ImageView iv_site_store;
    @BindView(R.id.ll_worker)
    RelativeLayout ll_worker;
    @BindView(R.id.iv_remmend)
    ImageView iv_remmend;
    @BindView(R.id.iv_open)
    ImageView iv_open;
    @BindView(R.id.ll_remind)
    LinearLayout ll_remind;
    @BindView(R.id.tv_remind)
    TextView tv_remind;
    @BindView(R.id.recyclerViewJqg)
    XRecyclerView recyclerViewJqg;
    @BindView(R.id.tv_site_distance)
    TextView tv_site_distance;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    /**
     * Last station received; updatePayButtonState and getPayDisabledTip read it and treat null as
     * not payable.
     */
    private SiteInfoEntity mStation;
    /**
     * Initial list handed to each new SiteFuelAdapter; the real prices arrive later through
     * setData.
     */
    private List<SiteInfoEntity.StationPrice> mDataList = new ArrayList<>();
    private List<EvaEntity> evaEntities = new ArrayList<>();
    private SiteFuelAdapter siteFuelAdapter;
    private SiteTagAdapter tagAdapter;
    private EvaluationListAdapter evaluationListAdapter;
    private SiteWorkeEvaAdapter workeEvaAdapter;
    /**
     * Destination coordinates from the station record: elatitude/elongitude go to baiduMap, the
     * damap pair to goToGaoDeMap.
     */
    private double elatitude, elongitude;
    private double damapLatitude, damapLongitude;
    /**
     * poiName is the start label from the Intent; dsaddress is set to the station name and used as
     * the destination label.
     */
    private String poiName, dsaddress;
    /**
     * Start position from the Intent; stays 0.0 when the extras are absent.
     */
    private double latitude, longitude;
    /**
     * Station key from the Intent, sent in the detail and group-buy requests and forwarded to the
     * order screen.
     */
    private String identifier;
    /**
     * Distance text exactly as received, e.g. "1.5km" or "800m"; shown as is and parsed in the pay
     * click.
     */
    private String distancevalue;
    /**
     * stationId, zkidentifier and zkflag are filled from the detail response and forwarded
     * unchanged to ConfirmOrderActivity.
     */
    private String stationId;
    private String zkidentifier;
    private int zkflag;
    @BindView(R.id.ll_notice)
    LinearLayout ll_notice;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.iv_huiyuan)
    ImageView iv_huiyuan;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_couponName)
    TextView tv_couponName;
    @BindView(R.id.tv_group_coupon)
    TextView tv_group_coupon;
    @BindView(R.id.tv_useThresholdType)
    TextView tv_useThresholdType;
    @BindView(R.id.tv_useScope)
    TextView tv_useScope;
    /**
     * Coupon serial of the best group-buy offer; null until getHighestActivity succeeds, then
     * passed to the coupon detail screen.
     */
    private String couponSn;
    /**
     * Member-day text shown by the red-packet dialog, with mMsgTip as its title.
     */
    private String hongbaoMsg;

    @Override
    public void initListener() {

    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_site_detail;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Guarded so a repeated call does not register twice, which EventBus rejects with an
        // exception; onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        // Each extra is read only when present, so a missing key leaves the field at null or 0.0.
        // getSerializableExtra works as the presence test because Strings and Doubles are
        // Serializable.
        if (getIntent().getSerializableExtra("identifier") != null) {
            identifier = getIntent().getStringExtra("identifier");
        }
        if (getIntent().getSerializableExtra("distancevalue") != null) {
            distancevalue = getIntent().getStringExtra("distancevalue");
        }
        if (getIntent().getSerializableExtra("poiName") != null) {
            poiName = getIntent().getStringExtra("poiName");
        }
        if (getIntent().getSerializableExtra("latitude") != null) {
            latitude = getIntent().getDoubleExtra("latitude", 0.0);
        }
        if (getIntent().getSerializableExtra("longitude") != null) {
            longitude = getIntent().getDoubleExtra("longitude", 0.0);
        }
        // The evaluation adapter must exist before stationDetail, whose success callback calls
        // setData on it.
        initRecyclerView();
        stationDetail();
    }

    @OnClick({R.id.re_back, R.id.re_store, R.id.ll_nav, R.id.ll_phone, R.id.btnConfirm, R.id.re_more, R.id.iv_huiyuan, R.id.ll_group_more, R.id.ll_nav_1, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_back:
                finish();
                break;
            case R.id.btnConfirm:
                // A disabled button shows why payment is unavailable instead of going on to the
                // order screen.
                if (!btnConfirm.isEnabled()) {
                    ToastUtil.showShort(getPayDisabledTip());
                    break;
                }
                // With a known distance the pay flow asks for confirmation beyond 1 km; with no
                // distance it goes straight to the order screen.
                if (!TextUtils.isEmpty(distancevalue)) {
                    // Strips the unit before parsing: "1.5km" becomes "1.5", giving 1.5.
                    double meterNumber = CharacterOperationUtils.getDoubleumber(getNumericPoints(distancevalue));
                    // Both conditions are needed because the number alone ignores the unit.
                    // "1.5km" gives 1.5 and shows the tip dialog, while "800m" gives 800 but lacks
                    // "km" and orders directly. Confirming the dialog lands in the final branch of
                    // onConfirmDialogButtonClick.
                    if (meterNumber >= 1 && distancevalue.contains("km")) {
                        String content = "您距离：" + tv_sname.getText().toString() + "超过1公里，确定继续付款吗";
                        CommitOrderTipDialog tipDialog = new CommitOrderTipDialog(this, content);
                        tipDialog.showDialog(this);
                    } else {
                        // These five bundle keys are also built in the no-distance path and in the
                        // tip dialog's confirmation, so a change must be made in all three.
                        Bundle bundle = new Bundle();
                        bundle.putString("sname", tv_sname.getText().toString());
                        bundle.putString("identifier", identifier);
                        bundle.putString("stationId", stationId);
                        bundle.putString("zkidentifier", zkidentifier);
                        bundle.putInt("zkflag", zkflag);
                        startActivity(ConfirmOrderActivity.class, bundle);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("sname", tv_sname.getText().toString());
                    bundle.putString("identifier", identifier);
                    bundle.putString("stationId", stationId);
                    bundle.putString("zkidentifier", zkidentifier);
                    bundle.putInt("zkflag", zkflag);
                    startActivity(ConfirmOrderActivity.class, bundle);
                }
                break;
            case R.id.re_more:
                Bundle bundleMore = new Bundle();
                // Sent as a string, so before the detail response it is "0".
                bundleMore.putString("sid", "" + sid);
                startActivity(EvaluationListActivity.class, bundleMore);
                break;
            case R.id.re_store:
                // Favouriting needs a login; without one the user goes to LoginActivity and no
                // request is sent.
                if (!AppUserData.getInstance().getIsLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if(existsCollect){
                    switchCollectStation();
                }else {
                    switchCollectStation();
                }
                break;
            case R.id.ll_nav:
            case R.id.ll_nav_1:
                // Both navigation entries show the same confirmation with type 6; confirming opens
                // the map chooser.
                ExitDialog dialog = new ExitDialog(this, "确定开启导航吗", 6);
                dialog.showDialog(this);
                break;
            case R.id.ll_phone:
                // Type 5 routes the confirmation to the call-permission check.
                dialog = new ExitDialog(this, "确定拨打电话: " + phone + " 吗", 5);
                dialog.showDialog(this);
                break;
            case R.id.iv_huiyuan:
                // Uses the member-day text and title stored by stationDetail. They stay null and
                // empty when the response had no member-day activity.
                GiveBackHongbaoDialog giveBackHongbaoDialog = new GiveBackHongbaoDialog(this, hongbaoMsg, mMsgTip, 9);
                giveBackHongbaoDialog.showDialog(this::onConfirmDialogButtonClick);
                break;
            case R.id.ll_group_more:
                startActivity(GroupCouponActivity.class);
                break;
            case R.id.tv_buy:
                Bundle bundle = new Bundle();
                // couponSn is null if the group-buy lookup has not succeeded.
                bundle.putString("couponSn", couponSn);
                startActivity(GroupCouponDetailActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * 获取字符串中的数字和．
     */
    public static String getNumericPoints(String str) {
        char stringChars[] = str.toCharArray();
        String resultData = "";
        // Keeps digits and dots in their original order and drops everything else. "1.5km" gives
        // "1.5", "about 800 m" gives "800", and input without digits gives an empty string.
        for (int i = 0; i < stringChars.length; i++) {
            if (("0123456789.").indexOf(stringChars[i]) != -1) {
                resultData += stringChars[i];
            }
        }
        return resultData;
    }

    private void callPhone() {
        Intent intent = new Intent();
        // ACTION_CALL dials directly and needs CALL_PHONE; callers reach this only after the
        // permission check or grant.
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 初始化评价列表
     */
    private void initRecyclerView() {
        // Vertical scrolling is disabled so the evaluation list does not scroll by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewEva.setLayoutManager(linearLayoutManager);
        evaluationListAdapter = new EvaluationListAdapter(mContext, evaEntities);
        recyclerViewEva.setAdapter(evaluationListAdapter);
    }

    /**
     * Fetches the station by identifier, fills the screen on success and caches the values that
     * clicks and dialogs read later. The boolean argument is passed through to SiteDao as is.
     */
    private void stationDetail() {
        SiteRequest request = new SiteRequest();
        request.identifier = identifier;
        ((SiteDao) createRequestData).stationDetail(this, true, request, new RxNetCallback<SiteDetailRep>() {
            @Override
            public void onSuccess(SiteDetailRep response) {
                if (response != null) {
                    // A member-day activity reveals the coupon area and the red-packet icon and
                    // stores the dialog text.
                    if (response.memberDayActivity != null) {
                        hongbaoMsg = response.memberDayActivity.detail;
                        mMsgTip = response.memberDayActivity.title;
                        ll_coupon.setVisibility(View.VISIBLE);
                        iv_huiyuan.setVisibility(View.VISIBLE);
                        GlideManager.loadUrl(response.memberDayActivity.image, iv_huiyuan, 8, true, 0, 0);
                    }
                    if (response.station != null) {
                        mStation = response.station;
                        stationId = response.station.id + "";
                        // Starts the group-buy lookup as soon as the station is known. It runs
                        // alongside the rest of this callback and toggles ll_group and ll_coupon
                        // when it returns.
                        getHighestActivity(identifier);
                        zkflag = response.station.zkflag;
                        zkidentifier = response.station.zkidentifier;
                        // showprice 1 lays the fuel prices out in two columns, otherwise in one;
                        // the same value is copied into the adapter below.
                        if (response.station.showprice == 1) {
                            recyclerViewFuel.setLayoutManager(new GridLayoutManager(SiteDetailActivity.this, 2));
                            siteFuelAdapter = new SiteFuelAdapter(mContext, mDataList);
                            recyclerViewFuel.setAdapter(siteFuelAdapter);
                        } else {
                            recyclerViewFuel.setLayoutManager(new LinearLayoutManager(SiteDetailActivity.this));
                            siteFuelAdapter = new SiteFuelAdapter(mContext, mDataList);
                            recyclerViewFuel.setAdapter(siteFuelAdapter);
                        }
                        // The reminder banner shows only for recommended stations with non-empty
                        // recommendation text; every other case hides it.
                        if (response.station.recommendation == 1) {
                            iv_remmend.setImageResource(R.mipmap.site_remecond);
                            if (!TextUtils.isEmpty(response.station.recommendContent) && response.station.recommendation == 1) {
                                tv_remind.setText(response.station.recommendContent);
                                ll_remind.setVisibility(View.VISIBLE);
                            } else {
                                ll_remind.setVisibility(View.GONE);
                            }
                        } else {
                            ll_remind.setVisibility(View.GONE);
                        }
                        // Picks the badge for management models 1 to 3; any other value, including
                        // 4, gets the not-open badge.
                        if (response.station.managementModel == 1) {
                            iv_open.setImageResource(R.mipmap.site_zy);
                        } else if (response.station.managementModel == 2) {
                            iv_open.setImageResource(R.mipmap.site_lm);
                        } else if (response.station.managementModel == 3) {
                            iv_open.setImageResource(R.mipmap.site_hz);
                        } else {
                            iv_open.setImageResource(R.mipmap.site_no_open);
                        }
                        if (!TextUtils.isEmpty(response.station.noticeContent)) {
                            tv_notice.setText(response.station.noticeContent);
                            ll_notice.setVisibility(View.VISIBLE);
                        } else {
                            ll_notice.setVisibility(View.GONE);
                        }
                        GlideManager.loadUrl(response.station.imgurl, iv_site_img, 7, false, R.mipmap.site_defalut, R.mipmap.site_defalut);
                        tv_sname.setText(response.station.sname);
                        tv_adress.setText(response.station.saddress);
                        // Distance comes from the Intent, not from the response.
                        tv_site_distance.setText(distancevalue);
                        tv_detail.setText(Html.fromHtml(response.station.stationdetail));
                        tv_phone.setText("联系电话:" + response.station.tel);
                        tv_update_time.setText("更新时间:" + response.station.priceLastTime);
                        // Loads this response's prices into the adapter created just above.
                        siteFuelAdapter.setData(response.station.stationPrices);
                        siteFuelAdapter.showPrice=response.station.showprice;
                        sid = response.station.id;
                        phone = response.station.tel;
                        existsCollect=response.existsCollect;
                        elatitude = response.station.latitude;
                        elongitude = response.station.longitude;
                        damapLatitude = response.station.amapLatitude;
                        damapLongitude = response.station.amapLongitude;
                        // The station name doubles as the destination label for third-party
                        // navigation.
                        dsaddress = response.station.sname;
                        String stationcoupon=response.station.stationcoupon;
                        if(existsCollect){
                            iv_site_store.setImageResource(R.mipmap.site_store_s);
                        }else {
                            iv_site_store.setImageResource(R.mipmap.site_store);
                        }
                        // A null evaluation list leaves the adapter's current data in place.
                        if(response.stationEvaList!=null){
                            evaluationListAdapter.setData(response.stationEvaList);
                        }
                        // The worker section appears only when there is at least one worker
                        // evaluation; otherwise it keeps its layout visibility.
                        if (response.stationWorkerEvas != null && response.stationWorkerEvas.size() > 0) {
                            recyclerViewJqg.setLayoutManager(new LinearLayoutManager(SiteDetailActivity.this));
                            workeEvaAdapter = new SiteWorkeEvaAdapter(mContext, response.stationWorkerEvas);
                            recyclerViewJqg.setAdapter(workeEvaAdapter);
                            ll_worker.setVisibility(View.VISIBLE);
                            workeEvaAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // The tapped entity is passed as a Serializable extra to
                                    // WorkerEvaListActivity.
                                    SiteWorkerEvaEntity entity=workeEvaAdapter.getModle(position);
                                    Bundle bundleMore = new Bundle();
                                    bundleMore.putSerializable("siteWorkerEvaEntity",entity);
                                    startActivity(WorkerEvaListActivity.class, bundleMore);
                                }
                            });
                        }
                       // The coupon row shows when there is coupon text or any tag data, and the
                       // text view receives stationcoupon even when it is empty.
                       if(!TextUtils.isEmpty(stationcoupon) || response.station.showTags!=null){
                           ll_coupon.setVisibility(View.VISIBLE);
                           tv_coupon.setText(stationcoupon);
                           tv_coupon.setVisibility(View.VISIBLE);
                           if(response.station.showTags!=null){
                               // showTags is parsed by its string form: a bracketed value with no
                               // braces is read as a plain list of tag names, each becoming a
                               // TagsPrice without colour.
                               String showTags=response.station.showTags.toString();
                               Gson gson=new Gson();
                               List<SiteInfoEntity.TagsPrice> sortedList=new ArrayList<>();
                               if(showTags.contains("]") && !showTags.contains("{")){
                                   List<String> tags=gson.fromJson(showTags,new TypeToken<List<String>>(){}.getType());
                                   for(String tag:tags){
                                       SiteInfoEntity.TagsPrice tagsPrice=new SiteInfoEntity.TagsPrice();
                                       tagsPrice.tagName=tag;
                                       sortedList.add(tagsPrice);
                                   }

                               }else {
                                   // Object-shaped tags are recovered by serialising the whole
                                   // station to JSON and reading it back as TempEntity, whose
                                   // showTags is a typed TagsPrice list.
                                   TempEntity tempEntity=gson.fromJson(gson.toJson(response.station),new TypeToken<TempEntity>(){}.getType());
                                   List<SiteInfoEntity.TagsPrice> colorTag=new ArrayList<>();
                                   List<SiteInfoEntity.TagsPrice> nullTag=new ArrayList<>();
                                   List<SiteInfoEntity.TagsPrice> showTagss=tempEntity.showTags;
                                   // Coloured tags move ahead of uncoloured ones, keeping their
                                   // relative order: [A (no colour), B (#FF0000), C (no colour)]
                                   // becomes B, A, C.
                                   for(SiteInfoEntity.TagsPrice tag:showTagss){
                                       if(TextUtils.isEmpty(tag.fillColor)){
                                           nullTag.add(tag);
                                       }else {
                                           colorTag.add(tag);
                                       }
                                   }
                                   sortedList.addAll(colorTag);
                                   sortedList.addAll(nullTag);
                               }

                               // The flow layout is cleared before adding so a second response
                               // does not duplicate chips; an empty list hides and clears it.
                               if (sortedList.size() > 0) {
                                   mFlowLayout.setVisibility(View.VISIBLE);
                                   mFlowLayout.clearViews();
                                   for (int i = 0; i < sortedList.size(); i++) {
                                       View v = LayoutInflater.from(SiteDetailActivity.this).inflate(R.layout.attribute_item, null);
                                       CustomButton button = v.findViewById(R.id.tv_attr_tag);
                                       button.setText(sortedList.get(i).tagName);
                                       // A tag with a fill colour gets that colour, parsed by
                                       // Color.parseColor, as background and white text. A tag
                                       // without one gets the outlined drawable and accent text.
                                       if(!TextUtils.isEmpty(sortedList.get(i).fillColor)){
                                           button.setBackgroundColor(Color.parseColor(sortedList.get(i).fillColor));
                                           button.setTextColor(mContext.getResources().getColor(R.color.write));
                                       }else {
                                           button.setTextColor(mContext.getResources().getColor(R.color.color_f39));
                                           button.setBackgroundResource(R.drawable.site_mjzy_btn_line_bg);
                                       }
                                       mFlowLayout.addView(v);
                                   }
                               }else {
                                   mFlowLayout.setVisibility(View.GONE);
                                   mFlowLayout.clearViews();
                               }
                           }

                       }

                    }
                    // Runs after every non-null response; if no station was present it returns at
                    // once and the button keeps its current state.
                    updatePayButtonState();
                }
            }

            @Override
            public void onError(ApiException ex) {
                // Only non-empty error messages are toasted; onFail stays silent.
                if (!TextUtils.isEmpty(ex.getMessage())) {
                    ToastUtil.showShort(ex.getMessage());
                }
            }


            @Override
            public void onFail(String errCode, String errMsg) {

            }
        });
    }

    /**
     * Sets enabled state, background and label together so the pay button always matches
     * isPayEnabled; does nothing before a station is loaded.
     */
    private void updatePayButtonState() {
        if (mStation == null || btnConfirm == null) {
            return;
        }
        if (isPayEnabled(mStation)) {
            btnConfirm.setEnabled(true);
            btnConfirm.setBackgroundResource(R.drawable.login_btn_bg);
            btnConfirm.setText("立即支付");
        } else {
            btnConfirm.setEnabled(false);
            btnConfirm.setBackgroundResource(R.drawable.login_btn_bg_gray);
            btnConfirm.setText("暂不支持支付");
        }
    }

    /**
     * Payment depends on the management model alone: every model except 4 enables it, and a null
     * station disables it.
     */
    private boolean isPayEnabled(SiteInfoEntity station) {
        if (station == null) {
            return false;
        }
        // managementModel: 1自营，2联盟，3合作，4未签约
        return station.managementModel != 4;
    }

    /**
     * Returns true as soon as any price entry holds a type price with custtype 1, type 2 and a
     * non-empty price string. Null entries and null typePrices lists are skipped, and a missing or
     * empty price list gives false.
     */
    private boolean hasFlashSalePrice(SiteInfoEntity station) {
        if (station.stationPrices == null || station.stationPrices.isEmpty()) {
            return false;
        }
        for (SiteInfoEntity.StationPrice price : station.stationPrices) {
            if (price == null || price.typePrices == null) {
                continue;
            }
            for (SiteInfoEntity.TypePrice typePrice : price.typePrices) {
                if (typePrice != null
                        && typePrice.custtype == 1
                        && typePrice.type == 2
                        && !TextUtils.isEmpty(typePrice.price)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Chooses the toast for a blocked payment, checked in order: no station yet, model 4, no match
     * from hasFlashSalePrice, then a generic fallback.
     */
    private String getPayDisabledTip() {
        if (mStation == null) {
            return "暂不支持支付";
        }
        if (mStation.managementModel == 4) {
            return "该站点未签约，暂不支持在线支付";
        }
        if (!hasFlashSalePrice(mStation)) {
            return "该站点暂未设置粉加价，暂不支持在线支付";
        }
        return "暂不支持支付";
    }

    /**
     * Asks MemberDao for the best group-buy offer for this station identifier and fills the
     * group-buy card. A null result hides the card, while errors and failures leave it as it was.
     */
    private void getHighestActivity(String identifier) {
        ActivityTGRequest request = new ActivityTGRequest();
        memberDao.getHighestActivity(this, false, identifier, new RxNetCallback<GroupBuyEntity>() {
            @Override
            public void onSuccess(GroupBuyEntity response) {
                if (response != null) {
                    findViewById(R.id.ll_group).setVisibility(View.VISIBLE);
                    ll_coupon.setVisibility(View.VISIBLE);
                    couponSn = response.couponSn;
                    tv_group_coupon.setText(response.faceValue + "元");
                    tv_couponName.setText(response.couponName);
                    tv_price.setText(response.price + "元");
                    tv_num.setText("仅剩" + response.remainingQuantity + "张");
                    // Threshold type 1 is shown in kg and type 2 in yuan, so type 2 with value 100
                    // gives "满100元,". Type 3 shows no limit, and any other type leaves the text
                    // unchanged.
                    if (response.useThresholdType == 1) {
                        tv_useThresholdType.setText("满" + response.useThresholdValue + "kg,");
                    } else if (response.useThresholdType == 2) {
                        tv_useThresholdType.setText("满" + response.useThresholdValue + "元,");
                    } else if (response.useThresholdType == 3) {
                        tv_useThresholdType.setText("不限制,");
                    }
                    // Maps scope digits to labels by chained replacement, e.g. "1,3" becomes
                    // "自营站专用,合作站专用". The inserted labels contain no digits, so later replacements
                    // cannot alter earlier ones.
                    String useScope = response.useScope.replace("1", "自营站专用").replace("2", "联盟站专用").replace("3", "合作站专用").replace("4", "指定站点专用");
                    tv_useScope.setText(useScope);
                } else {
                    findViewById(R.id.ll_group).setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ApiException ex) {

            }

            @Override
            public void onFail(String errCode, String errMsg) {

            }
        });
    }

    /**
     * Separate DAO for member requests, created with the activity; createRequestData serves the
     * SiteDao requests.
     */
    private MemberDao memberDao = new MemberDao();
    private String mMsgTip="";
    /**
     * 收藏 取消收藏
     */
    private void switchCollectStation() {
        SiteRequest request = new SiteRequest();
        request.sid = sid + "";
        ((SiteDao) createRequestData).switchCollectStation(this, true, request, new RxNetCallback<SiteInfoEntity>() {
            @Override
            public void onSuccess(SiteInfoEntity response) {
                existsCollect=!existsCollect;
                if(existsCollect){
                    iv_site_store.setImageResource(R.mipmap.site_store_s);
                }else {
                    iv_site_store.setImageResource(R.mipmap.site_store);
                }
                if(existsCollect){
                    ToastUtil.showShort("收藏成功");
                }else {
                    ToastUtil.showShort("取消收藏成功");
                }
            }

            @Override
            public void onError(ApiException ex) {
                if (!TextUtils.isEmpty(ex.getMessage())) {
                    ToastUtil.showShort(ex.getMessage());
                }
            }

            @Override
            public void onFail(String errCode, String errMsg) {

            }
        });
    }

    /***
     * 权限请求回调到这里,判断
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 100 is the one used by the type-5 confirmation; only the first grant
            // result is checked before calling.
            case 100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                }
                break;
            default:
                break;
        }
    }

    //网络请求dao
    @Override
    public BaseRequestDao onCreateRequestData() {
        // Returns a SiteDao; stationDetail and switchCollectStation cast createRequestData to that
        // type.
        SiteDao loginDao = new SiteDao();
        return loginDao;
    }

    /**
     * 确认按钮
     */
    @Override
    public void onConfirmDialogButtonClick(boolean isBtnOK, int type) {
        // Type 5 is the phone dialog. It calls at once if CALL_PHONE is already granted; otherwise
        // it requests permissions with code 100 and lets onRequestPermissionsResult place the
        // call.
        if (type == 5) {
            if (isBtnOK) {
                int hasPhonePer = ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CALL_PHONE);
                if (hasPhonePer != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            LoginActivity.PERMISSIONS_STORAGE, 100);
                } else {
                    callPhone();
                }
            }
        } else if (type == 6) {
            // Type 6 confirms navigation and opens the map chooser, whose choice arrives in the
            // three-argument overload below.
            if (isBtnOK) {
                Poi start = new Poi(poiName, new LatLng(latitude, longitude), "");
                Poi end = new Poi("", new LatLng(elatitude, elongitude), "");
                MapDialog mapDialog = new MapDialog(SiteDetailActivity.this, -1);
                mapDialog.showDialog(this::onConfirmDialogButtonClick);
            }
        } else {
            // Every other type, including the distance tip from the pay button, continues to
            // ConfirmOrderActivity with the same bundle as a direct payment.
            if (isBtnOK) {
                Bundle bundle = new Bundle();
                bundle.putString("sname", tv_sname.getText().toString());
                bundle.putString("identifier", identifier);
                bundle.putString("stationId", stationId);
                bundle.putString("zkidentifier", zkidentifier);
                bundle.putInt("zkflag", zkflag);
                startActivity(ConfirmOrderActivity.class, bundle);
            }
        }
    }

    /**
     * 第三方地图
     */
    @Override
    public void onConfirmDialogButtonClick(boolean isBtnOK, int dialogType, int type) {
        // The chooser's dialogType selects the app: 0 sends baiduMap the station
        // latitude/longitude, and 1 sends goToGaoDeMap the amap coordinates. The start is always
        // the Intent position with poiName, and other values do nothing.
        if (isBtnOK) {
            if (dialogType == 0) {
                ThirdPartyMapsGuide.baiduMap(SiteDetailActivity.this, longitude + "", latitude + "", elongitude + "", elatitude + "", poiName, dsaddress);
            } else if (dialogType == 1) {
                ThirdPartyMapsGuide.goToGaoDeMap(SiteDetailActivity.this, longitude + "", latitude + "", damapLongitude + "", damapLatitude + "", poiName, dsaddress);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread; a completed payment closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(PaySuccessEvent msg) {
        finish();
    }
}
