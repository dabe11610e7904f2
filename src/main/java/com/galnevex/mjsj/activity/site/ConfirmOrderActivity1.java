/*
 * Runs the order confirmation screen for a gas fill. It loads an existing order's detail from the
 * server, builds the page from that response, and lets the user pick fuel type, payment method,
 * company or personal payment, a licence plate and coupons. It then submits the order and opens
 * PayOrderActivity. hqtorderdetail is the hub: its success callback stores the response in
 * stationwx and sets identifier, poiId, sid, gasfee, commodityNum and paymethod, which the click
 * handlers, coupon queries and creatOrder read later. Two bottom sheets share one layout, one for
 * server-validated Douyin coupons and one for group-buy coupons, and both fill selection lists
 * that creatOrder attaches. Plate capture goes through runtime permissions, CameraActivity and a
 * server check, with dialogs reporting back through overloaded callbacks; EventBus events close
 * the screen after payment or reload it after a login change.
 */
package com.galnevex.mjsj.activity.site;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.TitleBarView;
import com.bg.baseutillib.view.XRecyclerView;
import com.capton.bd.BottomDialog;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.hyperai.hyperlpr3.HyperLPR3;
import com.hyperai.hyperlpr3.bean.HyperLPRParameter;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.style.citycustome.CustomCityPicker;
import com.galnevex.mjsj.OnCusDialogInterface;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.activity.login.LoginActivity;
import com.galnevex.mjsj.activity.mine.BindInviterActivity;
import com.galnevex.mjsj.activity.mine.MyChargeListActivity;
import com.galnevex.mjsj.adapter.DouyinAdapter;
import com.galnevex.mjsj.adapter.EvaluationEditAdapter;
import com.galnevex.mjsj.adapter.PayTypeAdapter;
import com.galnevex.mjsj.adapter.SiteFuelAdapter;
import com.galnevex.mjsj.adapter.TgAdapter;
import com.galnevex.mjsj.bean.entity.DouyinEntity;
import com.galnevex.mjsj.bean.entity.EvaEntity;
import com.galnevex.mjsj.bean.entity.GroupBuyEntity;
import com.galnevex.mjsj.bean.entity.OrderEntity;
import com.galnevex.mjsj.bean.entity.SiteInfoEntity;
import com.galnevex.mjsj.bean.entity.SiteWorkerEvaEntity;
import com.galnevex.mjsj.dialog.InputPlateDialog;
import com.galnevex.mjsj.dialog.LicenseDialog;
import com.galnevex.mjsj.dialog.PlateDialog;
import com.galnevex.mjsj.dialog.UnbindPlateDialog;
import com.galnevex.mjsj.event.LoginModeEvent;
import com.galnevex.mjsj.event.PaySuccessEvent;
import com.galnevex.mjsj.net.Site.OrderDao;
import com.galnevex.mjsj.net.Site.request.DouyinTicketRequest;
import com.galnevex.mjsj.net.Site.request.DouyinValidateRequest;
import com.galnevex.mjsj.net.Site.request.HqtorderRequest;
import com.galnevex.mjsj.net.Site.request.LogisticsRequest;
import com.galnevex.mjsj.net.Site.request.OrderRequest;
import com.galnevex.mjsj.net.Site.response.CompanyCodeReq;
import com.galnevex.mjsj.net.Site.response.GroupBuyReq;
import com.galnevex.mjsj.net.Site.response.StationwxRep;
import com.galnevex.mjsj.utils.CharacterOperationUtils;
import com.galnevex.mjsj.utils.StringUtils;
import com.galnevex.mjsj.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives results from four dialog types. The three onConfirmDialogButtonClick overloads and
 * onUnbindConfirmDialogButtonClick are told apart by signature. Each dialog is created with a
 * position code, and only the (boolean, int) overload filters on it, acting on code 5, the code
 * PlateDialog is created with.
 */
