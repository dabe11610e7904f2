/*
 * Lets a user build and submit a fuel order for one station, then opens PayOrderActivity with the
 * created order. initData reads the intent extras and calls orderStationwx, whose response fills
 * the gun grid, the fuel-type list, the pay methods and the company or personal payment block.
 * There are two input modes. When the station has zkflag 1 and a zkidentifier, ll_sass is shown
 * and the volume is the sum of unpaid orders picked for a gun through getUnpaidOrderPage and
 * calculateOliTotal; otherwise the user types a volume into et_number. Coupon lists fetched in
 * bottom dialogs feed douyinDataSelect and tGDataSelect, which creatOrder reads together with
 * shared state such as price, fuelType, gun, num and usePrivateAct.
 */
package com.galnevex.mjsj.activity.site;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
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
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.TitleBarView;
import com.bg.baseutillib.view.XRecyclerView;
import com.capton.bd.BottomDialog;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.hyperai.hyperlpr3.HyperLPR3;
import com.hyperai.hyperlpr3.bean.HyperLPRParameter;
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;
import com.lljjcoder.style.citycustome.CustomCityPicker;
import com.galnevex.mjsj.OnCusDialogInterface;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.activity.login.LoginActivity;
import com.galnevex.mjsj.activity.mine.BindInviterActivity;
import com.galnevex.mjsj.activity.mine.MyChargeListActivity;
import com.galnevex.mjsj.adapter.DouyinAdapter;
import com.galnevex.mjsj.adapter.EvaluationEditAdapter;
import com.galnevex.mjsj.adapter.GunGirdAdapter;
import com.galnevex.mjsj.adapter.OligasGridAdapter;
import com.galnevex.mjsj.adapter.PayTypeAdapter;
import com.galnevex.mjsj.adapter.SiteFuelAdapter;
import com.galnevex.mjsj.adapter.TgAdapter;
import com.galnevex.mjsj.bean.entity.DouyinEntity;
import com.galnevex.mjsj.bean.entity.EvaEntity;
import com.galnevex.mjsj.bean.entity.GroupBuyEntity;
import com.galnevex.mjsj.bean.entity.OrderEntity;
import com.galnevex.mjsj.bean.entity.SassOrder;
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
import com.galnevex.mjsj.net.Site.request.LogisticsRequest;
import com.galnevex.mjsj.net.Site.request.OrderRequest;
import com.galnevex.mjsj.net.Site.request.SassOrderRequest;
import com.galnevex.mjsj.net.Site.request.SiteRequest;
import com.galnevex.mjsj.net.Site.response.CompanyCodeReq;
import com.galnevex.mjsj.net.Site.response.GroupBuyReq;
import com.galnevex.mjsj.net.Site.response.SassOrderReq;
import com.galnevex.mjsj.net.Site.response.StationwxRep;
import com.galnevex.mjsj.utils.CharacterOperationUtils;
import com.galnevex.mjsj.utils.StringUtils;
import com.galnevex.mjsj.utils.Utils;
import com.galnevex.mjsj.view.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends RvBaseActivity implements   LicenseDialog.DialogButtonClickListener, PlateDialog.DialogButtonClickListener, InputPlateDialog.DialogButtonClickListener, UnbindPlateDialog.DialogButtonClickListener {

    /**
     * ButterKnife binds these fields to views in the layout returned by setLayoutResID. The code
     * treats them as ready in initData, in initListener and in every network callback.
     */
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.recyclerViewEva)
    XRecyclerView recyclerViewEva;
    /**
     * Shows the unit that StringUtils.getUnit derives from fuelType. creatOrder forwards this text
     * as the "unit" extra to PayOrderActivity, so it must be updated whenever the fuel type
     * changes.
     */
    @BindView(R.id.tv_kg)
    TextView tv_kg;
    @BindView(R.id.recyclerPay)
    XRecyclerView recyclerPay;
    /**
     * Volume input used only in the ll_no_sass mode. Its TextWatcher recomputes tv_mongey and
     * tv_oli_totalnum from this text and price. It also resets any coupon choice, because coupons
     * are priced against the old amount.
     */
    @BindView(R.id.et_number)
    EditText et_number;
    /**
     * Vehicle mileage. It is checked only when re_vnumservice is visible, which happens when
     * logistics.vnumservice is 1. The accepted range is 0.01 to 20000000.00. creatOrder sends it
     * as vehiclenum only while ll_company is visible.
     */
    @BindView(R.id.et_vnumservice)
    EditText et_vnumservice;
    /**
     * Displays the order amount followed by " 元". In ll_sass mode calculateOliTotal also stores
     * the bare amount as this view's tag, and validateDouyinCertificates reads that tag as the
     * amount to validate against.
     */
    @BindView(R.id.tv_mongey)
    TextView tv_mongey;
    @BindView(R.id.re_balance)
    RelativeLayout re_balance;
    @BindView(R.id.re_vip)
    RelativeLayout re_vip;
    @BindView(R.id.re_fuel)
    RelativeLayout re_fuel;
    @BindView(R.id.iv_balance_select)
    ImageView iv_balance_select;
    @BindView(R.id.iv_vip_select)
    ImageView iv_vip_select;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_bottom0)
    LinearLayout ll_bottom0;

    @BindView(R.id.tv_vip_name)
    TextView tv_vip_name;
    @BindView(R.id.tv_vip_keyong)
    TextView tv_vip_keyong;
    @BindView(R.id.tv_balance_name)
    TextView tv_balance_name;
    @BindView(R.id.tv_balance_keyong)
    TextView tv_balance_keyong;

    @BindView(R.id.iv_wx_select)
    ImageView iv_wx_select;
    @BindView(R.id.re_wx)
    RelativeLayout re_wx;
    @BindView(R.id.iv_alipay_select)
    ImageView iv_alipay_select;
    @BindView(R.id.re_alipay)
    RelativeLayout re_alipay;

    /**
     * Made visible by orderStationwx when the station returns an empty gzstationgun list. In
     * ll_no_sass mode its visibility alone blocks commit, with the message that the vehicle type
     * does not match the station's fuel.
     */
    @BindView(R.id.re_tip)
    RelativeLayout re_tip;
    /**
     * Each adapter is built in initRecyclerView over one of the list fields declared further down.
     * Code elsewhere clears and refills those same lists and then calls notifyDataSetChanged, so
     * the list fields must stay the same instances.
     */
    private SiteFuelAdapter siteFuelAdapter;
    private EvaluationEditAdapter editAdapter;
    private PayTypeAdapter payTypeAdapter;
    private GunGirdAdapter adapter;
    private OligasGridAdapter oligasGridAdapter;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.tv_activity)
    TextView tv_activity;
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.tv_companypay)
    TextView tv_companypay;
    @BindView(R.id.tv_guakao)
    TextView tv_guakao;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.ll_company)
    LinearLayout ll_company;
    /**
     * tv_tgcoupon holds the selected tg coupon amount as text and tag; tv_tgcoupon1 and
     * tv_tgcoupon2 are shown beside it only while an amount is present. The et_number watcher
     * blanks all three on every edit.
     */
    @BindView(R.id.tv_tgcoupon)
    TextView tv_tgcoupon;
    @BindView(R.id.tv_tgcoupon1)
    TextView tv_tgcoupon1;
    @BindView(R.id.tv_tgcoupon2)
    TextView tv_tgcoupon2;
    @BindView(R.id.tv_personpay)
    TextView tv_personpay;
    @BindView(R.id.re_licenseNum)
    RelativeLayout re_licenseNum;
    /**
     * Shows the chosen license plate in company mode when plate verification is off. creatOrder
     * skips the value if it still equals the placeholder "请选择车牌".
     */
    @BindView(R.id.tv_licenseNum)
    TextView tv_licenseNum;

    @BindView(R.id.re_doCardActive)
    LinearLayout re_doCardActive;
    /**
     * oligasGrid lists sassOrders for the selected gun and toggles their check state. gridView
     * lists userCuurentGuns as a single-select grid whose choice is held in num.
     */
    @BindView(R.id.oligas_grid)
    MyGridView oligasGrid;
    @BindView(R.id.oligas_gun_grid)
    MyGridView gridView;
    @BindView(R.id.oligas_guns_text)
    TextView oligas_guns_text;
    /**
     * Holds a plate that the server has verified through verifyLicensePlate, or one typed into the
     * plate dialog. It is the license sent when logistics.verifyLicensePlate is 1.
     */
    @BindView(R.id.plate)
    TextView plate;
    @BindView(R.id.re_eva)
    RelativeLayout re_eva;
    @BindView(R.id.re_vnumservice)
    RelativeLayout re_vnumservice;
    /**
     * The text shows the validated douyin discount as "-amount元". The tag holds the bare sum,
     * which creatOrder passes on as "douyinmoney" ("0" when the tag is null). Any change in volume
     * clears both.
     */
    @BindView(R.id.tv_douyinje)
    TextView tv_douyinje;
    @BindView(R.id.tv_fuel)
    TextView tv_fuel;
    /**
     * Total fill volume. In ll_sass mode it is the sum of the checked orders' numbers; otherwise
     * it mirrors et_number. Commit validation, coupon dialogs and creatOrder read it back as text.
     */
    @BindView(R.id.tv_oli_totalnum)
    TextView tv_oli_totalnum;
    /**
     * Unit price (mjPrice) of the selected fuel, looked up by itemKey in stationwx.stationPrices.
     * While it is empty, amounts display as 0.00 and coupon searches return early.
     */
    private String price="";

    /**
     * Reads the launch extras, picks the initial input mode, starts the station request and
     * initialises the plate recogniser. initListener attaches listeners to siteFuelAdapter and
     * payTypeAdapter, so initRecyclerView here must have created them first.
     */
    @Override
    public void initData(Bundle saveInstanceState) {
        customCityPicker = new CustomCityPicker(this);
        // Registration lets onRefershEvent react to PaySuccessEvent and LoginModeEvent. The
        // isRegistered guard avoids registering twice, and onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Each extra is read only when present, so a missing key leaves the field at its default:
        // null for strings, 0 for zkflag, weixinType and weixingunNum, and false for fromWeixin.
        if (getIntent().getSerializableExtra("identifier") != null) {
            identifier = getIntent().getStringExtra("identifier");
        }
        if (getIntent().getSerializableExtra("swid") != null) {
            swidParam = getIntent().getStringExtra("swid");
        }
        if (getIntent().getSerializableExtra("invite") != null) {
            inviteCode = getIntent().getStringExtra("invite");
        }
        if (getIntent().getSerializableExtra("stationId") != null) {
            stationId = getIntent().getStringExtra("stationId");
        }
        if (getIntent().getSerializableExtra("zkflag") != null) {
            zkflag = getIntent().getIntExtra("zkflag",0);
        }
        if (getIntent().getSerializableExtra("weixinType") != null) {
            weixinType = getIntent().getIntExtra("weixinType",0);
        }
        if (getIntent().getSerializableExtra("fromWeixin") != null) {
            fromWeixin = getIntent().getBooleanExtra("fromWeixin",false);
        }
        if (getIntent().getSerializableExtra("zkidentifier") != null) {
            zkidentifier = getIntent().getStringExtra("zkidentifier");
        }
        if (getIntent().getSerializableExtra("weixingunNum") != null) {
            weixingunNum = getIntent().getIntExtra("weixingunNum",0);
        }
        // Chooses the mode from intent values only. orderStationwx later overwrites zkflag and
        // zkidentifier from gzstation and decides the mode again (in the weixin case only for
        // weixinType 2 or 3).
        if (zkflag == 1&&!TextUtils.isEmpty(zkidentifier)){
            findViewById(R.id.ll_sass).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_no_sass).setVisibility(View.GONE);
        }else {
            findViewById(R.id.ll_sass).setVisibility(View.GONE);
            findViewById(R.id.ll_no_sass).setVisibility(View.VISIBLE);
        }
        if (getIntent().getSerializableExtra("sname") != null) {
            sname = getIntent().getStringExtra("sname");
        }
        // Sets the title from the sname extra; orderStationwx replaces it with gzstation.sname
        // once the station loads.
        titleBar.setCenterText(sname);
        initRecyclerView();
        // The request runs asynchronously. Its success callback relies on the adapters created by
        // initRecyclerView on the line above.
        orderStationwx();
        HyperLPRParameter parameter = new HyperLPRParameter()
                .setDetLevel(0)   // 检测等级
                .setMaxNum(1)   // 识别数量限制
                .setRecConfidenceThreshold(0.85f);    // 识别阈值
        HyperLPR3.getInstance().init(ConfirmOrderActivity.this, parameter);
    }

    @Override
    public void initListener() {
        //刷新加载
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads unpaid orders for the selected gun. Without a gun it
                // must still call completeRefresh itself, since no request callback will stop the
                // refresh indicator.
                if (num != null){
                    getUnpaidOrderPage(num.gunnum + "", false);
                }else {
                    ToastUtil.showShort("请选择枪号");
                    completeRefresh(true);
                }
            }
        });
        // Manual reload button; same gun check as the pull-to-refresh, but passes true as the show
        // argument.
        findViewById(R.id.re_reresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (num != null){
                    getUnpaidOrderPage(num.gunnum + "", true);
                }else {
                    ToastUtil.showShort("请选择枪号");
                }
            }
        });
        smartRefreshLayout.setEnableLoadMore(false);
        // Single-select toggle by gunnum. For guns 1, 2 and 3 with 2 selected: tapping 2 clears
        // every select flag and takes the deselect path; tapping 3 sets gun 3, clears gun 2 and
        // fetches orders for "3".
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores taps while the gun list is empty, for example before the station
                // response arrives.
                if (userCuurentGuns==null || userCuurentGuns.size()<=0){
                    return;
                }
                for (StationwxRep.Stationgun gunnu : userCuurentGuns){
                    if (gunnu.gunnum == userCuurentGuns.get(position).gunnum){
                        if (gunnu.select == 1){
                            gunnu.select = 0;
                        }else {
                            gunnu.select = 1;
                        }
                    }else {
                        gunnu.select = 0;
                    }
                }
                adapter.notifyDataSetChanged();
                // The select flag after the loop decides the path. Selecting a gun stores it in
                // num and loads its unpaid orders. Deselecting empties sassOrders, zeroes the
                // totals through calculateOliTotal and shows the empty-state view.
                if (userCuurentGuns.get(position).select == 1){
                    num = userCuurentGuns.get(position)   ;
                    oligas_guns_text.setText(num.gunnum + " 号枪");
                    Log.e("选中的枪号 ", num.gunnum + "");
                    getUnpaidOrderPage(num.gunnum + "",true);
                }else {
                    num = null   ;
                    sassOrders.clear();
                    oligas_guns_text.setText("");
                    calculateOliTotal(sassOrders);
                    oligasGridAdapter.notifyDataSetChanged();
                    oligasGrid.setVisibility(View.GONE);
                    findViewById(R.id.re_no_data).setVisibility(View.VISIBLE);
                }
            }
        });
        oligasGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flips the check flag of the first order whose id matches the tapped one, then
                // recomputes the volume and amount from all checked orders.
                for (SassOrder sassOrder : sassOrders){
                    if (sassOrder.getId().equals( sassOrders.get(position).getId())){
                        sassOrder.setCheck(!sassOrder.isCheck());
                        break;
                    }
                }
                calculateOliTotal(sassOrders);
                oligasGridAdapter.notifyDataSetChanged();
            }
        });
        siteFuelAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Toggles the tapped fuel type and clears all others. isFuel follows the new
                // state, so tapping the chosen type again deselects it, and commit is then blocked
                // with "请选择油品".
                SiteInfoEntity.StationPrice modle = siteFuelAdapter.getModle(position);

                for (SiteInfoEntity.StationPrice entity : mDataList) {
                    if (entity.itemName.equals(modle.itemName)) {
                        entity.isChoose = !modle.isChoose;
                        isFuel = entity.isChoose;
                        fuelType = entity.itemName;
                        // gun takes the first gun number orderStationwx recorded for this fuel
                        // type; creatOrder sends it as gasnum in ll_no_sass mode.
                        gun = entity.gun;
                        itemKey = entity.itemKey;
                        if (stationwx.stationPrices!=null){
                            if (stationwx.stationPrices!=null){
                                for (StationwxRep.StationPrices entity1 : stationwx.stationPrices){
                                    // Looks up the new unit price by itemKey. If nothing matches,
                                    // price keeps its earlier value.
                                    if (itemKey.equals(entity1.itemKey)){
                                        price = entity1.mjPrice;
                                        // Writing the same text back fires et_number's
                                        // TextWatcher, which recomputes the amount with the new
                                        // price.
                                        et_number.setText(et_number.getText().toString());
                                        break;
                                    }
                                }
                            }
                        }
                        tv_kg.setText(StringUtils.getUnit(fuelType));
                    } else {
                        entity.isChoose = false;
                    }
                }
                siteFuelAdapter.notifyDataSetChanged();

            }
        });
        //支付类型
        payTypeAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single-select by pay code: the matching entry is checked and becomes paymethod,
                // and every other entry is unchecked. The adapter's type switches from 0, set in
                // orderStationwx, to 1.
                StationwxRep.Mjpays modle = payTypeAdapter.getModle(position);
                for (StationwxRep.Mjpays entity : mjpays) {
                    if (modle.code.equals(entity.code)) {
                        paymethod = entity.code;
                        entity.isCheck = true;
                    } else {
                        entity.isCheck = false;
                    }
                }
                payTypeAdapter.type = 1;
                payTypeAdapter.notifyDataSetChanged();
            }
        });
        // The empty-state view doubles as a retry button for the selected gun.
        findViewById(R.id.re_no_data).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (num != null){
                    getUnpaidOrderPage(num.gunnum + "", true);
                }else {
                    ToastUtil.showShort("请选择枪号");
                }
            }
        });
        et_number.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs on every edit. For volume "10" and price "4.5", tv_mongey shows
            // getRmbMultiplyMoney("10","4.5") followed by " 元". With isShowTgCoupon set, it also
            // asks getGalnevexCertificates with an empty code for coupons that fit the new amount.
            @Override
            public void afterTextChanged(Editable s) {
                tv_tgcoupon.setText("");
                tv_tgcoupon1.setVisibility(View.GONE);
                tv_tgcoupon2.setVisibility(View.GONE);
                // An empty volume or an unknown price shows zero rather than calling the multiply
                // helper.
                if (TextUtils.isEmpty(s.toString())||TextUtils.isEmpty(price)){
                    tv_mongey.setText("0.00 元");
                    tv_oli_totalnum.setText("0");
                }else {
                    String rmbMultiplyMoney = CharacterOperationUtils.getRmbMultiplyMoney(s.toString(), price);
                    tv_mongey.setText(rmbMultiplyMoney + " 元");
                    tv_oli_totalnum.setText(s.toString());
                    if (isShowTgCoupon){
                        getGalnevexCertificates("", s.toString(),rmbMultiplyMoney);
                    }
                }
                // Douyin selections are reset only when poiId is set and the new text is
                // non-empty; clearing the field leaves them as they are. The reset also stops
                // tv_douyinje from keeping a discount that was validated for another amount.
                if (!TextUtils.isEmpty(poiId)&&!TextUtils.isEmpty(s.toString())){
                    tv_douyinje.setText("");
                    tv_douyinje.setTag(null);
                    douyinDataSelect.clear();
                    if (douyinDataAll!=null&&douyinDataAll.size()>0){
                        for (DouyinEntity entity :douyinDataAll){
                            entity.isChoose = false;
                        }
                        if (douyinAdapter!=null){
                            douyinAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        findViewById(R.id.ll_plate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runtime permissions exist only from Android M, so older versions open the camera
                // screen directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkAndRequestPermission();
                } else {
                    startHyperlpr3();
                }
            }
        });
        findViewById(R.id.tv_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens manual plate entry with request type 7; the result arrives in
                // onConfirmDialogButtonClick(boolean, String, int).
                new InputPlateDialog(ConfirmOrderActivity.this,verifyLicensePlatePhones, 7).showDialog(ConfirmOrderActivity.this);
            }
        });
        findViewById(R.id.re_unbind0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the unbind dialog with the member phone and the logistics name and code
                // from the last station load. Confirming reloads the station through
                // onUnbindConfirmDialogButtonClick.
                new UnbindPlateDialog(ConfirmOrderActivity.this, memberPhone,company,code, 8).showDialog(ConfirmOrderActivity.this);
            }
        });
    }

    /**
     * Requests only the storage and camera permissions not yet granted, under request code 1024.
     * onRequestPermissionsResult starts the camera only if every one was granted; when nothing is
     * missing it starts at once.
     */
    private void checkAndRequestPermission() {
        List<String> permissionList = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA);
        }
        if (permissionList.size() == 0) {
            startHyperlpr3();
        } else {
            String[] newPermissions = new String[permissionList.size()];
            permissionList.toArray(newPermissions);
            requestPermissions(newPermissions, 1024);
        }
    }

    /**
     * Opens CameraActivity for result 1007. onActivityResult reads its "plate" extra and sends it
     * to verifyLicensePlate.
     */
    private void startHyperlpr3() {
        startActivityForResult(new Intent(ConfirmOrderActivity.this, CameraActivity.class), 1007);
    }

    /**
     * Returns false on the first denied entry; an empty array yields true. Its caller has already
     * checked that the array is non-empty.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The parameter is tested only for null and emptiness, while the loop walks the field; every
     * caller passes the field itself. Checked orders with numbers "12.5" and "7.5" are summed by
     * getRmbAdd, and that sum times price becomes the amount.
     */
    private void calculateOliTotal(List<SassOrder> sassOrders) {
        List<String> sels = new ArrayList<>();
        if (sassOrders!=null&&sassOrders.size()>0){
            for (SassOrder sassOrder : this.sassOrders){
                if (sassOrder.isCheck()){
                    sels.add(sassOrder.getNumber());
                }
            }
            String rmbAdd = CharacterOperationUtils.getRmbAdd(sels);
            if (!TextUtils.isEmpty(rmbAdd)){
                tv_oli_totalnum.setText(rmbAdd);
                String rmbMultiplyMoney = CharacterOperationUtils.getRmbMultiplyMoney(rmbAdd, price);
                tv_mongey.setText(rmbMultiplyMoney + " 元");
                // The tag keeps the bare amount for validateDouyinCertificates, since the text
                // carries the " 元" suffix.
                tv_mongey.setTag(rmbMultiplyMoney);
                // A new volume invalidates any validated douyin discount, so the selection and the
                // displayed discount are cleared.
                tv_douyinje.setText("");
                tv_douyinje.setTag(null);
                douyinDataSelect.clear();
                if (douyinDataAll!=null&&douyinDataAll.size()>0){
                    for (DouyinEntity entity :douyinDataAll){
                        entity.isChoose = false;
                    }
                    if (douyinAdapter!=null){
                        douyinAdapter.notifyDataSetChanged();
                    }
                }
                tv_oli_totalnum.setText(rmbAdd+"");
            }else {
                tv_oli_totalnum.setText("0");
                tv_mongey.setText("0.00 元");
            }
        }else {
            tv_oli_totalnum.setText("0");
            tv_mongey.setText("0.00 元");
        }
    }

    private void initRecyclerView() {
        // Fuel types appear three per row. The evaluation and pay lists are vertical.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        siteFuelAdapter = new SiteFuelAdapter(mContext, mDataList);
        siteFuelAdapter.type = 1;
        recyclerView.setAdapter(siteFuelAdapter);

        //评价
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        recyclerViewEva.setLayoutManager(layoutManager1);
        editAdapter = new EvaluationEditAdapter(mContext, evaEntities);
        recyclerViewEva.setAdapter(editAdapter);

        //支付
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        recyclerPay.setLayoutManager(layoutManager2);
        payTypeAdapter = new PayTypeAdapter(mContext, mjpays);
        recyclerPay.setAdapter(payTypeAdapter);

        // Both grids are built over public list fields that are later cleared and refilled in
        // place, so notifyDataSetChanged alone refreshes them.
        adapter = new GunGirdAdapter(this, userCuurentGuns);
        gridView.setAdapter(adapter);

        oligasGridAdapter = new OligasGridAdapter(this, sassOrders);
        oligasGrid.setAdapter(oligasGridAdapter);
    }

    /**
     * fuelType is one of "LNG", "CNG" or "柴油", which creatOrder and validateDouyinCertificates map
     * to gastype "0", "1" or "2". gun defaults to "1" until a fuel entry supplies one. isFuel must
     * be true for an ll_no_sass commit.
     */
    private String fuelType = "";
    private String gun = "1";
    private boolean isFuel;
    private List<SiteInfoEntity.StationPrice> mDataList = new ArrayList<>();
    private List<StationwxRep.Mjpays> mjpays = new ArrayList<>();
    private List<SiteWorkerEvaEntity> evaEntities = new ArrayList<>();


    /**
     * Set by the first pay method at load, by the pay list or by the re_vip and re_balance rows.
     * creatOrder substitutes "GALNEVEX" when it is empty.
     */
    private String paymethod;//支付方式
    private String inviteCode;
    private String sname;
    private String company;
    private String memberPhone;
    private String code;
    /**
     * poiId is the station's douyinPoiId. When it is non-empty, douyin coupons are reset on volume
     * changes and attached to the order. unpaidOrderNo, when the station returns one, triggers the
     * pending-order dialog.
     */
    private String poiId;
    private String unpaidOrderNo;
    /**
     * The picker and its data list are used by selectCity. initCustomeCityData appends one entry
     * per station license to customCityData.
     */
    private CustomCityPicker customCityPicker = null;
    private List<CustomCityData> customCityData = new ArrayList<>();

    /**
     * These point at views in the most recently opened douyin dialog. showBottomDialog reassigns
     * them each time, and the getDouyinCertificates callbacks update whichever dialog is current.
     */
    private LinearLayout null_data;
    private XRecyclerView douyinRecyclerView;
    BottomDialog.Builder builder;
    BottomDialog bottomDialog;
    private DouyinAdapter douyinAdapter;
    /**
     * douyinDataAll accumulates every coupon fetched for the dialog and keeps its isChoose flags.
     * douyinDataSelect holds only the coupons that passed validateDouyinCertificates, and
     * creatOrder sends those as certificates.
     */
    private List<DouyinEntity> douyinDataAll = new ArrayList<>();
    private List<DouyinEntity> douyinDataSelect = new ArrayList<>();
    public List<StationwxRep.Stationgun> userCuurentGuns = new ArrayList<>();
    public List<SassOrder> sassOrders = new ArrayList<>();
    /**
     * The selected gun, or null when none is selected. In ll_sass mode creatOrder and
     * validateDouyinCertificates take gunnum and gastype from it, and the refresh handlers refuse
     * to run without it.
     */
    private StationwxRep.Stationgun num = null;
    /**
     * fromWeixin and weixinType decide how orderStationwx fills the gun list. With weixinType 3,
     * weixingunNum becomes the only, preselected gun.
     */
    private boolean fromWeixin = false;
    private String itemKey = "";
    private String identifier;
    private String swidParam;
    private String stationId;
    private boolean fromdouyin;
    private int zkflag;
    private String zkidentifier;
    private int weixinType;
    private int weixingunNum;
    /**
     * The last station response. Null until orderStationwx succeeds, so the commit checks test it
     * before reading logistics or membercompany.
     */
    StationwxRep stationwx;
    /**
     * Set from the station response. When true, the company-pay tab shows a toast instead of
     * switching, and orderStationwx forces personal mode.
     */
    private boolean isLogisiticsStationLimit = false;
    private final int LICESECODE = 666;

    /**
     * One handler for all the annotated views; the switch below dispatches on the clicked view's
     * id.
     */
    @OnClick({2131296370, 2131296626, 2131296565, 2131296984, 2131296371, 2131296985, 2131296627, 2131296566,
            2131297307, 2131297007, 2131297054, 2131296968, 2131297308, 2131296978, 2131297024, 2131297045})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_recharge:
            case R.id.iv_recharge0:
                startActivity(RechargeCardListActivity.class);
                break;
            case R.id.iv_5171:
            case R.id.iv_517:
                Bundle bundle = new Bundle();
                bundle.putString("identifier", identifier);
                startActivity(Site517Activity.class, bundle);
                break;
            // Validation is ordered so that the first unmet requirement shows its toast and
            // returns. Only a fully valid form reaches creatOrder.
            case R.id.btnCommit0:
            case R.id.btnCommit:
                if (findViewById(R.id.ll_sass).getVisibility()==View.VISIBLE){
                    // Applies when the member is company-paid (membercompany.usePrivateAct 0) and
                    // the personal tab has not been chosen. With verifyLicensePlate 1 a verified
                    // plate is required; otherwise a plate picked from the license list is
                    // required.
                    if (stationwx!=null&&stationwx.logistics!=null&&stationwx.membercompany!=null && stationwx.membercompany.usePrivateAct == 0 && usePrivateAct != 1) {
                        if (stationwx.logistics!=null&&stationwx.logistics.verifyLicensePlate==1){
                            if (TextUtils.isEmpty(plate.getText().toString())) {
                                ToastUtil.showShort("请扫描车牌或者手动收入");
                                return;
                            }
                        }else {
                            if (TextUtils.isEmpty(tv_licenseNum.getText().toString())) {
                                ToastUtil.showShort("请选择车牌");
                                return;
                            }
                        }
                    }
                    if (TextUtils.isEmpty(oligas_guns_text.getText().toString())){
                        ToastUtil.showShort("请选择枪号");
                        return;
                    }
                    // Zero means no unpaid order is checked, or the selected orders sum to
                    // nothing.
                    if (CharacterOperationUtils.getDoubleumber(tv_oli_totalnum.getText().toString()) == 0.0){
                        ToastUtil.showShort("请选择加注量");
                        return;
                    }

                }else {
                    // re_tip is visible only when the station returned no guns for the member's
                    // vehicle type.
                    if (re_tip.getVisibility() == View.VISIBLE) {
                        ToastUtil.showShort("默认车辆类型与站点燃品类型不一致，无法进行加气支付");
                        return;
                    }
                    if (stationwx!=null&&stationwx.logistics!=null&&stationwx.membercompany!=null && stationwx.membercompany.usePrivateAct == 0 && usePrivateAct != 1) {
                        if (stationwx.logistics!=null&&stationwx.logistics.verifyLicensePlate==1){
                            if (TextUtils.isEmpty(plate.getText().toString())) {
                                ToastUtil.showShort("请扫描车牌或者手动收入");
                                return;
                            }
                        }else {
                            if (TextUtils.isEmpty(tv_licenseNum.getText().toString())) {
                                ToastUtil.showShort("请选择车牌");
                                return;
                            }
                            String vnumservice = et_vnumservice.getText().toString();
                            if (re_vnumservice.getVisibility() == View.VISIBLE&& TextUtils.isEmpty(vnumservice)){
                                ToastUtil.showShort("请输入车辆里程数");
                                return;
                            }
                            // Mileage must lie between 0.01 and 20000000.00: "0" and "25000000"
                            // are rejected, "150000" is accepted.
                            if (re_vnumservice.getVisibility() == View.VISIBLE&&!TextUtils.isEmpty(vnumservice)&& (CharacterOperationUtils.getDoubleumber(vnumservice)<0.01||CharacterOperationUtils.getDoubleumber(vnumservice)>20000000.00)){
                                ToastUtil.showShort("请输入正确的车辆里程数");
                                return;
                            }
                        }

                    }
                    // Once the station has loaded, an empty fuel list means no gun matched, so the
                    // user is sent to change the vehicle type.
                    if(stationwx!=null&&mDataList.size()<=0){
                        ToastUtil.showShort("该站点无对应燃料类型,请前往个人中心修改对应车辆类型后重试!");
                        return;
                    }
                    if (!isFuel) {
                        ToastUtil.showShort("请选择油品");
                        return;
                    }
                    String number = et_number.getText().toString();
                    if (TextUtils.isEmpty(number)) {
                        ToastUtil.showShort("请输入加气重量");
                        return;
                    }
                    // Rejects volumes such as "0.005", which parse below 0.01.
                    if (!TextUtils.isEmpty(number)&&CharacterOperationUtils.getDoubleumber(number)<0.01) {
                        ToastUtil.showShort("请输入正确的加气量");
                        return;
                    }
                }
                creatOrder();
                break;
            case R.id.re_vip:
                // Static rows that set a fixed pay code and swap the selected icon. orderStationwx
                // hides both rows when the station offers no pay methods.
                paymethod = "MJQZC";
                iv_vip_select.setImageResource(R.mipmap.order_pay_s);
                iv_balance_select.setImageResource(R.mipmap.order_pay_n);
                break;
            case R.id.re_balance:
                paymethod = "GALNEVEX";
                iv_balance_select.setImageResource(R.mipmap.order_pay_s);
                iv_vip_select.setImageResource(R.mipmap.order_pay_n);
                break;
            case R.id.re_licenseNum:
                // Wraps each station license string in a CompanyCodes entry for the picker dialog;
                // with no licenses the dialog opens with an empty list. The chosen name comes back
                // through onConfirmDialogButtonClick(boolean, int, String).
                List<CompanyCodeReq.CompanyCodes> companyCodes = new ArrayList<>();
                if (stationwx!=null&&stationwx.license!=null&&stationwx.license.size()>0){
                    for (String str : stationwx.license){
                        CompanyCodeReq.CompanyCodes companyCode = new CompanyCodeReq.CompanyCodes();
                        companyCode.name = str;
                        companyCodes.add(companyCode);
                    }
                }
                new LicenseDialog(ConfirmOrderActivity.this,companyCodes, -1).showDialog(ConfirmOrderActivity.this::onConfirmDialogButtonClick);
                break;
            case R.id.re_companypay:
                if (isLogisiticsStationLimit){
                    ToastUtil.showShort("企业支付无法在该站点使用");
                    return;
                }
                // Company-paid members see the company block, or the plate-verification block
                // instead when verifyLicensePlate is 1. Affiliated members (usePrivateAct 1 on
                // membercompany) see only the company block.
                if (stationwx.logistics != null && stationwx.membercompany != null && stationwx.membercompany.usePrivateAct == 0) {
                    ll_company.setVisibility(View.VISIBLE);
                    if (stationwx.logistics!=null&&stationwx.logistics.verifyLicensePlate==1){
                        findViewById(R.id.ll_logistics_license_plate).setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_apply).setVisibility(View.VISIBLE);
                        ll_company.setVisibility(View.GONE);
                    }
                } else if (stationwx.logistics != null && stationwx.membercompany != null && stationwx.membercompany.usePrivateAct == 1) {
                    ll_company.setVisibility(View.VISIBLE);
                }
                // Company mode hides the coupon and pay section and turns off automatic tg coupon
                // lookup, so creatOrder attaches no tg coupons.
                usePrivateAct = 0;
                tv_companypay.setTextColor(getResources().getColor(R.color.color_f39));
                tv_personpay.setTextColor(getResources().getColor(R.color.color_33));
                findViewById(R.id.line_companypay).setVisibility(View.VISIBLE);
                findViewById(R.id.line_personpay).setVisibility(View.GONE);
                findViewById(R.id.ll_douyinAndpay).setVisibility(View.GONE);
                isShowTgCoupon = false;
                tv_guakao.setText("付款单位");
                break;
            case R.id.re_personpay:
                tv_guakao.setText("所属单位");
                findViewById(R.id.ll_company).setVisibility(View.GONE);
                findViewById(R.id.ll_logistics_license_plate).setVisibility(View.GONE);
                findViewById(R.id.tv_apply).setVisibility(View.GONE);
                // Personal mode marks the order with usePrivateAct "1" in creatOrder, skips all
                // company license fields and enables coupons again.
                usePrivateAct = 1;
                tv_companypay.setTextColor(getResources().getColor(R.color.color_33));
                tv_personpay.setTextColor(getResources().getColor(R.color.color_f39));
                findViewById(R.id.line_companypay).setVisibility(View.GONE);
                findViewById(R.id.line_personpay).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_douyinAndpay).setVisibility(View.VISIBLE);
                isShowTgCoupon = true;
                break;
            case R.id.re_doCardActive0:
            case R.id.re_doCardActive:
                startActivity(MyChargeListActivity.class);
                break;

            case R.id.re_tgcoupon:
                // Both coupon dialogs need a known volume first, because the coupons are priced
                // against the current amount.
                if (findViewById(R.id.ll_sass).getVisibility()==View.VISIBLE){
                    if (TextUtils.isEmpty(oligas_guns_text.getText().toString())){
                        ToastUtil.showShort("请选择枪号");
                        return;
                    }
                    if (CharacterOperationUtils.getDoubleumber(tv_oli_totalnum.getText().toString()) == 0.0){
                        ToastUtil.showShort("请选择加注量");
                        return;
                    }
                }else {
                    String number = et_number.getText().toString();
                    if (TextUtils.isEmpty(number)) {
                        ToastUtil.showShort("请输入加气重量");
                        return;
                    }
                }
                showTgBottomDialog();
                break;

            case  R.id.tv_douyin:
                if (findViewById(R.id.ll_sass).getVisibility()==View.VISIBLE){
                    if (TextUtils.isEmpty(oligas_guns_text.getText().toString())){
                        ToastUtil.showShort("请选择枪号");
                        return;
                    }
                    if (CharacterOperationUtils.getDoubleumber(tv_oli_totalnum.getText().toString()) == 0.0){
                        ToastUtil.showShort("请选择加注量");
                        return;
                    }
                }else {
                    String number = et_number.getText().toString();
                    if (TextUtils.isEmpty(number)) {
                        ToastUtil.showShort("请输入加气重量");
                        return;
                    }
                }
                showBottomDialog();
                break;
            default:
                break;
        }
    }
    BottomDialog bottomTgDialog;
    BottomDialog.Builder tGbuilder;
    private XRecyclerView tgRecyclerView;
    private TgAdapter tgAdapter;
    private List<GroupBuyEntity> tGDataAll = new ArrayList<>();
    private List<GroupBuyEntity> tGDataSelect = new ArrayList<>();
    /**
     * Every call inflates a new dialog and adapter over the same douyinDataAll, so coupons fetched
     * and ticked earlier are shown again when it reopens.
     */
    private void showBottomDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_douyin_ticket, null);
        builder = new BottomDialog.Builder(ConfirmOrderActivity.this);
        builder.setContentView(inflate);
        bottomDialog = builder.create();
        RelativeLayout re_back = inflate.findViewById(R.id.re_back);
        RelativeLayout scan = inflate.findViewById(R.id.re_scan);
        TextView title_right = inflate.findViewById(R.id.title_right);
        null_data = inflate.findViewById(R.id.null_data);
        etSearch = inflate.findViewById(R.id.et_search);
        douyinRecyclerView = inflate.findViewById(R.id.recyclerView);
        LinearLayoutManager mmLayoutManager = new LinearLayoutManager(this);
        douyinRecyclerView.setLayoutManager(mmLayoutManager);
        douyinAdapter = new DouyinAdapter(this, douyinDataAll);
        douyinRecyclerView.setAdapter(douyinAdapter);
        douyinAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Multi-select: each tap flips only the tapped coupon's isChoose flag.
                douyinDataAll.get(position).isChoose = !douyinDataAll.get(position).isChoose;
                List<DouyinEntity> douyinEntities = new ArrayList<>();
                douyinEntities.add(douyinDataAll.get(position));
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
        title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm clears douyinDataSelect before validating. A failed validation therefore
                // leaves no douyin coupon on the order, while a successful one rebuilds the
                // selection from the ticked coupons. With nothing ticked the discount text is
                // cleared and the dialog closes.
                List<String> douyinmonge = new ArrayList<>();
                if (douyinDataAll!=null&&douyinDataAll.size()>0){
                    douyinDataSelect.clear();
                    List<DouyinEntity> douyinEntities = new ArrayList<>();
                    for (DouyinEntity entity : douyinDataAll){
                        if (entity.isChoose){
                            douyinEntities.add(entity);
                            douyinmonge.add(entity.payAmount);
                        }
                    }
                    if (douyinmonge.size()==0){
                        tv_douyinje.setText("");
                        bottomDialog.dismiss();
                    }else {
                        validateDouyinCertificates(douyinEntities);
                    }
                }else {
                    // With no coupons fetched at all the discount line is hidden and the dialog
                    // stays open.
                    tv_douyinje.setVisibility(View.GONE);

                }

            }
        });
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selfPermission = ContextCompat.checkSelfPermission(ConfirmOrderActivity.this, Manifest.permission.CAMERA);
                // Clearing isTg routes the scan result in onActivityResult to
                // getDouyinCertificates. A missing camera permission is requested under code 103,
                // and onRequestPermissionsResult resumes the scan.
                isTg = false;
                if (selfPermission != 0) {
                    ActivityCompat.requestPermissions(ConfirmOrderActivity.this, BindInviterActivity.PERMISSIONS_STORAGE_CAMERA, 103);
                } else {
                    ScanUtil.startScan(ConfirmOrderActivity.this, 105, new HmsScanAnalyzerOptions.Creator().create());
                }
            }
        });
        inflate.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String couponCode = etSearch.getText().toString();
                if (TextUtils.isEmpty(couponCode)){
                    ToastUtil.showShort("请输入抖音券码");
                    return;
                }
                // Manual input goes in the code argument, whereas a scanned value goes in the
                // first argument, which becomes the request's url.
                getDouyinCertificates("",couponCode);
            }
        });
    }
    /**
     * Reuses the douyin dialog layout with a retitled header and hint. The tg list is rebuilt from
     * the server on each lookup, unlike the accumulated douyin list.
     */
    private void showTgBottomDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_douyin_ticket, null);
        tGbuilder = new BottomDialog.Builder(ConfirmOrderActivity.this);
        tGbuilder.setContentView(inflate);
        bottomTgDialog = tGbuilder.create();
        RelativeLayout re_back = inflate.findViewById(R.id.re_back);
        RelativeLayout scan = inflate.findViewById(R.id.re_scan);
        TextView title_right = inflate.findViewById(R.id.title_right);
        tgetSearch = inflate.findViewById(R.id.et_search);
        TextView title_bar_center_text = inflate.findViewById(R.id.title_bar_center_text);
        title_bar_center_text.setText("团购券");
        tgetSearch.setHint("请输入团购券");
        tg_null_data = inflate.findViewById(R.id.null_data);
        tgRecyclerView = inflate.findViewById(R.id.recyclerView);
        LinearLayoutManager mmLayoutManager = new LinearLayoutManager(this);
        tgRecyclerView.setLayoutManager(mmLayoutManager);
        tgAdapter = new TgAdapter(this, tGDataAll);
        tgRecyclerView.setAdapter(tgAdapter);
        tgAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                    // Single-select among coupons whose useableState is 1: the tapped coupon
                    // toggles, and every coupon with a different couponNo is unchecked. Other
                    // coupons ignore taps.
                    if (tGDataAll.get(position).useableState == 1) {
                        tGDataAll.get(position).isChoose = !tGDataAll.get(position).isChoose;
                        for (GroupBuyEntity entity1 : tGDataAll){
                            if (!tGDataAll.get(position).couponNo.equals( entity1.couponNo)){
                                entity1.isChoose = false;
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
        title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds tGDataSelect from the ticked coupons and shows the sum of their
                // couponFee. With one coupon of fee "5" the text and tag become getRmbAdd(["5"]).
                // With none ticked the display is cleared and the dialog closes.
                List<String> douyinmonge = new ArrayList<>();
                if (tGDataAll!=null&&tGDataAll.size()>0){
                    tGDataSelect.clear();
                    for (GroupBuyEntity entity : tGDataAll){
                        if (entity.isChoose){
                            tGDataSelect.add(entity);
                            douyinmonge.add(entity.couponFee);
                        }
                    }
                    if (douyinmonge.size()==0){
                        tv_tgcoupon.setText("");
                        tv_tgcoupon1.setVisibility(View.GONE);
                        tv_tgcoupon2.setVisibility(View.GONE);
                        bottomTgDialog.dismiss();
                    }else {
                        String rmbAdd = CharacterOperationUtils.getRmbAdd(douyinmonge);
                        tv_tgcoupon.setText(rmbAdd);
                        tv_tgcoupon.setTag(rmbAdd);
                        bottomTgDialog.dismiss();
                        tv_tgcoupon.setVisibility(View.VISIBLE);
                        tv_tgcoupon1.setVisibility(View.VISIBLE);
                        tv_tgcoupon2.setVisibility(View.VISIBLE);
                    }
                }else {
                    tv_tgcoupon.setText("");
                    tv_tgcoupon1.setVisibility(View.GONE);
                    tv_tgcoupon2.setVisibility(View.GONE);

                }

            }
        });
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selfPermission = ContextCompat.checkSelfPermission(ConfirmOrderActivity.this, Manifest.permission.CAMERA);
                if (selfPermission != 0) {
                    // Setting isTg routes the scanned value to getGalnevexCertificates in
                    // onActivityResult.
                    isTg = true;
                    ActivityCompat.requestPermissions(ConfirmOrderActivity.this, BindInviterActivity.PERMISSIONS_STORAGE_CAMERA, 103);
                } else {
                    isTg = true;
                    ScanUtil.startScan(ConfirmOrderActivity.this, 105, new HmsScanAnalyzerOptions.Creator().create());
                }
            }
        });
        inflate.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String couponCode = tgetSearch.getText().toString();
                // The volume comes from the sass total or from et_number, depending on the visible
                // mode. Without a volume or a price the search silently does nothing. The input is
                // cleared right after the request is sent.
                String volume = findViewById(R.id.ll_sass).getVisibility()==View.VISIBLE ? tv_oli_totalnum.getText().toString() : et_number.getText().toString();
                if (TextUtils.isEmpty(volume)||TextUtils.isEmpty(price)){
                    return;
                }
                String s = CharacterOperationUtils.getRmbMultiplyMoney(volume, price);
                getGalnevexCertificates(couponCode,  volume, s);
                tgetSearch.setText("");
            }
        });
    }
    /**
     * Every network call in this class casts createRequestData to OrderDao, which depends on this
     * factory returning one.
     */
    @Override
    public BaseRequestDao onCreateRequestData() {
        return new OrderDao();
    }

    /**
     * usePrivateAct is 0 for company payment and 1 for personal payment, and is sent only when it
     * is 1. isShowTgCoupon turns the automatic coupon lookup on volume change, and tg coupons in
     * creatOrder, on or off.
     */
    private int usePrivateAct = 0;
    private boolean isShowTgCoupon = true;

    EditText tgetSearch;
    private LinearLayout tg_null_data;

    /**
     * 加载网络数据
     */
    private void orderStationwx() {
        // Runs at start, after a LoginModeEvent and after an unbind is confirmed, so the success
        // path resets the views it controls before applying the response.
        SiteRequest request = new SiteRequest();
        request.identifier = identifier;
        ((OrderDao) createRequestData).orderStationwx(this, true, request, new RxNetCallback<StationwxRep>() {
            @Override
            public void onSuccess(StationwxRep stationwxRep) {
                stationwx = stationwxRep;
                if (stationwx != null) {
                    LogUtils.e("dbg", "stationwxRep.isLogisiticsStationLimit:" + stationwxRep.isLogisiticsStationLimit);
                    isLogisiticsStationLimit = stationwxRep.isLogisiticsStationLimit;
                    poiId = stationwx.gzstation.douyinPoiId;
                    // unpaidOrderNo and the zk values are overwritten on every load; the zk values
                    // drive the ll_sass mode and getUnpaidOrderPage's stationId.
                    unpaidOrderNo = stationwx.unpaidOrderNo;
                    zkidentifier = stationwx.gzstation.zkidentifier;
                    zkflag = stationwx.gzstation.zkflag;
                    userCuurentGuns.clear();
                    // Gun source. A normal launch uses every station gun. A weixin launch with
                    // type 2 does the same. Type 3 builds one gun from weixingunNum, preselects it
                    // and loads its orders at once. Any other weixin type leaves the gun list
                    // empty and keeps the mode chosen in initData.
                    if (fromWeixin){
                        if (weixinType == 2||weixinType == 3){
                            if (stationwx.gzstation!=null&&stationwx.gzstation.zkflag==1&&!TextUtils.isEmpty(stationwx.gzstation.zkidentifier)){
                                findViewById(R.id.ll_sass).setVisibility(View.VISIBLE);
                                findViewById(R.id.ll_no_sass).setVisibility(View.GONE);
                            }else {
                                findViewById(R.id.ll_sass).setVisibility(View.GONE);
                                findViewById(R.id.ll_no_sass).setVisibility(View.VISIBLE);
                            }
                            if (weixinType == 2){
                                userCuurentGuns.addAll(stationwxRep.gzstationgun);
                            }else if (weixinType == 3){
                                StationwxRep.Stationgun stationgun = new StationwxRep.Stationgun();
                                stationgun.gunnum = weixingunNum;
                                stationgun.select = 1;
                                adapter.gun = weixingunNum;
                                num = stationgun;
                                userCuurentGuns.add(stationgun);
                                oligas_guns_text.setText(num.gunnum + " 号枪");
                                getUnpaidOrderPage(weixingunNum + "",false);
                            }
                        }
                    }else {
                        userCuurentGuns.addAll(stationwxRep.gzstationgun);
                        if (stationwx.gzstation!=null&&stationwx.gzstation.zkflag==1&&!TextUtils.isEmpty(stationwx.gzstation.zkidentifier)){
                            findViewById(R.id.ll_sass).setVisibility(View.VISIBLE);
                            findViewById(R.id.ll_no_sass).setVisibility(View.GONE);
                        }else {
                            findViewById(R.id.ll_sass).setVisibility(View.GONE);
                            findViewById(R.id.ll_no_sass).setVisibility(View.VISIBLE);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // joint_flag together with a non-empty worker list shows the evaluation bar
                    // (ll_bottom); otherwise the plain bar (ll_bottom0) is used.
                    if (stationwxRep.joint_flag) {

                        if (stationwxRep.mStationWorkers != null && stationwxRep.mStationWorkers.size() > 0) {
                            ll_bottom0.setVisibility(View.GONE);
                            ll_bottom.setVisibility(View.VISIBLE);
                            List<SiteWorkerEvaEntity> siteWorkerEvaEntities = new ArrayList<>();
                            int tag = 0;
                            // Each worker gets its own EvaEntity list built from stationLabel,
                            // with newlines removed. With two workers and labels A and B, worker 0
                            // gets ids 0 and 1 with tag 0, and worker 1 gets ids 0 and 1 with tag
                            // 1.
                            for (SiteWorkerEvaEntity entity : stationwxRep.mStationWorkers) {
                                if (stationwxRep.stationLabel!=null){
                                    List<EvaEntity> evaEntities = new ArrayList<>();
                                    for (int i = 0; i < stationwxRep.stationLabel.size(); i++) {
                                        EvaEntity eval = new EvaEntity();
                                        eval.evaname = stationwxRep.stationLabel.get(i);
                                        if (!TextUtils.isEmpty(eval.evaname)&&eval.evaname.contains("\n")){
                                            LogUtils.e("evaname:" + eval.evaname);
                                            eval.evaname = eval.evaname.replace("\n","");
                                        }
                                        eval.id = i;
                                        eval.tag = tag;
                                        evaEntities.add(eval);
                                    }
                                    entity.tag = tag;
                                    tag++;
                                    entity.editEvas = evaEntities;
                                }
                                siteWorkerEvaEntities.add(entity);
                            }
                            if (siteWorkerEvaEntities.size() > 0) {
                                re_eva.setVisibility(View.VISIBLE);
                            } else {
                                re_eva.setVisibility(View.GONE);
                            }
                            editAdapter.setData(siteWorkerEvaEntities);
                            ll_bottom.setVisibility(View.VISIBLE);

                        } else {
                            re_eva.setVisibility(View.GONE);
                            ll_bottom.setVisibility(View.GONE);
                            ll_bottom0.setVisibility(View.VISIBLE);
                        }
                    } else {
                        re_eva.setVisibility(View.GONE);
                        ll_bottom.setVisibility(View.GONE);
                        ll_bottom0.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(stationwx.act_desc)) {
                        ll_coupon.setVisibility(View.VISIBLE);
                        tv_activity.setText(stationwx.act_desc);
                    }
                    if (stationwx.gzstation != null) {
                        titleBar.setCenterText(stationwx.gzstation.sname);
                    }
                    // Restores the default hidden state of the company, pay and plate blocks
                    // before the membership branches below show the ones that apply.
                    ll_company.setVisibility(View.GONE);
                    findViewById(R.id.llpay).setVisibility(View.GONE);
                    findViewById(R.id.re_unit).setVisibility(View.GONE);
                    findViewById(R.id.ll_logistics_license_plate).setVisibility(View.GONE);
                    findViewById(R.id.tv_guakao).setVisibility(View.GONE);
                    re_licenseNum.setVisibility(View.VISIBLE);
                    if (stationwx.logistics != null) {
                        code = stationwx.logistics.code;
                        company = stationwx.logistics.name;
                    }
                    memberPhone = stationwx.memberPhone;

                    //支付方式列表
                    if (stationwx.mjpays!=null&&stationwx.mjpays.size()>0){
                        findViewById(R.id.ll_douyinAndpay).setVisibility(View.VISIBLE);
                        // The first pay method starts selected and becomes paymethod, so a commit
                        // without touching the list still carries a code.
                        stationwx.mjpays.get(0).isCheck = true;
                        paymethod = stationwx.mjpays.get(0).code;
                        payTypeAdapter.type = 0;
                        payTypeAdapter.setData(stationwx.mjpays);
                    }else {
                        re_vip.setVisibility(View.GONE);
                        re_balance.setVisibility(View.GONE);
                        findViewById(R.id.ll_douyinAndpay).setVisibility(View.GONE);
                    }

                    // Company-paid member. Coupons are hidden, the company, pay and unit blocks
                    // are shown, and license choices are loaded for the picker. vnumservice 1 adds
                    // the mileage field, and verifyLicensePlate 1 swaps the license list for plate
                    // scanning.
                    if (stationwx.logistics != null && stationwx.membercompany != null && stationwx.membercompany.usePrivateAct == 0) {
                        ll_coupon.setVisibility(View.GONE);
                        findViewById(R.id.ll_douyinAndpay).setVisibility(View.GONE);
                        isShowTgCoupon = false;
                        tv_guakao.setText("付款单位");
                        ll_company.setVisibility(View.VISIBLE);
                        findViewById(R.id.llpay).setVisibility(View.VISIBLE);
                        findViewById(R.id.re_unit).setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_guakao).setVisibility(View.VISIBLE);
                        initCustomeCityData();
                        if (!TextUtils.isEmpty(stationwx.logistics.name)) {
                            tv_company.setText(stationwx.logistics.name);
                        }
                        if (stationwx.logistics.vnumservice == 1){
                            re_vnumservice.setVisibility(View.VISIBLE);
                        }
                        if (stationwx.logistics!=null&&stationwx.logistics.verifyLicensePlate==1){
                            verifyLicensePlatePhones = stationwx.logistics.verifyLicensePlatePhones;
                            findViewById(R.id.ll_logistics_license_plate).setVisibility(View.VISIBLE);
                            findViewById(R.id.tv_apply).setVisibility(View.VISIBLE);
                            ll_company.setVisibility(View.GONE);
                        }

                        // A station limit overrides company mode with the same view and flag
                        // changes as tapping the personal tab.
                        if (isLogisiticsStationLimit){
                            findViewById(R.id.ll_company).setVisibility(View.GONE);
                            findViewById(R.id.ll_logistics_license_plate).setVisibility(View.GONE);
                            findViewById(R.id.tv_apply).setVisibility(View.GONE);
                            usePrivateAct = 1;
                            tv_companypay.setTextColor(getResources().getColor(R.color.color_33));
                            tv_personpay.setTextColor(getResources().getColor(R.color.color_f39));
                            findViewById(R.id.line_companypay).setVisibility(View.GONE);
                            findViewById(R.id.line_personpay).setVisibility(View.VISIBLE);
                            findViewById(R.id.ll_douyinAndpay).setVisibility(View.VISIBLE);
                            isShowTgCoupon = true;
                        }

                    } else if (stationwx.logistics != null && stationwx.membercompany != null && stationwx.membercompany.usePrivateAct == 1) {
                        findViewById(R.id.ll_douyinAndpay).setVisibility(View.GONE);
                        isShowTgCoupon = false;
                        tv_guakao.setText("挂靠单位");
                        if (!TextUtils.isEmpty(stationwx.logistics.name)) {
                            tv_company.setText(stationwx.logistics.name);
                        }
                        ll_company.setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_guakao).setVisibility(View.VISIBLE);
                        findViewById(R.id.re_unit).setVisibility(View.VISIBLE);
                        re_licenseNum.setVisibility(View.GONE);
                    }

                    if (stationwx.recharge_card_flag) {
                        findViewById(R.id.iv_recharge0).setVisibility(View.VISIBLE);
                        findViewById(R.id.iv_recharge).setVisibility(View.VISIBLE);
                    }
                    if (stationwx.card_flag) {
                        re_doCardActive.setVisibility(View.VISIBLE);
                        findViewById(R.id.re_doCardActive0).setVisibility(View.VISIBLE);
                    }
                    if (stationwx.wyq_flag) {
                        findViewById(R.id.iv_517).setVisibility(View.VISIBLE);
                        findViewById(R.id.iv_5171).setVisibility(View.VISIBLE);
                    }

                    // Builds one fuel entry per distinct gastype, in first-seen order. Guns (1,
                    // type 1), (2, type 0) and (3, type 1) give [LNG gun "2", CNG gun "1"]: LNG is
                    // always inserted at the front, CNG and diesel are appended, and other gastype
                    // values add nothing.
                    if (stationwxRep.gzstationgun != null && stationwxRep.gzstationgun.size() > 0) {
                        mDataList.clear();
                        isFuel = true;
                        List<Integer> li = new ArrayList<>();
                        for (StationwxRep.Stationgun type1 : stationwxRep.gzstationgun) {
                            li.add(type1.gastype);
                        }
                        Set<Integer> set = new LinkedHashSet<>(li);
                        for (Integer integer : set) {
                            for (StationwxRep.Stationgun gunnum : stationwxRep.gzstationgun) {
                                if (integer == gunnum.gastype) {
                                    SiteInfoEntity.StationPrice stationPrice = new SiteInfoEntity.StationPrice();
                                    stationPrice.gun = gunnum.gunnum + "";
                                    if (gunnum.gastype == 0) {
                                        stationPrice.itemName = "LNG";
                                        stationPrice.itemKey = gunnum.gastype + "";
                                        mDataList.add(0, stationPrice);
                                        break;
                                    } else if (gunnum.gastype == 1) {
                                        stationPrice.itemName = "CNG";
                                        stationPrice.itemKey = gunnum.gastype + "";
                                        mDataList.add(stationPrice);
                                        break;
                                    } else if (gunnum.gastype == 2) {
                                        mDataList.add(stationPrice);
                                        stationPrice.itemKey = gunnum.gastype + "";
                                        stationPrice.itemName = "柴油";
                                        break;
                                    }
                                }
                            }
                        }
                        // The first entry is preselected, so a single-fuel station needs no tap
                        // before commit.
                        if (!mDataList.isEmpty()) {
                            mDataList.get(0).isChoose = true;
                            fuelType = mDataList.get(0).itemName;
                            gun = mDataList.get(0).gun;
                            itemKey = mDataList.get(0).itemKey;
                        }
                        if (stationwx.stationPrices!=null&&stationwx.stationPrices!=null){
                            if (stationwx.stationPrices!=null){
                                for (StationwxRep.StationPrices entity1 : stationwx.stationPrices){
                                    if (itemKey.equals(entity1.itemKey)){
                                        price = entity1.mjPrice;
                                        break;
                                    }
                                }
                            }
                        }
                        // Re-derives the amount with the newly loaded price. Re-setting
                        // et_number's own text fires its TextWatcher.
                        if (findViewById(R.id.ll_sass).getVisibility()==View.VISIBLE){
                            calculateOliTotal(sassOrders);
                        }else {
                            if (!TextUtils.isEmpty(et_number.getText().toString())){
                                et_number.setText(et_number.getText().toString());
                            }
                        }
                        // The fuel chooser is hidden when there is only one type to pick.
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
                    if (stationwxRep.gzstationgun != null && stationwxRep.gzstationgun.size() == 0) {
                        re_tip.setVisibility(View.VISIBLE);
                    }
                    // The douyin and pay section is shown only for stations with a poiId and only
                    // when the member has no logistics company.
                    if (!TextUtils.isEmpty(poiId) && stationwx.logistics == null) {
                        findViewById(R.id.ll_douyinAndpay).setVisibility(View.VISIBLE);
                    }
                    // A pending unpaid order is offered for payment; confirming opens
                    // PayOrderActivity with the order number and the current unit.
                    if (!TextUtils.isEmpty(unpaidOrderNo)) {
                        Utils.showDialog(ConfirmOrderActivity.this, "温馨提示", "您有一笔待支付订单", "确定", null, new OnCusDialogInterface() {
                            @Override
                            public void onConfirmClick() {
                                Bundle bundle = new Bundle();
                                bundle.putString("unpaidOrderNo", unpaidOrderNo);
                                bundle.putString("type", "order");
                                bundle.putString("poiId", poiId);
                                bundle.putString("unit", StringUtils.getUnit(fuelType));
                                startActivity(PayOrderActivity.class, bundle);
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // Only messages are shown on error; onFail shows nothing, and the screen keeps
                // whatever state it had.
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }
            }

            @Override
            public void onFail(String failMsg, String errCode) {

            }
        });
    }


    /**
     * 创建订单
     */
    private void creatOrder() {
        // Reset on each submit; it becomes true when tg or douyin coupons are attached, and
        // PayOrderActivity receives it as "fromdouyin".
        fromdouyin = false;
        OrderRequest request = new OrderRequest();
        // In ll_sass mode the gun, gas type and volume come from num and the checked orders, whose
        // ids are sent as oids. Otherwise they come from gun, fuelType and et_number.
        if (findViewById(R.id.ll_sass).getVisibility()==View.VISIBLE){
            request.gasnum = num.gunnum + "";
            request.gastype= num.gastype + "";
            List<Long> longList = new ArrayList<>();
            if (sassOrders!=null){
                for (SassOrder sassOrder : sassOrders){
                    if (sassOrder.isCheck()){
                        longList.add(sassOrder.getId());
                    }
                }
            }
            request.oids = longList;
            request.gasvolume = tv_oli_totalnum.getText().toString();

        }else {
            request.gasnum = gun;
            if ("LNG".equals(fuelType)) {
                request.gastype = "0";
            } else if ("CNG".equals(fuelType)) {
                request.gastype = "1";
            } else if ("柴油".equals(fuelType)) {
                request.gastype = "2";
            }
            request.gasvolume = et_number.getText().toString();
        }
        // gaspaytype "0" and source "2" are fixed for every order created here.
        request.gaspaytype = "0";
        request.source = "2";
        if (usePrivateAct==1){
            request.usePrivateAct = usePrivateAct+"";
        }
        // Same company-paid condition as the commit checks. The license comes from the verified
        // plate, or from tv_licenseNum only if it is not the placeholder and the company block is
        // visible.
        if (stationwx != null && stationwx.logistics != null && stationwx.membercompany != null && stationwx.membercompany.usePrivateAct == 0 && usePrivateAct != 1){
            if (stationwx.logistics!=null&&stationwx.logistics.verifyLicensePlate==1){
                request.license = plate.getText().toString();
            }else {
                if (!"请选择车牌".equals(tv_licenseNum.getText().toString())&&ll_company.getVisibility() == View.VISIBLE){
                    request.license = tv_licenseNum.getText().toString();
                }
                if (!TextUtils.isEmpty(et_vnumservice.getText().toString()) && ll_company.getVisibility() == View.VISIBLE){
                    request.vehiclenum = et_vnumservice.getText().toString();
                }
            }

        }
        // tg coupons are sent only in personal mode, where isShowTgCoupon is true.
        if (isShowTgCoupon){
            if ((tGDataSelect!=null&&tGDataSelect.size()>0)){
                request.mjCertificates = tGDataSelect;
                fromdouyin = true;
            }
        }

        if (!TextUtils.isEmpty(inviteCode)) {
            request.inviteCode = inviteCode;
        }
        // Without an explicit choice the order falls back to the GALNEVEX balance method.
        request.paymethod = TextUtils.isEmpty(paymethod) ? "GALNEVEX" : paymethod;
        request.identifier = identifier;
        // score comes from the first worker with a score above 0. evaluates come from the first
        // worker that has labels, and swId is set only when at least one of that worker's labels
        // is chosen.
        if (editAdapter.getmDataList() != null) {
            for (SiteWorkerEvaEntity workerEvaEntity : editAdapter.getmDataList()) {
                if (CharacterOperationUtils.geIntNumber(workerEvaEntity.score) > 0) {
                    request.score = CharacterOperationUtils.geIntNumber(workerEvaEntity.score) + "";
                    break;
                }
            }

            for (SiteWorkerEvaEntity entity : editAdapter.getmDataList()) {
                if (entity.editEvas != null && entity.editEvas.size() > 0) {
                    List<String> evaluates = new ArrayList<>();
                    for (EvaEntity evaEntity : entity.editEvas) {
                        if (evaEntity.isChoose) {
                            evaluates.add(evaEntity.evaname);
                        }
                    }
                    request.evaluates = evaluates;
                    if (evaluates.size() > 0) {
                        request.swId = entity.id;
                    }
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(poiId)) {
            if (douyinDataSelect != null && douyinDataSelect.size() > 0) {
                request.certificates = douyinDataSelect;
                fromdouyin = true;
            }
        }
        ((OrderDao) createRequestData).creatOrder(this, true, request, "提交中",new RxNetCallback<OrderEntity>() {
            // After an order that used douyin coupons, the selection, amounts and volume are reset
            // so the same coupons are not sent again if the user comes back.
            @Override
            public void onSuccess(OrderEntity entity) {
                if (!TextUtils.isEmpty(poiId)){
                    if (douyinDataSelect!=null&&douyinDataSelect.size()>0){
                        douyinDataSelect.clear();
                        tv_mongey.setText("0.00 元");
                        tv_douyinje.setText("");
                        if (findViewById(R.id.ll_sass).getVisibility()==View.VISIBLE){

                            if (sassOrders!=null){
                                for (SassOrder sassOrder1 : sassOrders){
                                    sassOrder1.setCheck(false);
                                }
                            }
                            oligasGridAdapter.notifyDataSetChanged();
                            calculateOliTotal(sassOrders);

                        }else {
                            et_number.setText("");
                        }
                    }

                }
                // PayOrderActivity receives the order identity, the pay type and channel, the
                // unit, coupon details and, in company mode, the company name and license text.
                if (entity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", entity.orderNo);
                    bundle.putInt("payType", entity.payType);
                    bundle.putString("type", "order");
                    bundle.putString("unit", tv_kg.getText().toString());
                    bundle.putString("orderId", entity.orderid);
                    bundle.putString("poiId", poiId);
                    bundle.putString("unpaidOrderNo", unpaidOrderNo);
                    bundle.putBoolean("fromdouyin",fromdouyin);
                    bundle.putString("douyinmoney",tv_douyinje.getTag()==null?"0":tv_douyinje.getTag().toString());
                    bundle.putInt("payChannel", entity.payChannel);
                    if (ll_company.getVisibility() == View.VISIBLE) {
                        bundle.putString("company", tv_company.getText().toString());
                        bundle.putString("license", tv_licenseNum.getText().toString());
                    }
                    startActivity(PayOrderActivity.class, bundle);

                }
            }

            @Override
            public void onError(ApiException e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }
            }

            @Override
            public void onFail(String failMsg, String errCode) {
                if (!TextUtils.isEmpty(failMsg)) {
                    ToastUtil.showShort(failMsg);
                }
            }
        });
    }

    /**
     * A completed payment closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(PaySuccessEvent event) {
        finish();
    }

    /**
     * A login mode change reloads the station, since membership and pay options depend on the
     * account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(LoginModeEvent event) {
        orderStationwx();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initData, so no event reaches this activity once it is
        // destroyed.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_confirm_order;
    }

    /**
     * Shows a one-wheel picker (WheelType.PRO) over customCityData. A confirmed pick writes the
     * province entry's name into tv_licenseNum; a callback with any null level is ignored.
     */
    private void selectCity() {
        CustomConfig customConfig = new CustomConfig.Builder().build();
        customConfig.setProvinceCyclic(false);
        customConfig.setCityDataList(customCityData);
        customConfig.mWheelType = CustomConfig.WheelType.PRO;
        customConfig.setTitle("请选择车牌");
        customConfig.setCityCyclic(false);
        customConfig.setDistrictCyclic(false);
        customConfig.setCancelTextColorStr("#F39800");
        customConfig.setConfirmTextColorStr("#F39800");
        customConfig.setVisibleItems(7);
        customCityPicker.setCustomConfig(customConfig);
        customCityPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            @Override
            public void onSelected(CustomCityData province, CustomCityData city, CustomCityData area) {
                if (province == null || city == null || area == null) {
                    return;
                }
                LogUtils.e("dbg", "province：" + province.getName() + "    " + province.getId() + "\ncity：" + city.getName() + "    " + city.getId() + "\narea：" + area.getName() + "    " + area.getId() + "\n");
                tv_licenseNum.setText(province.getName());
            }
        });
        customCityPicker.showCityPicker();
    }

    private void initCustomeCityData() {
        try {
            // Adds one picker entry per station license, with its index as the id, and shows the
            // first license as the default plate.
            if (stationwx != null && stationwx.license!=null&&stationwx.license.size()>0) {
                for (int i = 0; i < stationwx.license.size(); i++) {
                    CustomCityData data = new CustomCityData(i + "", stationwx.license.get(i));
                    customCityData.add(data);
                }
                tv_licenseNum.setText(stationwx.license.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirming with a non-empty string replaces the shown plate; a cancel or an empty string
     * keeps the current one.
     */
    @Override
    public void onConfirmDialogButtonClick(boolean isConfirm, int type, String str) {
        if (isConfirm) {
            if (!TextUtils.isEmpty(str)) {
                tv_licenseNum.setText(str);
            }
        }
    }
    /**
     * 按枪号查询未支付订单
     * @param gun 枪号
     */
    private void getUnpaidOrderPage(String gun, boolean show) {
        // Loads every unpaid order for a gun in one page of up to 10000 records, scoped to the
        // station's zkidentifier. show is passed to OrderDao with the request.
        SassOrderRequest req = new SassOrderRequest();
        req.setGun(gun);
        req.setPage(1);
        req.setSize(10000);
        req.setStationId(zkidentifier);
        req.setIntervalTime(1);
        ((OrderDao) createRequestData).getUnpaidOrderPage(ConfirmOrderActivity.this, show, req, new RxNetCallback<SassOrderReq>() {
            @Override
            public void onSuccess(SassOrderReq sassOrderReq) {
                // Every outcome ends the refresh indicator, which the refresh listener relies on.
                completeRefresh(true);
                sassOrders.clear();
                if (sassOrderReq!=null&&sassOrderReq.records!=null&&sassOrderReq.records.size()>0){
                    // A lone unpaid order is checked automatically, so its volume fills the total
                    // without a tap.
                    if (sassOrderReq.records.size() == 1){
                        for (SassOrder sassOrder : sassOrderReq.records){
                            sassOrder.setCheck(true);
                        }
                    }
                    sassOrders.addAll(sassOrderReq.records);
                    oligasGridAdapter.notifyDataSetChanged();
                    oligasGrid.setVisibility(View.VISIBLE);
                    findViewById(R.id.re_no_data).setVisibility(View.GONE);
                }else {
                    oligasGrid.setVisibility(View.GONE);
                    findViewById(R.id.re_no_data).setVisibility(View.VISIBLE);
                }
                // Recomputed on success, including the empty case, where the totals drop to zero.
                calculateOliTotal(sassOrders);
            }

            @Override
            public void onFail(String failMsg, String errCode) {
                completeRefresh(true);
                // A failure hides the grid and shows the empty view, which the user can tap to
                // retry.
                oligasGrid.setVisibility(View.GONE);
                findViewById(R.id.re_no_data).setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(ApiException e) {
                completeRefresh(true);
                oligasGrid.setVisibility(View.GONE);
                findViewById(R.id.re_no_data).setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Null-safe because a callback can arrive after the views are gone. Only refresh is used here,
     * since load-more is disabled in initListener.
     */
    private void completeRefresh(boolean isRefresh) {
        if (smartRefreshLayout == null){
            return;
        }
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        LogUtils.e("dbg","crcode:");
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Request 105 is the HMS scan started from either coupon
        // dialog, and 1007 is the plate camera.
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case 105:

                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle == null) {
                            return;
                        }
                        HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
                        if (obj != null) {
                            String code = obj.originalValue;
                            if (!TextUtils.isEmpty(code)){
                                // isTg is cleared once it has been used, so a later douyin scan is
                                // not routed to tg coupons. The tg path needs a volume and a
                                // price, as in the manual tg search.
                                if (isTg){
                                    isTg = false;
                                    String volume = findViewById(R.id.ll_sass).getVisibility()==View.VISIBLE ? tv_oli_totalnum.getText().toString() : et_number.getText().toString();
                                    if (TextUtils.isEmpty(volume)||TextUtils.isEmpty(price)){
                                        return;
                                    }
                                    String s = CharacterOperationUtils.getRmbMultiplyMoney(volume, price);
                                    getGalnevexCertificates(code,  volume, s);
                                }else {
                                    getDouyinCertificates(code, "");
                                }

                            }
                        } else {
                            //解析二维码失败
                            Toast.makeText(ConfirmOrderActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    break;
                case 1007:
                    // The plate text from CameraActivity is checked by the server before it is
                    // shown.
                    String plate = data.getExtras().getString("plate");
                    verifyLicensePlate(plate);
                    break;
                default:
                    break;
            }


        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For 103 (coupon scan) and 100 (phone call) only the first result is checked. For 1024
        // (plate camera) every permission must be granted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 103) {
                ScanUtil.startScan(ConfirmOrderActivity.this, 105, new HmsScanAnalyzerOptions.Creator().create());
            } else if (requestCode == 100) {
                callPhone();
            } else if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
                startHyperlpr3();
            }
        } else {
            Toast.makeText(this, "没有权限请开启", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Phone contact used both by the manual plate dialog and by callPhone's tel: URI.
     */
    private String verifyLicensePlatePhones;
    EditText etSearch;
    /**
     * 获取可用抖音券码
     */
    private void getDouyinCertificates(String ticket, String code) {
        // The scanned value (ticket) goes into url and typed input into code. Results are merged
        // into douyinDataAll, skipping any certificateId already there: existing [A, B] plus
        // response [B, C] gives [A, B, C].
        DouyinTicketRequest req = new DouyinTicketRequest();
        req.poiId = poiId;
        req.code = code;
        req.url = ticket;
        ((OrderDao) createRequestData).getDouyinCertificates(ConfirmOrderActivity.this, true, req, new RxNetCallback<List<DouyinEntity>>() {
            @Override
            public void onSuccess(List<DouyinEntity> ableCouponCertificateDtos) {
                // Only a manual code search clears the search box.
                if (!TextUtils.isEmpty(code)) {
                    etSearch.setText("");
                }
                if (ableCouponCertificateDtos != null && ableCouponCertificateDtos.size() > 0) {
                    for (DouyinEntity entity : ableCouponCertificateDtos) {
                        boolean isrepeat = false;
                        for (DouyinEntity entityall : douyinDataAll) {
                            if (entityall.certificateId.equals(entity.certificateId)) {
                                isrepeat = true;
                            }
                        }
                        if (isrepeat) {
                            continue;
                        }
                        douyinDataAll.add(entity);
                    }
                    douyinAdapter.notifyDataSetChanged();
                    // Toggles between the list and the empty view of the currently open dialog.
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
            public void onFail(String failMsg, String errCode) {
                if (!TextUtils.isEmpty(failMsg)) {
                    ToastUtil.showShort(failMsg);
                }
                if (null_data != null) {
                    // On failure the empty view is shown only if nothing was loaded earlier;
                    // coupons already fetched stay listed.
                    if (douyinDataAll != null && douyinDataAll.size() == 0) {
                        null_data.setVisibility(View.VISIBLE);
                        douyinRecyclerView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }
                if (null_data != null) {
                    if (douyinDataAll != null && douyinDataAll.size() == 0) {
                        null_data.setVisibility(View.VISIBLE);
                        douyinRecyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 验证抖音券码
     */
    private void validateDouyinCertificates(List<DouyinEntity> douyinEntities) {
        // Sends the ticked coupons with the station id, gas type, volume and amount. In ll_sass
        // mode the amount is tv_mongey's tag from calculateOliTotal; otherwise it is et_number
        // times price.
        DouyinValidateRequest req = new DouyinValidateRequest();
        req.sid = stationwx.gzstation.id + "";
        if (findViewById(R.id.ll_sass).getVisibility()==View.VISIBLE){

            if (tv_mongey.getTag()!=null){
                req.amount = tv_mongey.getTag().toString();
            }
            req.gastype= num.gastype + "";

            List<Long> longList = new ArrayList<>();
            if (sassOrders!=null){
                for (SassOrder sassOrder : sassOrders){
                    if (sassOrder.isCheck()){
                        longList.add(sassOrder.getId());
                    }
                }
            }
            req.volume = tv_oli_totalnum.getText().toString();
        }else{
            req.amount = CharacterOperationUtils.getRmbMultiplyMoney(et_number.getText().toString(),price);
            if ("LNG".equals(fuelType)) {
                req.gastype = "0";
            } else if ("CNG".equals(fuelType)) {
                req.gastype = "1";
            } else if ("柴油".equals(fuelType)) {
                req.gastype = "2";
            }
            req.volume = et_number.getText().toString();
        }

        if (!TextUtils.isEmpty(poiId)) {
            if (douyinEntities != null && douyinEntities.size() > 0) {
                req.certificates = douyinEntities;
            }
        }
        ((OrderDao) createRequestData).validateDouyinCertificates(ConfirmOrderActivity.this, true, req, new RxNetCallback<DouyinEntity>() {
            @Override
            public void onSuccess(DouyinEntity ableCouponCertificateDto) {
                // On success the ticked coupons become douyinDataSelect. The discount shown is the
                // sum of their listMarketAmount, not the payAmount gathered when the dialog was
                // confirmed.
                List<String> douyinmonge = new ArrayList<>();
                List<DouyinEntity> douyinEntities1 = new ArrayList<>();
                for (DouyinEntity entity : douyinDataAll){
                    if (entity.isChoose){
                        douyinEntities1.add(entity);
                        douyinmonge.add(entity.listMarketAmount);
                        douyinDataSelect.add(entity);
                    }
                }
                String rmbAdd = CharacterOperationUtils.getRmbAdd(douyinmonge);
                tv_douyinje.setText("-" + rmbAdd+"元");
                tv_douyinje.setTag(rmbAdd);
                bottomDialog.dismiss();
                tv_douyinje.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(String failMsg, String errCode) {

                // A rejected validation keeps the dialog open with a toast. douyinDataSelect stays
                // empty because the confirm handler cleared it.
                if (!TextUtils.isEmpty(failMsg)) {
                    ToastUtil.showShort(failMsg);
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
    /**
     * 获取秒加券码
     */
    private void getGalnevexCertificates(String ticket,String volume,String amount) {
        // Asks for tg coupons that fit the given volume and amount, optionally for one code. Each
        // successful response replaces tGDataAll and tGDataSelect entirely.
        DouyinTicketRequest req = new DouyinTicketRequest();
        req.code = ticket;
        req.identifier = identifier;
        req.volume = volume;
        req.amount = amount;
        ((OrderDao) createRequestData).getGalnevexCertificates(ConfirmOrderActivity.this, true, req, new RxNetCallback<GroupBuyReq>() {
            @Override
            public void onSuccess(GroupBuyReq groupBuyEntity) {

                if (groupBuyEntity!=null){
                    tGDataSelect.clear();
                    tGDataAll.clear();
                    // A server-selected coupon with a fee becomes the selection and is displayed
                    // at once, so a coupon can apply without opening the dialog.
                    if (groupBuyEntity.selectedCoupon!=null&& !TextUtils.isEmpty(groupBuyEntity.selectedCoupon.couponFee)){
                        tGDataSelect.add(groupBuyEntity.selectedCoupon);
                        findViewById(R.id.re_tgcoupon).setVisibility(View.VISIBLE);
                        tv_tgcoupon.setText(groupBuyEntity.selectedCoupon.couponFee);
                        tv_tgcoupon1.setVisibility(View.VISIBLE);
                        tv_tgcoupon2.setVisibility(View.VISIBLE);
                    }
                    if (groupBuyEntity.coupons!=null&&groupBuyEntity.coupons.size()>0) {
                        for (GroupBuyEntity entity : groupBuyEntity.coupons) {
                            // Marks as chosen only the coupon whose couponNo matches the server
                            // selection, keeping the dialog's single-select state in line with
                            // tGDataSelect.
                            if (groupBuyEntity.selectedCoupon != null && entity.couponNo.equals(groupBuyEntity.selectedCoupon.couponNo)) {
                                entity.isChoose = true;
                            } else {
                                entity.isChoose = false;
                            }
                            tGDataAll.add(entity);
                        }
                        if (tGDataAll.size() <= 0) {
                            if (null_data != null) {
                                tg_null_data.setVisibility(View.VISIBLE);
                                tgRecyclerView.setVisibility(View.GONE);
                            }
                        } else if (tg_null_data != null) {
                            tg_null_data.setVisibility(View.GONE);
                            tgRecyclerView.setVisibility(View.VISIBLE);
                        }

                    }

                }else {
                    if (tg_null_data != null) {
                        tg_null_data.setVisibility(View.VISIBLE);
                        tgRecyclerView.setVisibility(View.GONE);
                    }
                }
                if (tgAdapter!=null){
                    tgAdapter.notifyDataSetChanged();
                }
            }


            @Override
            public void onFail(String failMsg, String errCode) {
                // A failure drops every tg coupon, including an earlier selection, so creatOrder
                // attaches none until the next successful lookup. The tg text already shown is
                // left as it was.
                tGDataSelect.clear();
                tGDataAll.clear();
                if (tgAdapter!=null){
                    tgAdapter.notifyDataSetChanged();
                }
                if (!TextUtils.isEmpty(failMsg)) {
                    ToastUtil.showShort(failMsg);
                }
                if (tg_null_data != null) {
                    if (tGDataAll != null && tGDataAll.size() == 0) {
                        tg_null_data.setVisibility(View.VISIBLE);
                        tgRecyclerView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }
                tGDataSelect.clear();
                tGDataAll.clear();
                if (tgAdapter!=null){
                    tgAdapter.notifyDataSetChanged();
                }
                if (tg_null_data != null) {
                    if (tGDataAll != null && tGDataAll.size() == 0) {
                        tg_null_data.setVisibility(View.VISIBLE);
                        tgRecyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Set just before a scan is started to decide which coupon lookup receives the result.
     */
    private boolean isTg;
    /**
     * Confirming stores the entered plate text. Cancelling places a call to
     * verifyLicensePlatePhones, first requesting permissions under code 100 when CALL_PHONE is not
     * granted.
     */
    @Override
    public void onConfirmDialogButtonClick(boolean isConfirm, String text, int type) {
        if (isConfirm) {
            plate.setText(text);
        } else {
            int selfPermission = ContextCompat.checkSelfPermission(ConfirmOrderActivity.this, Manifest.permission.CALL_PHONE);
            if (selfPermission != 0) {
                ActivityCompat.requestPermissions(ConfirmOrderActivity.this, LoginActivity.PERMISSIONS_STORAGE, 100);
            } else {
                callPhone();
            }
        }
    }
    /**
     * ACTION_CALL dials immediately and needs CALL_PHONE. The Uri is built by prefixing "tel:" to
     * verifyLicensePlatePhones.
     */
    private void callPhone() {
        Intent intent = new Intent();                                //创建Intent对象
        intent.setAction(Intent.ACTION_CALL);                        //设置动作
        Uri data = Uri.parse("tel:" + verifyLicensePlatePhones);             //指定要拨打的电话号码
        intent.setData(data);                                        //设置要拨打的电话
        startActivity(intent);                                    //启动Activity
    }
    /**
     * A confirmed unbind reloads the station so the plate and company blocks reflect the new
     * binding.
     */
    @Override
    public void onUnbindConfirmDialogButtonClick(boolean isConfirm, int type) {
        if (isConfirm){
            orderStationwx();
        }
    }
    /**
     * Handles only type 5, the dialog shown when plate verification fails: confirming rescans with
     * the camera, cancelling opens manual entry.
     */
    @Override
    public void onConfirmDialogButtonClick(boolean isConfirm, int type) {
        if (type == 5){
            if (isConfirm){
                startHyperlpr3();
            }else {
                new InputPlateDialog(ConfirmOrderActivity.this,verifyLicensePlatePhones, 7).showDialog(ConfirmOrderActivity.this);
            }
        }
    }
    /**
     * 验证车牌号
     */
    private void verifyLicensePlate(String plate) {
        // A verified plate is written to the plate view. A rejection shows the server message in a
        // dialog offering a rescan or a manual application, and an error only shows a toast.
        LogisticsRequest req = new LogisticsRequest();
        req.licensePlate = plate;
        ((OrderDao) createRequestData).verifyLicensePlate(ConfirmOrderActivity.this, true, req, new RxNetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ConfirmOrderActivity.this.plate.setText(plate);
            }


            @Override
            public void onFail(String failMsg, String errCode) {
                new PlateDialog(ConfirmOrderActivity.this, plate,failMsg, "重新扫描", "手动申请",5).showDialog(ConfirmOrderActivity.this);
            }

            @Override
            public void onError(ApiException e) {

                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }
            }
        });
    }
}