public class ConfirmOrderActivity1 extends RvBaseActivity implements LicenseDialog.DialogButtonClickListener, PlateDialog.DialogButtonClickListener, InputPlateDialog.DialogButtonClickListener, UnbindPlateDialog.DialogButtonClickListener {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.recyclerViewEva)
    XRecyclerView recyclerViewEva;
    @BindView(R.id.recyclerPay)
    XRecyclerView recyclerPay;
    @BindView(R.id.re_licenseNum)
    RelativeLayout re_licenseNum;
    @BindView(R.id.tv_licenseNum)
    TextView tv_licenseNum;
    /**
     * Built on mDataList in initRecyclerView; hqtorderdetail and the chip click handler edit that
     * list and then call notifyDataSetChanged on this adapter.
     */
    private SiteFuelAdapter siteFuelAdapter;

    /**
     * Group-buy sheet views are assigned only when showTgBottomDialog runs, so they stay null
     * until that sheet is first opened, which is why getGalnevexCertificates null-checks them.
     */
    private TgAdapter tgAdapter;
    private XRecyclerView tgRecyclerView;
    private LinearLayout tg_null_data;

    /**
     * Fuel-type chips, at most one per distinct gastype, rebuilt on each detail load; isChoose
     * marks the picked one.
     */
    private List<SiteInfoEntity.StationPrice> mDataList = new ArrayList<>();
    /**
     * orderId comes from the launching intent and is sent as orderno; gasfee is the order amount
     * from the detail response and is reused as the amount in coupon queries; paymethod is the
     * payment code sent by creatOrder; memberPhone goes to the unbind dialog.
     */
    private String orderId, sname, gasfee, paymethod, memberPhone;
    private String goodsId;
    @BindView(R.id.iv_alipay_select)
    ImageView iv_alipay_select;
    @BindView(R.id.iv_wx_select)
    ImageView iv_wx_select;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.et_vnumservice)
    EditText et_vnumservice;

    @BindView(R.id.iv_balance_select)
    ImageView iv_balance_select;
    @BindView(R.id.iv_vip_select)
    ImageView iv_vip_select;

    private String gastypes = "";
    /**
     * Station identifier from the detail response, passed to Site517Activity and to the group-buy
     * coupon query; null before the first successful load.
     */
    private String identifier;
    /**
     * Station id from the detail response, sent only with Douyin coupon validation.
     */
    private String sid;
    @BindView(R.id.tv_mongey)
    TextView tv_mongey;
    /**
     * Tracks whether a fuel chip is selected: set true when chips are built on load and toggled by
     * the chip click handler.
     */
    private boolean isFuel;
    /**
     * Search box of the Douyin sheet, assigned in showBottomDialog, so it is null until that sheet
     * has been opened.
     */
    EditText etSearch;
    /**
     * Empty-state view of the Douyin sheet, also null until the sheet has been opened once.
     */
    private LinearLayout null_data;
    BottomDialog bottomDialog;
    BottomDialog.Builder builder;

    EditText tgetSearch;
    BottomDialog bottomTgDialog;
    BottomDialog.Builder tGbuilder;

    /**
     * Weight from the first line of the order, sent as volume in coupon queries and validation and
     * deciding whether the amount row is shown.
     */
    private String commodityNum;
    /**
     * Chosen fuel name and its gun number; gun starts as "1", and both are overwritten by the
     * first chip on load and by later chip taps.
     */
    private String fuelType = "";
    private String gun = "1";
    /**
     * Number of a pending unpaid order from the detail response; when non-empty, loading prompts
     * the user and it is forwarded to PayOrderActivity.
     */
    private String unpaidOrderNo;
    /**
     * Value of logistics.verifyLicensePlatePhones, handed to InputPlateDialog and dialled by
     * callPhone.
     */
    private String verifyLicensePlatePhones;

    private EvaluationEditAdapter editAdapter;

    /**
     * Initial backing list of the evaluation adapter; hqtorderdetail replaces the adapter's data
     * with a freshly built list through setData.
     */
    private List<SiteWorkerEvaEntity> evaEntities = new ArrayList<>();

    /**
     * Value of douyinPoiId from the detail response; when non-empty, creatOrder attaches validated
     * Douyin coupons, and it is forwarded to PayOrderActivity and sent with Douyin lookups.
     */
    private String poiId;
    private CustomCityPicker customCityPicker = null;
    private List<CustomCityData> customCityData = new ArrayList<>();
    /**
     * Payment method rows given to payTypeAdapter; the pay click handler walks this list and
     * checks only the entry whose code matches the tapped one.
     */
    private List<StationwxRep.Mjpays> mjpays = new ArrayList<>();

    private PayTypeAdapter payTypeAdapter;

    private boolean fromWeixin = false;

    /**
     * Logistics code and name from the detail response, passed to UnbindPlateDialog.
     */
    private String code, company;

    /**
     * 1 after the user picks personal payment or the station forces it, otherwise 0. creatOrder
     * sends it only when it is 1, and the commit check skips plate and mileage rules when it is 1.
     */
    private int usePrivateAct = 0;

    /**
     * Decides whether selected group-buy coupons go with the order: true by default and for
     * personal payment, false for company or affiliated payment.
     */
    private boolean isShowTgCoupon = true;
    @BindView(R.id.ll_company)
    LinearLayout ll_company;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_bottom0)
    LinearLayout ll_bottom0;

    public boolean isLogisiticsStationLimit = false;//true:物流公司无法加气,false:物流公司可以加气
    @BindView(R.id.tv_vip_name)
    TextView tv_vip_name;
    @BindView(R.id.tv_balance_name)
    TextView tv_balance_name;
    @BindView(R.id.tv_fuel)
    TextView tv_fuel;
    @BindView(R.id.tv_kg)
    TextView tv_kg;
    @BindView(R.id.re_fuel)
    RelativeLayout re_fuel;
    @BindView(R.id.re_input)
    RelativeLayout re_input;
    @BindView(R.id.re_eva)
    RelativeLayout re_eva;
    @BindView(R.id.re_tip)
    RelativeLayout re_tip;
    @BindView(R.id.re_vnumservice)
    RelativeLayout re_vnumservice;
    @BindView(R.id.plate)
    TextView plate;
    @BindView(R.id.re_alipay)
    RelativeLayout re_alipay;
    @BindView(R.id.re_wx)
    RelativeLayout re_wx;
    private DouyinAdapter douyinAdapter;
    private XRecyclerView douyinRecyclerView;
    /**
     * Set by creatOrder when any group-buy or Douyin coupon is attached, and passed to
     * PayOrderActivity.
     */
    private boolean fromdouyin;
    /**
     * douyinDataAll holds every Douyin coupon found by lookup or scan, deduplicated by
     * certificateId, and survives closing and reopening the sheet; douyinDataSelect holds the ones
     * that passed server validation and is sent with the order.
     */
    private List<DouyinEntity> douyinDataAll = new ArrayList<DouyinEntity>();
    private List<DouyinEntity> douyinDataSelect = new ArrayList<DouyinEntity>();
    /**
     * tGDataAll is replaced by each group-buy query; tGDataSelect holds the confirmed or
     * server-preselected coupon, sent with the order when isShowTgCoupon is true.
     */
    private List<GroupBuyEntity> tGDataAll = new ArrayList<GroupBuyEntity>();
    private List<GroupBuyEntity> tGDataSelect = new ArrayList<GroupBuyEntity>();
    @BindView(R.id.tv_tgcoupon)
    TextView tv_tgcoupon;
    @BindView(R.id.tv_tgcoupon1)
    TextView tv_tgcoupon1;
    @BindView(R.id.tv_tgcoupon2)
    TextView tv_tgcoupon2;
    /**
     * Last detail response; null until the first load succeeds, so readers null-check it and its
     * logistics and membercompany parts before use.
     */
    StationwxRep stationwx;
    @BindView(R.id.tv_fuel_site)
    TextView tv_fuel_site;
    @BindView(R.id.tv_activity)
    TextView tv_activity;
    @BindView(R.id.tv_douyinje)
    TextView tv_douyinje;
    @BindView(R.id.re_vip)
    RelativeLayout re_vip;
    @BindView(R.id.re_balance)
    RelativeLayout re_balance;
    @BindView(R.id.re_doCardActive)
    LinearLayout re_doCardActive;

    @BindView(R.id.tv_guakao)
    TextView tv_guakao;
    @BindView(R.id.tv_vip_keyong)
    TextView tv_vip_keyong;
    @BindView(R.id.tv_balance_keyong)
    TextView tv_balance_keyong;

    @BindView(R.id.tv_companypay)
    TextView tv_companypay;
    @BindView(R.id.tv_personpay)
    TextView tv_personpay;


    /**
     * Set just before each scan starts and read when the request-105 result arrives, to send the
     * scanned value to the group-buy or the Douyin lookup.
     */
    private boolean isTg = false;//true:团购券扫码，false:抖券扫码

    private final int LICESECODE = 666;

    @Override
    public void initData(Bundle savedInstanceState) {
        customCityPicker = new CustomCityPicker(this);

        // Guarded because EventBus rejects registering the same subscriber twice; onDestroy
        // unregisters with the matching check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both ids are optional extras; whatever is present is sent with the detail request, and a
        // missing one stays null.
        if (getIntent().getSerializableExtra("orderId") != null) {
            orderId = getIntent().getStringExtra("orderId");
        }
        if (getIntent().getSerializableExtra("goodsId") != null) {
            goodsId = getIntent().getStringExtra("goodsId");
        }

        // Hidden until the detail response shows more than one fuel type.
        re_fuel.setVisibility(View.GONE);

        titleBar.setCenterText(sname);
        // Creates the adapters that initListener attaches handlers to and that hqtorderdetail
        // fills, so it has to run before the detail request is made.
        initRecyclerView();
        // The weight is not user input on this screen: the field is locked and hqtorderdetail
        // writes the order's weight into it as text.
        et_number.setEnabled(false);
        re_input.setBackgroundResource(R.drawable.input_jq_2_bg);
        et_number.setTextColor(getResources().getColor(R.color.color_ff4));
        // Loads the order detail; most of the screen is configured in its success callback.
        hqtorderdetail();

        HyperLPRParameter parameter = new HyperLPRParameter()
                .setDetLevel(0) // 识别等级
                .setMaxNum(1) //最大识别车牌数量
                .setRecConfidenceThreshold(0.85f); //识别阈值
        // Initialises the shared recogniser with the parameters above before any plate scan can be
        // started from this screen.
        HyperLPR3.getInstance().init(this, parameter);
    }


    @Override
    public void initListener() {
        // Toggles the tapped fuel type and clears every other one, matching by itemName. Example:
        // with LNG chosen, tapping CNG sets CNG chosen and LNG cleared, fuelType "CNG", gun to
        // CNG's gun and the unit label from StringUtils.getUnit. Tapping the chosen chip again
        // clears it and sets isFuel false, but fuelType and gun keep their last values.
        siteFuelAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SiteInfoEntity.StationPrice modle = siteFuelAdapter.getModle(position);
                for (SiteInfoEntity.StationPrice stationPrice : mDataList) {
                    if (stationPrice.itemName.equals(modle.itemName)) {
                        stationPrice.isChoose = !modle.isChoose;
                        isFuel = stationPrice.isChoose;

                        fuelType = stationPrice.itemName;
                        gun = stationPrice.gun;
                        tv_kg.setText(StringUtils.getUnit(fuelType));
                    } else {
                        stationPrice.isChoose = false;
                    }
                }
                siteFuelAdapter.notifyDataSetChanged();
            }
        });
        //支付方式选择
        payTypeAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Checks only the entry whose code matches the tapped one and makes that code the
                // paymethod that creatOrder sends.
                StationwxRep.Mjpays modle = payTypeAdapter.getModle(position);
                for (StationwxRep.Mjpays mjpays : mjpays) {
                    if (modle.code.equals(mjpays.code)) {
                        paymethod = mjpays.code;
                        mjpays.isCheck = true;
                    } else {
                        mjpays.isCheck = false;
                    }
                }
                // Switches the adapter's type from the 0 set on load to 1 once the user has made a
                // choice.
                payTypeAdapter.type = 1;
                payTypeAdapter.notifyDataSetChanged();
            }
        });
        // Opens plate recognition. On Android 6.0 and later, checkAndRequestPermission gates it
        // behind storage and camera permissions; below that, permissions are granted at install,
        // so the camera screen opens directly.
        findViewById(R.id.ll_plate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Android 6.0以上
                    checkAndRequestPermission();
                } else {
                    startHyperlpr3();
                }
            }
        });
        // Opens manual plate entry with the phone value from the logistics data; the dialog
        // answers through the (boolean, String, int) callback.
        findViewById(R.id.tv_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InputPlateDialog(ConfirmOrderActivity1.this, verifyLicensePlatePhones, 7).showDialog(ConfirmOrderActivity1.this);
            }
        });
        // Opens the unbind dialog with the member phone and the logistics code and name; a
        // confirmed unbind reloads the detail through onUnbindConfirmDialogButtonClick.
        findViewById(R.id.re_unbind0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new UnbindPlateDialog(ConfirmOrderActivity1.this, memberPhone, company, code, 8).showDialog(ConfirmOrderActivity1.this);
            }
        });
    }


    private void initRecyclerView() {
        // Fuel chips are laid out in three columns; evaluations and payment methods use vertical
        // lists.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        siteFuelAdapter = new SiteFuelAdapter(mContext, mDataList);
        siteFuelAdapter.type = 1;
        recyclerView.setAdapter(siteFuelAdapter);


        recyclerViewEva.setLayoutManager(new LinearLayoutManager(this));
        editAdapter = new EvaluationEditAdapter(mContext, evaEntities);
        recyclerViewEva.setAdapter(editAdapter);

        recyclerPay.setLayoutManager(new LinearLayoutManager(this));
        payTypeAdapter = new PayTypeAdapter(mContext, mjpays);
        recyclerPay.setAdapter(payTypeAdapter);


    }


    @Override
    public int setLayoutResID() {
        return R.layout.activity_confirm_order;
    }

    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.et_number)
    EditText et_number;


    /**
     * Single click dispatcher for the ids listed in the annotation; paired ids such as btnCommit
     * and btnCommit0 share a case and behave the same.
     */
    @OnClick({R.id.btnCommit, R.id.iv_recharge, R.id.iv_517, R.id.re_doCardActive, R.id.btnCommit0, R.id.re_doCardActive0, R.id.iv_recharge0, R.id.iv_5171, R.id.tv_douyin, R.id.re_licenseNum, R.id.re_vip, R.id.re_balance, R.id.tv_douyinje, R.id.re_companypay, R.id.re_personpay, R.id.re_tgcoupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_douyin:
                // Coupon sheets are refused while the weight field is empty; that field is filled
                // only from the order's first line in hqtorderdetail.
                if (TextUtils.isEmpty(et_number.getText().toString())) {
                    ToastUtil.showShort("请输入加气重量");
                    return;
                }
                showBottomDialog();
                break;
            // re_vip and re_balance set fixed payment codes directly and swap the check icons;
            // both rows are hidden on load when the response has no mjpays.
            case R.id.re_vip:
                paymethod = "MJQZC";
                iv_vip_select.setImageResource(R.mipmap.order_pay_s);
                iv_balance_select.setImageResource(R.mipmap.order_pay_n);
                break;
            case R.id.re_balance:
                paymethod = "GALNEVEX";
                iv_balance_select.setImageResource(R.mipmap.order_pay_s);
                iv_vip_select.setImageResource(R.mipmap.order_pay_n);
                break;
            case R.id.btnCommit:
            case R.id.btnCommit0:
                // re_tip is shown when the station reports an empty gun list, and then no order
                // can be submitted.
                if (re_tip.getVisibility() == View.VISIBLE) {
                    ToastUtil.showShort("默认车辆类型与站点燃品类型不一致，无法进行加气支付");
                    return;
                }
                // Plate and mileage rules apply only on the company path: logistics data exists,
                // the member's company has usePrivateAct 0, and the user has not switched to
                // personal payment. With plate verification on, a verified or typed plate is
                // required; otherwise a picked plate, plus a mileage when that row is shown.
                if (stationwx != null && stationwx.logistics != null && stationwx.membercompany != null && stationwx.membercompany.usePrivateAct == 0) {
                    if (usePrivateAct != 1) {
                        if (stationwx.logistics != null && stationwx.logistics.verifyLicensePlate == 1) {
                            if (TextUtils.isEmpty(plate.getText().toString())) {
                                ToastUtil.showShort("请扫描车牌或者手动收入");
                                return;
                            }
                        } else {
                            if (TextUtils.isEmpty(tv_licenseNum.getText().toString())) {
                                ToastUtil.showShort("请选择车牌");
                                return;
                            }
                            // Mileage must parse to between 0.01 and 20000000 when its row is
                            // visible: "0" and "25000000" are rejected, "12000" passes.
                            String s = et_vnumservice.getText().toString();
                            if (re_vnumservice.getVisibility() == View.VISIBLE && TextUtils.isEmpty(s)) {
                                ToastUtil.showShort("请输入车辆里程数");
                                return;
                            }
                            //输入车辆里程数
                            if (re_vnumservice.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(s) && (CharacterOperationUtils.getDoubleumber(s) < 0.01 || CharacterOperationUtils.getDoubleumber(s) > 20000000)) {
                                ToastUtil.showShort("请输入正确的车辆里程数");
                                return;
                            }
                        }
                    }
                }
                creatOrder();
                break;
            case R.id.re_doCardActive:
            case R.id.re_doCardActive0:
                startActivity(MyChargeListActivity.class);
                break;
            case R.id.iv_recharge:
            case R.id.iv_recharge0:
                startActivity(RechargeCardListActivity.class);
                break;
            case R.id.iv_517:
            case R.id.iv_5171:
                // The 517 page gets the station identifier from the detail response, which is null
                // before a successful load.
                Bundle bundle = new Bundle();
                bundle.putString("identifier", identifier);
                startActivity(Site517Activity.class, bundle);
                break;
            case R.id.re_licenseNum:
                // Builds the plate picker from the station's licence list; with no list the dialog
                // opens empty. The choice comes back through the (boolean, int, String) callback.
                List<CompanyCodeReq.CompanyCodes> logis = new ArrayList<>();
                if (stationwx != null && stationwx.license != null && stationwx.license.size() > 0) {
                    for (String license : stationwx.license) {
                        CompanyCodeReq.CompanyCodes bean = new CompanyCodeReq.CompanyCodes();
                        bean.name = license;
                        logis.add(bean);
                    }
                }

                new LicenseDialog(this, logis, -1).showDialog(this);
                break;
            case R.id.re_tgcoupon:
                if (TextUtils.isEmpty(et_number.getText().toString())) {
                    ToastUtil.showShort("请输入加气重量");
                    return;
                }

                showTgBottomDialog();
                break;
            // Switches to personal payment. It hides the company row and plate capture and sets
            // usePrivateAct to 1, so creatOrder sends it and skips plate and mileage. It also
            // enables group-buy coupons. hqtorderdetail repeats these steps when the station
            // forbids company payment.
            case R.id.re_personpay:
                findViewById(R.id.ll_company).setVisibility(View.GONE);
                findViewById(R.id.ll_logistics_license_plate).setVisibility(View.GONE);
                findViewById(R.id.tv_apply).setVisibility(View.GONE);
                //个人支付
                usePrivateAct = 1;
                tv_companypay.setTextColor(getResources().getColor(R.color.color_33));
                tv_personpay.setTextColor(getResources().getColor(R.color.color_f39));
                findViewById(R.id.line_companypay).setVisibility(View.GONE);
                findViewById(R.id.line_personpay).setVisibility(View.VISIBLE);

                isShowTgCoupon = true;
                tv_guakao.setText("所属单位");
                break;
            case R.id.re_companypay:
                // Company payment is refused outright when the station limits logistics companies,
                // so a forced personal mode cannot be undone here.
                if (isLogisiticsStationLimit) {
                    ToastUtil.showShort("企业支付无法在该站点使用");
                    return;
                }
                // Restores the company block from stationwx: the company row, or the plate capture
                // block in its place when plate verification is on; for an affiliated member
                // (usePrivateAct 1) only the company row.
                if (stationwx != null && stationwx.logistics != null && stationwx.membercompany != null && stationwx.membercompany.usePrivateAct == 0) {
                    ll_company.setVisibility(View.VISIBLE);
                    if (stationwx.logistics != null && stationwx.logistics.verifyLicensePlate == 1) {
                        //车牌收入
                        findViewById(R.id.ll_logistics_license_plate).setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_apply).setVisibility(View.VISIBLE);
                        ll_company.setVisibility(View.GONE);
                    }
                } else if (stationwx != null && stationwx.logistics != null && stationwx.membercompany != null && stationwx.membercompany.usePrivateAct == 1) {
                    //挂靠单位(个人支付)
                    ll_company.setVisibility(View.VISIBLE);
                }
                // Resets to company mode: usePrivateAct 0 re-enables the commit plate checks, and
                // group-buy coupons are turned off, so creatOrder can attach only Douyin coupons.
                usePrivateAct = 0;
                tv_companypay.setTextColor(getResources().getColor(R.color.color_f39));
                tv_personpay.setTextColor(getResources().getColor(R.color.color_33));
                findViewById(R.id.line_companypay).setVisibility(View.VISIBLE);
                findViewById(R.id.line_personpay).setVisibility(View.GONE);

                isShowTgCoupon = false;
                tv_guakao.setText("付款单位");
                break;
        }
    }


    @Override
    public BaseRequestDao onCreateRequestData() {
        return new OrderDao();
    }

    /**
     * Fetches the order detail and rebuilds the screen from it. It runs at start, after a
     * LoginModeEvent and after a confirmed unbind, so the success path first resets the payment
     * and plate views. onFail does nothing and onError only shows the message, leaving the
     * previous state in place.
     */
    private void hqtorderdetail() {
        HqtorderRequest request = new HqtorderRequest();
        request.orderId = orderId;
        request.goodsId = goodsId;
        request.addHqtOrderFlag = 0;
        ((OrderDao) createRequestData).hqtorderdetail(this, true, request, new RxNetCallback<StationwxRep>() {
            @Override
            public void onSuccess(StationwxRep model) {
                // Stored before the null check, so a null body also drops the previous response
                // and later stationwx checks fail.
                stationwx = model;
                if (model != null) {
                    // Cached values here are read later by the coupon queries, the 517 page,
                    // Douyin validation and the pending-order prompt.
                    isLogisiticsStationLimit = model.isLogisiticsStationLimit;
                    identifier = model.identifier;
                    poiId = model.douyinPoiId;
                    gastypes = model.gastype;
                    sid = model.sid;
                    unpaidOrderNo = model.unpaidOrderNo;

                    gasfee = model.gasfee;
                    // The title starts from the order's section name and is replaced by the
                    // station name when gzstation is present.
                    titleBar.setCenterText(model.gasOrderInfo.sectionName);

                    // With joint_flag and at least one worker, the bar with staff evaluations
                    // replaces the plain one. Each worker gets its own list of label entries,
                    // whose id is the label index and tag the worker's position. Example: two
                    // workers and labels [A, B] give worker 0 tag 0 with A(id 0, tag 0) and B(id
                    // 1, tag 0), and worker 1 tag 1 with both labels tagged 1. Without
                    // stationLabel, workers are added with no labels and tag left unset.
                    if (model.joint_flag && model.mStationWorkers != null && model.mStationWorkers.size() > 0) {
                        //评价联动
                        ll_bottom0.setVisibility(View.GONE);
                        ll_bottom.setVisibility(View.VISIBLE);
                        List<SiteWorkerEvaEntity> evaEntityList = new ArrayList<>();
                        int position = 0;
                        for (SiteWorkerEvaEntity siteWorkerEvaEntity : model.mStationWorkers) {
                            if (model.stationLabel != null) {
                                List<EvaEntity> evaEntities = new ArrayList<>();
                                for (int i = 0; i < model.stationLabel.size(); i++) {
                                    EvaEntity evaEntity = new EvaEntity();
                                    evaEntity.evaname = model.stationLabel.get(i);
                                    evaEntity.id = i;
                                    evaEntity.tag = position;
                                    evaEntities.add(evaEntity);
                                }
                                siteWorkerEvaEntity.tag = position;
                                position++;
                                siteWorkerEvaEntity.editEvas = evaEntities;
                            }
                            evaEntityList.add(siteWorkerEvaEntity);
                        }
                        if (evaEntityList.size() > 0) {
                            re_eva.setVisibility(View.VISIBLE);
                        } else {
                            re_eva.setVisibility(View.GONE);
                        }
                        editAdapter.setData(evaEntityList);
                        ll_bottom.setVisibility(View.VISIBLE);
                    } else {
                        re_eva.setVisibility(View.GONE);
                        ll_bottom.setVisibility(View.GONE);
                        ll_bottom0.setVisibility(View.VISIBLE);
                    }
                    // The activity description row is shown only when there is text; nothing in
                    // this class hides it again.
                    if (!TextUtils.isEmpty(model.act_desc)) {
                        ll_coupon.setVisibility(View.VISIBLE);
                        tv_activity.setText(model.act_desc);
                    }

                    if (model.gzstation != null) {
                        titleBar.setCenterText(model.gzstation.sname);
                    }

                    // Hides the company, payment, unit, plate and label views before a payment
                    // mode is chosen, so a reload after unbinding starts from the default layout
                    // with the plate picker visible.
                    ll_company.setVisibility(View.GONE);
                    findViewById(R.id.llpay).setVisibility(View.GONE);
                    findViewById(R.id.re_unit).setVisibility(View.GONE);
                    findViewById(R.id.ll_logistics_license_plate).setVisibility(View.GONE);
                    findViewById(R.id.tv_guakao).setVisibility(View.GONE);
                    re_licenseNum.setVisibility(View.VISIBLE);

                    // Kept for the unbind dialog; unchanged when the response has no logistics
                    // data.
                    if (model.logistics != null) {
                        code = model.logistics.code;
                        company = model.logistics.name;
                    }
                    memberPhone = model.memberPhone;

                    // Three outcomes: company payment (usePrivateAct 0) shows the company, payment
                    // and unit rows; an affiliated member (usePrivateAct 1) shows the company
                    // under another label and hides the plate picker; anything else, including no
                    // logistics data, leaves the company views hidden.
                    if (model.logistics != null && model.membercompany != null && model.membercompany.usePrivateAct == 0) {
                        //企业支付
                        isShowTgCoupon = false;
                        tv_guakao.setText("付款单位");
                        ll_company.setVisibility(View.VISIBLE);
                        findViewById(R.id.llpay).setVisibility(View.VISIBLE);
                        findViewById(R.id.re_unit).setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_guakao).setVisibility(View.VISIBLE);
                        // Fills the plate picker data and preselects the first plate, which the
                        // commit check then finds non-empty.
                        initCustomeCityData();
                        if (!TextUtils.isEmpty(model.logistics.name)) {
                            tv_company.setText(model.logistics.name);
                        }
                        // Mileage is asked for only when vnumservice is 1; the commit check and
                        // nothing else keys on this row's visibility.
                        if (model.logistics.vnumservice == 1) {
                            re_vnumservice.setVisibility(View.VISIBLE);
                        }
                        // Plate verification swaps the company row for the scan and manual plate
                        // block, and keeps the phone value for the manual path.
                        if (model.logistics != null && model.logistics.verifyLicensePlate == 1) {
                            verifyLicensePlatePhones = model.logistics.verifyLicensePlatePhones;
                            //车牌收入
                            findViewById(R.id.ll_logistics_license_plate).setVisibility(View.VISIBLE);
                            findViewById(R.id.tv_apply).setVisibility(View.VISIBLE);
                            ll_company.setVisibility(View.GONE);
                        }
                        //判断人员属于个人还是挂靠单位
                        if (isLogisiticsStationLimit) {
                            // A station that limits logistics companies forces personal payment
                            // with the same steps as the re_personpay case of onViewClicked, and
                            // re_companypay then refuses to switch back.
                            findViewById(R.id.ll_company).setVisibility(View.GONE);
                            findViewById(R.id.ll_logistics_license_plate).setVisibility(View.GONE);
                            findViewById(R.id.tv_apply).setVisibility(View.GONE);
                            //个人支付
                            usePrivateAct = 1;
                            tv_companypay.setTextColor(getResources().getColor(R.color.color_33));
                            tv_personpay.setTextColor(getResources().getColor(R.color.color_f39));
                            findViewById(R.id.line_companypay).setVisibility(View.GONE);
                            findViewById(R.id.line_personpay).setVisibility(View.VISIBLE);

                            isShowTgCoupon = true;
                            tv_guakao.setText("所属单位");
                        }
                    } else if (model.logistics != null && model.membercompany != null && model.membercompany.usePrivateAct == 1) {
                        //挂靠单位(个人支付)
                        isShowTgCoupon = false;
                        // Affiliated member: the company name is shown but usePrivateAct stays 0,
                        // group-buy coupons are not attached and the plate picker is hidden;
                        // creatOrder sends no plate because the response's usePrivateAct is 1.
                        tv_guakao.setText("挂靠单位");
                        if (!TextUtils.isEmpty(model.logistics.name)) {
                            tv_company.setText(model.logistics.name);
                        }
                        ll_company.setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_guakao).setVisibility(View.VISIBLE);
                        findViewById(R.id.re_unit).setVisibility(View.VISIBLE);

                        re_licenseNum.setVisibility(View.GONE);
                    }
                    // Optional entry points for recharge cards, card activation and the 517 page
                    // are shown in both bar variants when their flags are set.
                    if (model.recharge_card_flag) {
                        findViewById(R.id.iv_recharge).setVisibility(View.VISIBLE);
                        findViewById(R.id.iv_recharge0).setVisibility(View.VISIBLE);
                    }
                    if (model.card_flag) {
                        re_doCardActive.setVisibility(View.VISIBLE);
                        findViewById(R.id.re_doCardActive0).setVisibility(View.VISIBLE);
                    }
                    if (model.wyq_flag) {
                        findViewById(R.id.iv_517).setVisibility(View.VISIBLE);
                        findViewById(R.id.iv_5171).setVisibility(View.VISIBLE);
                    }
                    // The first payment method is checked and becomes paymethod, so a submission
                    // without a tap uses it; with none, the two fixed rows are hidden and
                    // creatOrder falls back to its default.
                    if (model.mjpays != null && model.mjpays.size() > 0) {
                        model.mjpays.get(0).isCheck = true;
                        paymethod = model.mjpays.get(0).code;
                        payTypeAdapter.type = 0;
                        payTypeAdapter.setData(model.mjpays);
                    } else {
                        re_vip.setVisibility(View.GONE);
                        re_balance.setVisibility(View.GONE);
                    }

                    // Builds one chip per distinct gastype, in first-seen order through
                    // LinkedHashSet, from the first gun of that type. Example: guns (type 1, gun
                    // 2), (type 0, gun 1), (type 1, gun 3) give unique types [1, 0]. CNG with gun
                    // "2" is appended and LNG with gun "1" inserted at the front, giving [LNG,
                    // CNG], with LNG preselected and gun "1".
                    if (model.gzstationgun != null && model.gzstationgun.size() > 0) {
                        mDataList.clear();
                        isFuel = true;
                        List<Integer> data = new ArrayList<>();
                        for (StationwxRep.Stationgun stationgun : model.gzstationgun) {
                            data.add(stationgun.gastype);
                        }
                        Set<Integer> uniqueData = new LinkedHashSet<>(data);
                        for (Integer temp : uniqueData) {
                            for (StationwxRep.Stationgun stationgun : model.gzstationgun) {
                                if (temp == stationgun.gastype) {
                                    SiteInfoEntity.StationPrice stationPrice = new SiteInfoEntity.StationPrice();
                                    stationPrice.gun = stationgun.gunnum + "";

                                    // Only gastype 0, 1 and 2 produce a chip: LNG goes to the
                                    // front, CNG and diesel are appended, and any other type is
                                    // skipped by the trailing break.
                                    if (stationgun.gastype == 0) {
                                        stationPrice.itemName = "LNG";
                                        stationPrice.itemKey = stationgun.gastype + "";
                                        mDataList.add(0, stationPrice);
                                        break;
                                    } else if (stationgun.gastype == 1) {
                                        stationPrice.itemKey = stationgun.gastype + "";
                                        stationPrice.itemName = "CNG";
                                        mDataList.add(stationPrice);
                                        break;
                                    } else if (stationgun.gastype == 2) {
                                        stationPrice.itemKey = stationgun.gastype + "";
                                        mDataList.add(stationPrice);
                                        stationPrice.itemName = "柴油";
                                        break;
                                    }
                                    break;
                                }
                            }
                        }
                        // The first chip is preselected, so fuelType and gun are set without a
                        // tap.
                        mDataList.get(0).isChoose = true;
                        fuelType = mDataList.get(0).itemName;
                        gun = mDataList.get(0).gun;
                        // A single fuel type needs no chooser, so the grid and its row are hidden.
                        if (mDataList.size() == 1) {
                            recyclerView.setVisibility(View.GONE);
                            re_fuel.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            re_fuel.setVisibility(View.VISIBLE);
                        }
                        siteFuelAdapter.notifyDataSetChanged();

                        tv_fuel.setText("加注类型");
                    }

                    // A present but empty gun list shows the mismatch tip, which makes the commit
                    // buttons refuse to submit; a missing list shows nothing.
                    if (model.gzstationgun != null && model.gzstationgun.size() == 0) {
                        re_tip.setVisibility(View.VISIBLE);
                    }

                    if (!TextUtils.isEmpty(poiId)) {
                        if (model.logistics != null) {
                        }
                    }

                    // The amount row stays hidden unless the first order line supplies a weight.
                    findViewById(R.id.ll_money).setVisibility(View.GONE);
                    if (model.gasOrderInfo != null && model.gasOrderInfo.list != null && model.gasOrderInfo.list.size() > 0) {
                        tv_fuel_site.setText(model.gasOrderInfo.list.get(0).commodityName);
                        // Only the first order line is shown; its weight and unit become read-only
                        // text in the weight field.
                        et_number.setText("重量： " + model.gasOrderInfo.list.get(0).commodityNum + " " + model.gasOrderInfo.list.get(0).unit);

                        commodityNum = model.gasOrderInfo.list.get(0).commodityNum;
                    }
                    if (!TextUtils.isEmpty(commodityNum)) {
                        findViewById(R.id.ll_money).setVisibility(View.VISIBLE);
                    }
                    // An empty fee is shown as 0.00.
                    if (!TextUtils.isEmpty(gasfee)) {
                        tv_mongey.setText(gasfee + " 元");
                    } else {
                        tv_mongey.setText("0.00 元");
                    }

                    // Clears the group-buy labels, then queries again with an empty code and the
                    // order's weight and fee; a coupon the server preselects in that reply becomes
                    // the current selection.
                    tv_tgcoupon.setText("");
                    tv_tgcoupon1.setVisibility(View.GONE);
                    tv_tgcoupon2.setVisibility(View.GONE);
                    //查询团购券
                    getGalnevexCertificates("", commodityNum, gasfee);
                    //有待支付订单
                    if (!TextUtils.isEmpty(unpaidOrderNo)) {
                        // A pending unpaid order is offered for payment: confirming opens
                        // PayOrderActivity with its number, poiId and the unit for the station's
                        // gas type; cancelling keeps the user here.
                        Utils.showDialog(ConfirmOrderActivity1.this, "温馨提示", "您有一笔待支付订单", "确定", null, new OnCusDialogInterface() {
                            @Override
                            public void onConfirmClick() {
                                Bundle bundle = new Bundle();
                                bundle.putString("unpaidOrderNo", unpaidOrderNo);
                                bundle.putString("type", "order");
                                bundle.putString("poiId", poiId);
                                bundle.putString("unit", StringUtils.getUnit(gastypes));
                                startActivity(PayOrderActivity.class, bundle);
                            }

                            @Override
                            public void onCancelClick() {
                            }
                        });
                    }
                }
            }

            // A business failure is silent on load; only onError shows a message.
            @Override
            public void onFail(String failMsg, String code) {
            }

            @Override
            public void onError(ApiException error) {
                if (!TextUtils.isEmpty(error.getMessage())) {
                    ToastUtil.showShort(error.getMessage());
                }
            }
        });
    }

    /**
     * Builds the order request from the current screen state and, on success, opens
     * PayOrderActivity with the returned order. fromdouyin is reset first so a coupon flag from an
     * earlier submission does not carry over.
     */
    private void creatOrder() {
        fromdouyin = false;
        OrderRequest request = new OrderRequest();
        request.orderno = orderId;
        // With no method chosen, the balance method GALNEVEX is the default.
        request.paymethod = TextUtils.isEmpty(paymethod) ? "GALNEVEX" : paymethod;
        // usePrivateAct is sent only for personal payment; otherwise the field is left unset.
        if (usePrivateAct == 1) {
            request.usePrivateAct = usePrivateAct + "";
        }

        // Plate and mileage are sent only on the company path the commit check validated. With
        // plate verification the captured plate is sent; otherwise the picked plate, with the
        // placeholder text treated as none, and the mileage, or "0" when empty.
        if (stationwx != null && stationwx.logistics != null && stationwx.membercompany != null && stationwx.membercompany.usePrivateAct == 0 && usePrivateAct != 1) {
            if (stationwx.logistics != null && stationwx.logistics.verifyLicensePlate == 1) {
                //加气车牌号
                request.license = plate.getText().toString();
            } else {
                if (!"请选择车牌".equals(tv_licenseNum.getText().toString())) {
                    request.license = tv_licenseNum.getText().toString();
                } else {
                    request.license = "";
                }
                //里程数
                if (!TextUtils.isEmpty(et_vnumservice.getText().toString())) {
                    request.vehiclenum = et_vnumservice.getText().toString();
                } else {
                    request.vehiclenum = "0";
                }
            }
        }

        // Group-buy coupons are attached only when isShowTgCoupon is true, including a coupon the
        // server preselected in getGalnevexCertificates.
        if (isShowTgCoupon) {
            //团购券
            if (tGDataSelect != null && tGDataSelect.size() > 0) {
                request.mjCertificates = tGDataSelect;
                fromdouyin = true;
            }
        }
        // Douyin coupons are attached only when poiId is set; certificates is nulled first so
        // nothing is sent when none passed validation. Both coupon kinds can go together, and
        // either sets fromdouyin.
        if (!TextUtils.isEmpty(poiId)) {
            //抖券
            request.certificates = null;
            if (douyinDataSelect != null && douyinDataSelect.size() > 0) {
                request.certificates = douyinDataSelect;
                fromdouyin = true;
            }
        }
        ((OrderDao) createRequestData).creatHqtOrder(this, true, request, "提交中", new RxNetCallback<OrderEntity>() {
            @Override
            public void onSuccess(OrderEntity model) {
                // After a successful submit the Douyin selection and its label are cleared so a
                // later submit does not resend them; the label's tag keeps the validated total,
                // read below for douyinmoney.
                if (!TextUtils.isEmpty(poiId) && douyinDataSelect != null && douyinDataSelect.size() > 0) {
                    douyinDataSelect.clear();

                    tv_douyinje.setText("");
                }

                if (model != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", model.orderNo);
                    bundle.putInt("payType", model.payType);
                    bundle.putString("type", "order");
                    bundle.putString("unit", tv_kg.getText().toString());
                    bundle.putString("orderId", model.orderid);
                    bundle.putString("poiId", poiId);
                    bundle.putString("unpaidOrderNo", unpaidOrderNo);
                    bundle.putBoolean("fromdouyin", fromdouyin);
                    // douyinmoney is the validated Douyin total stored in the label's tag, or "0"
                    // when no validation has succeeded.
                    bundle.putString("douyinmoney", tv_douyinje.getTag() != null ? tv_douyinje.getTag().toString() : "0");
                    bundle.putInt("payChannel", model.payChannel);
                    // Company and plate text are forwarded only when the company row is visible.
                    if (ll_company.getVisibility() == View.VISIBLE) {
                        bundle.putString("company", tv_company.getText().toString());
                        bundle.putString("license", tv_licenseNum.getText().toString());
                    }
                    startActivity(PayOrderActivity.class, bundle);
                }
            }

            @Override
            public void onFail(String failMsg, String code) {
                if (!TextUtils.isEmpty(failMsg)) {
                    ToastUtil.showShort(failMsg);
                }
            }

            @Override
            public void onError(ApiException error) {
                if (!TextUtils.isEmpty(error.getMessage())) {
                    ToastUtil.showShort(error.getMessage());
                }
            }
        });
    }

    /**
     * A completed payment ends this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(PaySuccessEvent event) {
        finish();
    }

    /**
     * A login mode change reloads the order detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(LoginModeEvent event) {
        hqtorderdetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //对picker中的数据进行设置

    /**
     * picker中的数据设置
     */
    private void initCustomeCityData() {

        // Maps each plate to a picker entry whose id is its index as a string and shows the first
        // plate as the default; any exception is only printed.
        try {
            if (stationwx != null && stationwx.license != null && stationwx.license.size() > 0) {
                for (int i = 0; i < stationwx.license.size(); i++) {
                    CustomCityData bean = new CustomCityData("" + i, stationwx.license.get(i));
                    customCityData.add(bean);
                }
                tv_licenseNum.setText(stationwx.license.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * LicenseDialog result: a confirmed, non-empty plate replaces the shown one; cancelling keeps
     * it.
     */
    @Override
    public void onConfirmDialogButtonClick(boolean confirm, int position, String content) {
        if (confirm) {
            if (!TextUtils.isEmpty(content)) {
                tv_licenseNum.setText(content);
            }
        }
    }

    /*抖音券*/
    private void showBottomDialog() {
        // 填充底部弹出布局
        View view = LayoutInflater.from(this).inflate(R.layout.activity_douyin_ticket, null);
        // 弹出底部弹窗
        builder = new BottomDialog.Builder(this);
        builder.setContentView(view);
        bottomDialog = builder.create();

        RelativeLayout re_back = view.findViewById(R.id.re_back);
        RelativeLayout re_scan = view.findViewById(R.id.re_scan);
        TextView title_right = view.findViewById(R.id.title_right);
        null_data = view.findViewById(R.id.null_data);
        etSearch = view.findViewById(R.id.et_search);

        douyinRecyclerView = view.findViewById(R.id.recyclerView);
        douyinRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // A new view and adapter are built on every open, but douyinDataAll is a field, so coupons
        // found earlier reappear with their chosen flags.
        douyinAdapter = new DouyinAdapter(this, douyinDataAll);
        douyinRecyclerView.setAdapter(douyinAdapter);
        douyinAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps toggle a coupon freely, so several Douyin coupons can be chosen at once;
                // nothing is committed until the confirm button.
                douyinDataAll.get(position).isChoose = !douyinDataAll.get(position).isChoose;
                List<DouyinEntity> selectList = new ArrayList<DouyinEntity>();
                selectList.add(douyinDataAll.get(position));
                douyinAdapter.notifyDataSetChanged();
            }
        });

        bottomDialog.show();
        re_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        // Confirm with nothing chosen clears the amount label and closes. Otherwise the chosen
        // coupons go to validateDouyinCertificates, whose success closes the sheet.
        // douyinDataSelect is emptied first, so a failed validation leaves no coupons for
        // creatOrder. With no coupons listed at all, the label is hidden and the sheet stays open.
        title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> getPayAmounts = new ArrayList<String>();
                if (douyinDataAll != null && douyinDataAll.size() > 0) {
                    //校验选中的抖券
                    douyinDataSelect.clear();
                    List<DouyinEntity> selectList = new ArrayList<DouyinEntity>();
                    for (DouyinEntity douyin : douyinDataAll) {
                        if (douyin.isChoose) {
                            selectList.add(douyin);
                            getPayAmounts.add(douyin.payAmount);
                        }
                    }
                    if (getPayAmounts.size() == 0) {
                        //取消券
                        tv_douyinje.setText("");
                        bottomDialog.dismiss();
                    } else {
                        validateDouyinCertificates(selectList);
                    }
                } else {
                    tv_douyinje.setVisibility(View.GONE);
                }
            }
        });
        re_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //动态申请摄像机权限
                if (ContextCompat.checkSelfPermission(ConfirmOrderActivity1.this, Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED) {
                    // Request code 103 is answered in onRequestPermissionsResult, which starts the
                    // scan on grant. isTg is cleared on that path, so the result is handled as a
                    // Douyin coupon.
                    isTg = false;
                    ActivityCompat.requestPermissions(ConfirmOrderActivity1.this, BindInviterActivity.PERMISSIONS_STORAGE_CAMERA,
                            103);
                } else {
                    // Request code 105 sends the scan result to onActivityResult, where isTg false
                    // selects the Douyin lookup.
                    isTg = false;
                    ScanUtil.startScan(ConfirmOrderActivity1.this, 105, new HmsScanAnalyzerOptions.Creator().create());

                }
            }
        });
        // Manual lookup by coupon code: an empty box is refused, and the text goes as the code
        // with an empty URL.
        view.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = etSearch.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    ToastUtil.showShort("请输入抖券编码");
                    return;
                }
                getDouyinCertificates("", s);
            }
        });
    }

    /*团购券*/
    private void showTgBottomDialog() {
        // 填充底部弹出布局
        View view = LayoutInflater.from(this).inflate(R.layout.activity_douyin_ticket, null);
        // 弹出底部弹窗
        tGbuilder = new BottomDialog.Builder(this);
        tGbuilder.setContentView(view);
        bottomTgDialog = tGbuilder.create();

        RelativeLayout re_back = view.findViewById(R.id.re_back);
        RelativeLayout re_scan = view.findViewById(R.id.re_scan);
        TextView title_right = view.findViewById(R.id.title_right);
        tgetSearch = view.findViewById(R.id.et_search);

        // Reuses the Douyin sheet layout, retitled and re-hinted for group-buy coupons.
        TextView title_bar_center_text = view.findViewById(R.id.title_bar_center_text);
        title_bar_center_text.setText("团购券");
        tgetSearch.setHint("请输入团购券");
        tg_null_data = view.findViewById(R.id.null_data);

        tgRecyclerView = view.findViewById(R.id.recyclerView);
        tgRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // A new adapter over tGDataAll is made on each open; getGalnevexCertificates notifies it
        // after refilling that list.
        tgAdapter = new TgAdapter(this, tGDataAll);
        tgRecyclerView.setAdapter(tgAdapter);
        tgAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //只有可用能选
                if(tGDataAll.get(position).useableState==1){
                    // Only coupons with useableState 1 respond, and choosing one clears every
                    // other by couponNo. Example: with A chosen, tapping usable B chooses B and
                    // clears A; tapping B again leaves none chosen.
                    tGDataAll.get(position).isChoose = !tGDataAll.get(position).isChoose;
                    for (GroupBuyEntity douyinEntity : tGDataAll) {
                        if (!tGDataAll.get(position).couponNo.equals(douyinEntity.couponNo)) {
                            douyinEntity.isChoose = false;
                        }
                    }
                    tgAdapter.notifyDataSetChanged();
                }
            }
        });

        bottomTgDialog.show();
        re_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomTgDialog.dismiss();
            }
        });

        // Confirm copies the chosen coupons into tGDataSelect and shows their couponFee total from
        // getRmbAdd; unlike Douyin coupons there is no server validation. Nothing chosen clears
        // the label and closes; an empty list clears the label but keeps the sheet open.
        title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> getPayAmounts = new ArrayList<String>();
                if (tGDataAll != null && tGDataAll.size() > 0) {
                    //选中的团购券
                    tGDataSelect.clear();
                    for (GroupBuyEntity douyin : tGDataAll) {
                        if (douyin.isChoose) {
                            tGDataSelect.add(douyin);
                            getPayAmounts.add(douyin.couponFee);
                        }
                    }
                    if (getPayAmounts.size() == 0) {
                        //取消券
                        tv_tgcoupon.setText("");

                        tv_tgcoupon1.setVisibility(View.GONE);
                        tv_tgcoupon2.setVisibility(View.GONE);

                        bottomTgDialog.dismiss();
                    } else {
                        String rmbAdd = CharacterOperationUtils.getRmbAdd(getPayAmounts);
                        tv_tgcoupon.setText(rmbAdd);
                        tv_tgcoupon.setTag(rmbAdd);
                        bottomTgDialog.dismiss();

                        tv_tgcoupon.setVisibility(View.VISIBLE);
                        tv_tgcoupon1.setVisibility(View.VISIBLE);
                        tv_tgcoupon2.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_tgcoupon.setText("");
                    tv_tgcoupon1.setVisibility(View.GONE);
                    tv_tgcoupon2.setVisibility(View.GONE);
                }
            }
        });
        re_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //动态申请摄像机权限
                if (ContextCompat.checkSelfPermission(ConfirmOrderActivity1.this, Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED) {
                    isTg = true;
                    ActivityCompat.requestPermissions(ConfirmOrderActivity1.this, BindInviterActivity.PERMISSIONS_STORAGE_CAMERA,
                            103);
                } else {
                    // isTg true makes onActivityResult send the scanned value to the group-buy
                    // query.
                    isTg = true;
                    ScanUtil.startScan(ConfirmOrderActivity1.this, 105, new HmsScanAnalyzerOptions.Creator().create());

                }
            }
        });
        view.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box is allowed here and re-runs the query with an empty code, as on
                // load, replacing the list and any selection.
                String s = tgetSearch.getText().toString();
                getGalnevexCertificates(s, commodityNum, gasfee);
            }
        });
    }


    //获取二维码扫描结果与车牌识别结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; cancelled scans and camera returns are ignored.
        if (resultCode == RESULT_OK) {
            // 105 is the QR scan started from either coupon sheet, directly or after the code-103
            // permission grant.
            if (requestCode == 105) {
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                HmsScan obj = data.getParcelableExtra(ScanUtil.RESULT);
                if (obj != null) {
                    // The raw scanned text is sent as the code for group-buy coupons and as the
                    // URL for Douyin coupons; isTg is reset after use so the next scan defaults to
                    // Douyin.
                    String result = obj.originalValue;
                    if (isTg) {
                        isTg = false;
                        getGalnevexCertificates(result, commodityNum, gasfee);
                    } else {
                        getDouyinCertificates(result, "");
                    }

                } else {
                    Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            } else if (requestCode == 1007) {
                // 1007 is the CameraActivity plate result; its plate extra is checked with the
                // server before it is shown.
                verifyLicensePlate(data.getExtras().getString("plate"));
            }
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For codes 103 and 100 only the first result decides; 1024 also needs every result
        // granted, and a later denial there does nothing. A denied or empty first result shows a
        // toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Resumes the scan a coupon sheet asked for; isTg was set before the request, so the
            // result is routed correctly.
            if (requestCode == 103) {
                //扫码二维码
                ScanUtil.startScan(this, 105, new HmsScanAnalyzerOptions.Creator().create());
            } else if (requestCode == 100) {
                //打电话
                callPhone();
            } else if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
                startHyperlpr3();
            }
        } else {
            Toast.makeText(this, "没有权限请开启", Toast.LENGTH_SHORT).show();
        }
    }

    //查询抖音券
    private void getDouyinCertificates(String qrcodeUrl, String code) {
        // One of qrcodeUrl (scan) or code (typed) is filled and the other empty; poiId goes with
        // either.
        DouyinTicketRequest request = new DouyinTicketRequest();
        request.poiId = poiId;
        request.code = code;
        request.url = qrcodeUrl;
        ((OrderDao) createRequestData).getDouyinCertificates(this, true, request, new RxNetCallback<List<DouyinEntity>>() {
            @Override
            public void onSuccess(List<DouyinEntity> model) {
                // A typed lookup clears the search box after success.
                if (!TextUtils.isEmpty(code)) {
                    etSearch.setText("");
                }

                if (model != null && model.size() > 0) {
                    // Merges new coupons into douyinDataAll, skipping any whose certificateId is
                    // already listed, so rescanning a coupon keeps one entry and its chosen flag.
                    // Example: list [c1] and response [c1, c2] give [c1, c2].
                    for (DouyinEntity douyinEntity : model) {
                        boolean overlap = false;
                        for (DouyinEntity douyinEntity1 : douyinDataAll) {
                            if (douyinEntity1.certificateId.equals(douyinEntity.certificateId)) {
                                overlap = true;
                            }
                        }
                        if (overlap) {
                            continue;
                        }
                        douyinDataAll.add(douyinEntity);
                    }

                    douyinAdapter.notifyDataSetChanged();
                    if (douyinDataAll.size() <= 0) {
                        if (null_data != null) {
                            null_data.setVisibility(View.VISIBLE);
                            douyinRecyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        null_data.setVisibility(View.GONE);
                        douyinRecyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (null_data != null) {
                        null_data.setVisibility(View.VISIBLE);
                        douyinRecyclerView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(String failMsg, String code) {
                if (!TextUtils.isEmpty(failMsg)) {
                    ToastUtil.showShort(failMsg);
                }
                // Failures show the empty state only when nothing has been found before, so
                // earlier coupons stay visible.
                if (null_data != null && douyinDataAll != null && douyinDataAll.size() == 0) {
                    null_data.setVisibility(View.VISIBLE);
                    douyinRecyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ApiException error) {
                if (!TextUtils.isEmpty(error.getMessage())) {
                    ToastUtil.showShort(error.getMessage());
                }
                if (null_data != null && douyinDataAll != null && douyinDataAll.size() == 0) {
                    null_data.setVisibility(View.VISIBLE);
                    douyinRecyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    //抖音券校验
    private void validateDouyinCertificates(List<DouyinEntity> selectList) {
        // Asks the server whether the chosen coupons fit this order, sending station id, fee,
        // weight and gas type; coupons are attached only when poiId is set.
        DouyinValidateRequest request = new DouyinValidateRequest();
        request.sid = sid;
        request.amount = gasfee;
        request.volume = commodityNum;
        request.gastype = gastypes;
        if (!TextUtils.isEmpty(poiId) && selectList != null && selectList.size() > 0) {
            request.certificates = selectList;
        }
        ((OrderDao) createRequestData).validateDouyinCertificates(this, true, request, new RxNetCallback<DouyinEntity>() {
            @Override
            public void onSuccess(DouyinEntity model) {
                List<String> getPayAmounts = new ArrayList<String>();
                List<DouyinEntity> selectList = new ArrayList<DouyinEntity>();
                // The selection is rebuilt from the chosen flags in douyinDataAll, summing
                // listMarketAmount rather than the payAmount gathered in the sheet's check. The
                // total from getRmbAdd goes into the label with a minus sign and into the tag read
                // by creatOrder; douyinDataSelect was emptied by the confirm button just before.
                for (DouyinEntity douyin : douyinDataAll) {
                    if (douyin.isChoose) {
                        selectList.add(douyin);
                        getPayAmounts.add(douyin.listMarketAmount);
                        douyinDataSelect.add(douyin);
                    }
                }

                String rmbAdd = CharacterOperationUtils.getRmbAdd(getPayAmounts);
                tv_douyinje.setText("-" + rmbAdd + "元");
                tv_douyinje.setTag(rmbAdd);

                bottomDialog.dismiss();
                tv_douyinje.setVisibility(View.VISIBLE);
            }

            // On failure the sheet stays open and nothing is added to the selection.
            @Override
            public void onFail(String failMsg, String code) {
                if (!TextUtils.isEmpty(failMsg)) {
                    ToastUtil.showShort(failMsg);
                }
            }

            @Override
            public void onError(ApiException error) {
                if (!TextUtils.isEmpty(error.getMessage())) {
                    ToastUtil.showShort(error.getMessage());
                }
            }
        });
    }


    //查询团购券
    private void getGalnevexCertificates(String qrcodeUrl, String kg, String gasfee) {
        // Queries group-buy coupons by code, station identifier, weight and fee. It runs on load,
        // from the sheet's search and after a group-buy scan, possibly before the sheet has ever
        // been opened.
        DouyinTicketRequest request = new DouyinTicketRequest();
        request.code = qrcodeUrl;
        request.identifier = identifier;
        request.volume = kg;
        request.amount = gasfee;
        ((OrderDao) createRequestData).getGalnevexCertificates(this, true, request, new RxNetCallback<GroupBuyReq>() {
            @Override
            public void onSuccess(GroupBuyReq model) {

                if (model != null) {
                    // A reply replaces both lists, so an earlier manual choice is discarded. A
                    // selectedCoupon with a fee becomes the selection and shows the coupon row and
                    // labels; listed coupons matching its couponNo are marked chosen and all
                    // others cleared.
                    tGDataSelect.clear();
                    tGDataAll.clear();
                    if (model.selectedCoupon != null && !TextUtils.isEmpty(model.selectedCoupon.couponFee)) {
                        tGDataSelect.add(model.selectedCoupon);
                        findViewById(R.id.re_tgcoupon).setVisibility(View.VISIBLE);
                        tv_tgcoupon.setText(model.selectedCoupon.couponFee);
                        tv_tgcoupon1.setVisibility(View.VISIBLE);
                        tv_tgcoupon2.setVisibility(View.VISIBLE);
                    }
                    if (model.coupons != null && model.coupons.size() > 0) {
                        for (GroupBuyEntity groupBuyEntity : model.coupons) {
                            if(model.selectedCoupon != null && groupBuyEntity.couponNo.equals(model.selectedCoupon.couponNo)){
                                groupBuyEntity.isChoose = true;
                            }else{
                                groupBuyEntity.isChoose = false;
                            }

                            tGDataAll.add(groupBuyEntity);
                        }

                        if (tGDataAll.size() <= 0) {
                            if (null_data != null) {
                                tg_null_data.setVisibility(View.VISIBLE);
                                tgRecyclerView.setVisibility(View.GONE);
                            }
                        } else if (tg_null_data != null) {
                            //团购券弹窗未打开时列表视图尚未创建
                            tg_null_data.setVisibility(View.GONE);
                            tgRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (tg_null_data != null) {
                        tg_null_data.setVisibility(View.VISIBLE);
                        tgRecyclerView.setVisibility(View.GONE);
                    }
                }
                // The adapter exists only after the sheet has been opened once.
                if (tgAdapter != null) {
                    tgAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String failMsg, String code) {
                // Failures clear both lists so no stale group-buy coupon goes with the order.
                tGDataSelect.clear();
                tGDataAll.clear();
                if (tgAdapter != null) {
                    tgAdapter.notifyDataSetChanged();
                }
                if (!TextUtils.isEmpty(failMsg)) {
                    ToastUtil.showShort(failMsg);
                }
                if (tg_null_data != null && tGDataAll != null && tGDataAll.size() == 0) {
                    tg_null_data.setVisibility(View.VISIBLE);
                    tgRecyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ApiException error) {
                tGDataSelect.clear();
                tGDataAll.clear();
                if (tgAdapter != null) {
                    tgAdapter.notifyDataSetChanged();
                }
                if (!TextUtils.isEmpty(error.getMessage())) {
                    ToastUtil.showShort(error.getMessage());
                }
                if (tg_null_data != null && tGDataAll != null && tGDataAll.size() == 0) {
                    tg_null_data.setVisibility(View.VISIBLE);
                    tgRecyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    //车牌校验
    private void verifyLicensePlate(String licensePlate) {
        // Checks a recognised plate with the server. Success shows it as the plate creatOrder
        // sends. A business failure opens PlateDialog with the reason under code 5, offering a
        // rescan or a manual application. Other errors only show a toast.
        LogisticsRequest request = new LogisticsRequest();
        request.licensePlate = licensePlate;
        ((OrderDao) createRequestData).verifyLicensePlate(this, true, request, new RxNetCallback<String>() {
            @Override
            public void onSuccess(String model) {
                plate.setText(licensePlate);
            }

            @Override
            public void onFail(String failMsg, String code) {
                new PlateDialog(ConfirmOrderActivity1.this, licensePlate, failMsg, "重新扫描", "手动申请", 5).showDialog(ConfirmOrderActivity1.this);
            }

            @Override
            public void onError(ApiException error) {
                if (!TextUtils.isEmpty(error.getMessage())) {
                    ToastUtil.showShort(error.getMessage());
                }
            }
        });
    }

    @Override
    public void onConfirmDialogButtonClick(boolean confirm, int position) {
        // Code 5 is the PlateDialog from a failed verification: confirm rescans, cancel opens
        // manual entry.
        if (position == 5) {
            if (confirm) {
                //重新扫描
                startHyperlpr3();
            } else {
                //手动申请
                new InputPlateDialog(this, verifyLicensePlatePhones, 7).showDialog(this);
            }
        }
    }

    @Override
    public void onConfirmDialogButtonClick(boolean confirm, String code, int position) {
        // InputPlateDialog result: a confirmed entry becomes the plate directly, without a server
        // check. Cancelling calls the number in verifyLicensePlatePhones once CALL_PHONE is
        // granted, requesting it under code 100 if needed.
        if (confirm) {
            plate.setText(code);
        } else {
            //去客服进行申请手动收入功能
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, LoginActivity.PERMISSIONS_STORAGE,
                        100);
            } else {
                callPhone();
            }
        }

    }

    private void callPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // ACTION_CALL dials at once and needs CALL_PHONE, which both callers check or obtain
        // first.
        intent.setData(Uri.parse("tel:" + verifyLicensePlatePhones));
        startActivity(intent);
    }

    //解绑回调
    @Override
    public void onUnbindConfirmDialogButtonClick(boolean confirm, int position) {
        // A confirmed unbind reloads the detail so the company and plate views are rebuilt.
        if (confirm) {
            hqtorderdetail();
        }
    }

    private void checkAndRequestPermission() {
        // Collects only missing permissions. With none missing the camera opens at once; otherwise
        // onRequestPermissionsResult opens it for code 1024 once all are granted.
        List<String> lackedPermission = new ArrayList<>();
        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!(checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.CAMERA);
        }
        // 权限都已经有了
        if (lackedPermission.size() == 0) {
            startHyperlpr3();
        } else {
            // 请求所缺少的权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            requestPermissions(requestPermissions, 1024);
        }
    }


    private void startHyperlpr3() {
        // Code 1007 sends the recognised plate to verifyLicensePlate through onActivityResult.
        startActivityForResult(new Intent(this, CameraActivity.class), 1007);
    }

    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // Returns true for an empty array, since only an explicit denial returns false; the caller
        // separately requires at least one result.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
}
