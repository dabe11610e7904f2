/*
 * Shows one group-buy coupon and takes the user from choosing a quantity to a paid order.
 * activityTGGetDetail fills the screen and the purchase limits, then btnCommit either creates an
 * order or resumes the pending unpaid one. The pay dialog's answer goes to activityTToPay, which,
 * depending on payType and the chosen wallet, hands off to the WeChat SDK, a WeChat mini program,
 * an Alipay QR link or the Alipay SDK. Results come back through EventBus events, mHandler, or a
 * confirm dialog that asks the server for the order state. orderNo, payType and unpaidOrder are
 * shared across these steps and must be set before paying.
 */
package com.galnevex.mjsj.activity.site;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.alipay.sdk.app.PayTask;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.TitleBarView;
import com.capton.bd.BottomDialog;
import com.google.gson.JsonObject;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.bean.entity.GroupBuyEntity;
import com.galnevex.mjsj.bean.entity.OrderEntity;
import com.galnevex.mjsj.bean.entity.ShareConfig;
import com.galnevex.mjsj.bean.entity.UseScopeStationsEntity;
import com.galnevex.mjsj.constant.GlobalConstants;
import com.galnevex.mjsj.dialog.CommitOrderTipDialog;
import com.galnevex.mjsj.dialog.PayOrderDialog;
import com.galnevex.mjsj.dialog.TgCouponDialog;
import com.galnevex.mjsj.event.PaySuccessEvent;
import com.galnevex.mjsj.event.WxPayEvent;
import com.galnevex.mjsj.net.Site.MemberDao;
import com.galnevex.mjsj.net.Site.OrderDao;
import com.galnevex.mjsj.net.Site.request.ActivityTGOrderRequest;
import com.galnevex.mjsj.net.Site.request.OrderRequest;
import com.galnevex.mjsj.net.Site.response.AlipayParamapReq;
import com.galnevex.mjsj.net.Site.response.BalancePayReq;
import com.galnevex.mjsj.net.Site.response.GroupBuyReq;
import com.galnevex.mjsj.net.Site.response.OrderReq;
import com.galnevex.mjsj.utils.CharacterOperationUtils;
import com.galnevex.mjsj.utils.PayResult;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 指定优惠券详情(拼团)
 * GroupCouponDetailActivity
 *
 * @Package com.galnevex.mjsj.activity.site
 */

public class GroupCouponDetailActivity extends RvBaseActivity implements PayOrderDialog.DialogButtonClickListener, CommitOrderTipDialog.DialogButtonClickListener, TgCouponDialog.DialogButtonClickListener {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.tv_faceValue)
    TextView tv_faceValue;
    @BindView(R.id.tv_couponName)
    TextView tv_couponName;
    @BindView(R.id.tv_validityDays)
    TextView tv_validityDays;
    @BindView(R.id.tv_remainingQuantity)
    TextView tv_remainingQuantity;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_useScope)
    TextView tv_useScope;
    @BindView(R.id.tv_useThresholdType)
    TextView tv_useThresholdType;

    @BindView(R.id.tv_couponName1)
    TextView tv_couponName1;
    @BindView(R.id.tv_validityDays1)
    TextView tv_validityDays1;
    @BindView(R.id.tv_useScope1)
    TextView tv_useScope1;
    @BindView(R.id.tv_useThresholdType1)
    TextView tv_useThresholdType1;

    @BindView(R.id.iv_subtact)
    ImageView iv_subtact;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.btnCommit)
    Button btnCommit;

    /**
     * Coupon identifier from the launching intent; every detail and order request sends it.
     */
    private String couponSn;
    /**
     * Used for the order endpoints (create, pay, close, status); the detail request goes through
     * the inherited MemberDao instead.
     */
    private OrderDao orderDao = new OrderDao();
    /**
     * Quantity kept in step with et_num by the plus and minus buttons; order creation reads
     * et_num's text, so a typed value is what gets sent.
     */
    private int mnum = 1;

    /**
     * Detail from the last successful load; the pay dialogs read its couponName, faceValue and
     * price, so it must be loaded before any of them open.
     */
    private GroupBuyEntity gBuyEntity;
    /**
     * Order being paid; set by order creation or taken from unpaidOrder, and sent by the pay,
     * close and status requests.
     */
    private String orderNo;
    private int payChannel;

    /**
     * Pending order returned by the detail request; while non-null, btnCommit offers to resume or
     * cancel it instead of creating a new order.
     */
    private OrderEntity unpaidOrder;

    /**
     * 1 picks the in-app SDK and 2 the mini program or QR route in onConfirmDialogButtonClick; set
     * by the detail load and replaced by the create-order response.
     */
    private int payType;
    /**
     * Per-user caps from the detail; both stay 0 until the detail arrives.
     */
    private int dailyLimitPerUser;

    private int totalLimitPerUser;

    /**
     * Taken from the detail and sent back unchanged with the create-order request.
     */
    private String latestSnapshot;
    private String purchaseQuantity;
    /**
     * Created in initData; registered with an app id just before each WeChat request.
     */
    IWXAPI api;
    /**
     * Message.what that mHandler matches for the Alipay SDK result.
     */
    private static final int SDK_PAY_FLAG = 1;
    PayOrderDialog payOrderDialog;
    /**
     * Sent as the paystate parameter of the mini program path; nothing in this class reassigns it.
     */
    private String paysTate = "0";

    @Override
    public int setLayoutResID() {
        return R.layout.activity_group_coupon_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The isRegistered guard prevents a second register call, which EventBus rejects;
        // onDestroy undoes this.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // couponSn stays null when the extra is absent, and the detail request is then sent with
        // null.
        if (getIntent().getSerializableExtra("couponSn") != null) {
            couponSn = getIntent().getStringExtra("couponSn");
        }
        api = WXAPIFactory.createWXAPI(this, null);
        // Loads the detail with a loading indicator; the limits, pay options and any unpaid order
        // are unknown until it returns.
        activityTGGetDetail(true);

        JShareInterface.init(this);
    }

    BottomDialog bottomDialog;
    BottomDialog.Builder builder;

    @Override
    public void initListener() {
        // The title bar's right text opens the WeChat share sheet built in showBottomDialog.
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomDialog();
            }
        });
    }

    @OnClick({R.id.iv_subtact, R.id.iv_add, R.id.btnCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_subtact:
                // Stops at 1, so the quantity never goes below one through this button.
                if (mnum <= 1) {
                    ToastUtil.showShort("数量不能小于1");
                    return;
                }
                mnum--;
                et_num.setText(mnum + "");
                break;
            case R.id.iv_add:
                // Increments first, then clamps to whichever limit is exceeded. Example:
                // dailyLimitPerUser 3, mnum 3 → 4 > 3, toast, mnum reset to 3 and et_num
                // unchanged. Before the detail loads both limits are 0, so a tap sets mnum to 0.
                mnum++;
                if (mnum > dailyLimitPerUser) {
                    ToastUtil.showShort("每日可购买数量不能大于" + dailyLimitPerUser);
                    mnum = dailyLimitPerUser;
                    return;
                }
                if (mnum > totalLimitPerUser) {
                    ToastUtil.showShort("总购买数量不能大于" + totalLimitPerUser);
                    mnum = totalLimitPerUser;
                    return;
                }
                et_num.setText(mnum + "");
                break;
            case R.id.btnCommit:
                // A pending order takes priority: the dialog's answer arrives as whichDialog 3 in
                // onConfirmDialogButtonClick, which either reopens the pay dialog or closes the
                // order.
                if (unpaidOrder != null) {
                    new TgCouponDialog(this, unpaidOrder, 3).showDialog(this::onConfirmDialogButtonClick);
                } else {
                    activityTGCreateOrder();
                }
                break;
        }
    }

    /**
     * 会员－－优惠券拼团详情
     */
    private void activityTGGetDetail(boolean isShowLoading) {
        ((MemberDao) createRequestData).activityTGGetDetail(this, isShowLoading,
                couponSn, new RxNetCallback<GroupBuyReq>() {
                    @Override
                    public void onSuccess(GroupBuyReq groupBuyReq) {
                        // Only groupBuyReq is null-checked; gBuyEntity is dereferenced right away,
                        // so a response without detail ends the callback with an exception.
                        if (groupBuyReq != null) {
                            shareConfig = groupBuyReq.shareConfig;
                            gBuyEntity = groupBuyReq.detail;
                            payType = groupBuyReq.payType;
                            payChannel = groupBuyReq.payChannel;
                            unpaidOrder = groupBuyReq.unpaidOrder;
                            if (unpaidOrder != null) {
                                LogUtils.e("jsh","unpaidOrder:"+unpaidOrder);
                                // Shown as soon as the server reports a pending order, so the user
                                // must resume or cancel it before buying again.
                                new TgCouponDialog(GroupCouponDetailActivity.this, unpaidOrder, 3).showDialog(GroupCouponDetailActivity.this);
                            }
                            dailyLimitPerUser = gBuyEntity.dailyLimitPerUser;
                            latestSnapshot = gBuyEntity.latestSnapshot;
                            totalLimitPerUser = gBuyEntity.totalLimitPerUser;
                            titleBar.setCenterText(gBuyEntity.couponName);
                            tv_faceValue.setText(gBuyEntity.faceValue + "元");
                            tv_couponName.setText(gBuyEntity.couponName);
                            tv_couponName1.setText(gBuyEntity.couponName);
                            tv_price.setText(gBuyEntity.price + "元");
                            tv_remainingQuantity.setText("仅剩" + gBuyEntity.remainingQuantity + "张");
                            tv_validityDays.setText("购买立即生效，" + gBuyEntity.validityDays + "天内有效");
                            tv_validityDays1.setText("购买立即生效，" + gBuyEntity.validityDays + "天内有效");
                            tv_subtitle.setText(gBuyEntity.subtitle);
                            // Threshold type 1 shows the value in kg, 2 in yuan and 3 as
                            // unrestricted; any other type leaves both views unchanged.
                            if (gBuyEntity.useThresholdType == 1) {
                                tv_useThresholdType.setText("满" + gBuyEntity.useThresholdValue + "kg,");
                                tv_useThresholdType1.setText("加注满" + gBuyEntity.useThresholdValue + "kg可用");
                            } else if (gBuyEntity.useThresholdType == 2) {
                                tv_useThresholdType.setText("满" + gBuyEntity.useThresholdValue + "元,");
                                tv_useThresholdType1.setText("加注满" + gBuyEntity.useThresholdValue + "元可用");
                            } else if (gBuyEntity.useThresholdType == 3) {
                                tv_useThresholdType.setText("不限制,");
                                tv_useThresholdType1.setText("不限制");
                            }
                            // Scope "4" lists the station names joined with no separator; stations
                            // "A" and "B" show as "AB". With a null list the views keep their old
                            // text.
                            if ("4".equals(gBuyEntity.useScope)) {
                                if (gBuyEntity.useScopeStations != null) {
                                    String station = "";
                                    for (UseScopeStationsEntity stations : gBuyEntity.useScopeStations) {
                                        station = station + stations.sname;
                                    }
                                    tv_useScope.setText(station);
                                    tv_useScope1.setText(station);
                                }
                            } else {
                                // Other scopes replace each digit with its label, so a combined
                                // value such as "1,3" becomes "自营站专用,合作站专用". The labels contain no
                                // digits, so the order of the replacements does not matter.
                                String useScope = gBuyEntity.useScope;
                                useScope = useScope.replace("1", "自营站专用");
                                useScope = useScope.replace("2", "联盟站专用");
                                useScope = useScope.replace("3", "合作站专用");
                                useScope = useScope.replace("4", "指定站点专用");
                                tv_useScope.setText(useScope);
                                tv_useScope1.setText(useScope);
                            }
                            // useDescription is rendered as HTML, so its markup turns into styled
                            // text in tv_tip.
                            tv_tip.setText(Html.fromHtml(gBuyEntity.useDescription));

                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // These callbacks toast the code string when it is non-empty; msg is not
                        // shown.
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


    /**
     * 会员－－优惠券拼团关闭订单
     */
    private void activityTGcloseOrder(String orderNo) {
        // Cancels the given order on the server, shows the loading indicator, and on success
        // reloads the detail.
        orderDao.activityTGcloseOrder(this, true,
                orderNo, new RxNetCallback<OrderReq>() {
                    @Override
                    public void onSuccess(OrderReq groupBuyReq) {
                        // Cleared before the reload so btnCommit creates a new order unless the
                        // fresh detail reports another pending one.
                        unpaidOrder = null;
                        activityTGGetDetail(true);
                        ToastUtil.showShort("订单取消成功");
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Unlike the other onFail handlers, this one toasts code even when it is
                        // empty.
                        ToastUtil.showShort(code);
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
     * Creates an order for the quantity in et_num, then opens the pay dialog with its number.
     * Needs gBuyEntity loaded, since the dialog reads its name, face value and price.
     */
    private void activityTGCreateOrder() {
        ActivityTGOrderRequest entity = new ActivityTGOrderRequest();
        entity.couponSn = couponSn;
        entity.latestSnapshot = latestSnapshot;
        entity.purchaseQuantity = et_num.getText().toString();
        orderDao.activityTGCreateOrder(this, true, entity, "提交中"
                , new RxNetCallback<OrderEntity>() {
                    @Override
                    public void onSuccess(OrderEntity entity) {
                        if (entity != null) {
                            orderNo = entity.orderNo;
                            payType = entity.payType;
                            // The amount comes from the unit price and the et_num text through
                            // getRmbMultiplyStr. The payChannel from this response decides which
                            // wallets the dialog offers.
                            payOrderDialog = new PayOrderDialog(GroupCouponDetailActivity.this, gBuyEntity.couponName, gBuyEntity.faceValue + "",
                                    CharacterOperationUtils.getRmbMultiplyStr(gBuyEntity.price, et_num.getText().toString()), entity.payChannel, 1);
                            payOrderDialog.showDialog(GroupCouponDetailActivity.this);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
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
    /**
     * Platform codes: "1" WeChat SDK, "2" WeChat mini program, "3" Alipay QR link, "4" Alipay SDK.
     * Code "2" opens the mini program without a server call; the others first ask the server for
     * payment parameters.
     */
    private void activityTToPay(String platform) {
        if ("2".equals(platform)) {
            api.registerApp(GlobalConstants.WX_APP_ID);
            // Without the WeChat client the mini program cannot open, so the method stops after a
            // toast.
            if (!api.isWXAppInstalled()) {
                ToastUtil.showShort("未安装微信客户端");
                return;
            }
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
            JsonObject jsonObject = new JsonObject();
            LogUtils.e("jsh","payFee:"+gBuyEntity.price);
            LogUtils.e("jsh","platform"+platform);
            LogUtils.e("jsh"," req.path:"+req.path);
            jsonObject.addProperty("x-auth-token", SharedPreferencesUtil.readCookieVaule());
            // The mini program receives the order number, the auth token as a JSON headers object,
            // the unit price, the platform code and paysTate as query parameters.
            req.path = "/pages/payment/payment?orderNo=" + orderNo + "&headers=" + jsonObject.toString()+"&payFee="+gBuyEntity.price+"&type="+platform+"&paystate="+paysTate;
            LogUtils.e("jsh","platform"+platform);
            // the path carries the auth token, so only the order number is logged
            LogUtils.e("jsh"," req.path orderNo:"+orderNo);
            // In the WeChat SDK, miniprogramType 2 opens the preview build and 0 the release
            // build, chosen here by the debug flag.
            if (LogUtils.isDebug){
                req.miniprogramType = 2;
            }else {
                req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
            }
            LogUtils.e("jsh"," req.miniprogramType:"+req.miniprogramType);
            api.sendReq(req);
        } else {

            ActivityTGOrderRequest entity = new ActivityTGOrderRequest();
            entity.orderNo = orderNo;
            entity.platform = platform;
            // For codes other than "2" (including an empty code), the server is asked for payment
            // parameters; the success handler acts only on "1", "3" and "4".
            orderDao.activityTToPay(this, true,
                    entity, "提交中", new RxNetCallback<AlipayParamapReq>() {
                        @Override
                        public void onSuccess(AlipayParamapReq balancePayReq) {
                            if ("1".equals(platform)) {
                                AlipayParamapReq.PaySign wxparamap = balancePayReq.paySign;
                                // Builds the WeChat app-pay request from the server's signature
                                // fields; packageValue is the fixed "Sign=WXPay" that WeChat app
                                // payment requires.
                                PayReq request = new PayReq();
                                request.appId = wxparamap.appid;
                                request.partnerId = wxparamap.partnerid;
                                request.prepayId = wxparamap.prepayid;
                                request.packageValue = "Sign=WXPay";
                                request.nonceStr = wxparamap.noncestr;
                                request.timeStamp = wxparamap.timestamp;
                                request.sign = wxparamap.sign;
                                LogUtils.e("jsh","调用微信支付"+wxparamap.appid);
                                api.registerApp(wxparamap.appid);
                                api.sendReq(request);
                                // The WeChat result can also come back as a WxPayEvent. This
                                // dialog lets the user confirm manually, which leads to
                                // TGPaySuccess asking the server for the order state.
                                CommitOrderTipDialog commitOrderTipDialog = new CommitOrderTipDialog(GroupCouponDetailActivity.this,
                                        "请在微信内完成支付,如您已支付成功,请点击'已完成支付'按钮,否则点击'取消'按钮", "已完成支付", 1);
                                commitOrderTipDialog.type = 1;
                                commitOrderTipDialog.showDialog(GroupCouponDetailActivity.this);
                            } else if ("3".equals(platform)) {
                                if (balancePayReq != null) {
                                    // The QR code value is opened as a URL in whatever app handles
                                    // it. The dialog then takes the user's confirmation, because
                                    // no result comes back to this screen.
                                    if (balancePayReq.qrCode != null) {
                                        String url = balancePayReq.qrCode;
                                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                                Uri.parse(url));
                                        startActivity(intent);

                                        CommitOrderTipDialog commitOrderTipDialog = new CommitOrderTipDialog(GroupCouponDetailActivity.this,
                                                "请在支付宝内完成支付,如您已支付成功,请点击'已完成支付'按钮,否则点击'取消'按钮", "已完成支付", 1);
                                        commitOrderTipDialog.type = 1;
                                        commitOrderTipDialog.showDialog(GroupCouponDetailActivity.this);
                                    }
                                }
                            } else if ("4".equals(platform)) {
                                // PayTask.payV2 blocks until Alipay finishes, so it runs on a new
                                // thread and posts its result map to mHandler for the main thread.
                                final Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(GroupCouponDetailActivity.this);
                                        Map<String, String> result = alipay.payV2(balancePayReq.orderInfo, true);
                                        LogUtils.e("msp", result.toString());
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }
                        }

                        @Override
                        public void onFail(String code, String msg) {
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
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        // Supplies a MemberDao; activityTGGetDetail casts the inherited createRequestData to
        // MemberDao, so the type returned here must match.
        return new MemberDao();
    }

    /**
     * Created when the activity is constructed, so it handles messages on the main thread; the
     * Alipay worker thread posts here so the UI can be updated.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showShort("支付成功");
                        Bundle bundle = new Bundle();
                        bundle.putString("orderNo", orderNo);
                        startActivity(TgSuccessActivity.class, bundle);
                        finish();
                    } else {
                        ToastUtil.showShort("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onConfirmDialogButtonClick(boolean yesOrNo, int payWay, int index) {
        if (yesOrNo) {
            // If payType is neither 1 nor 2, form stays empty and none of the success branches in
            // activityTToPay act on it.
            String form = "";
            if (payWay == 1) {
                if (payType == 1) {
                    // 微信SDK支付
                    form = "1";
                } else if (payType == 2) {
                    // 微信小程序支付
                    form = "2";
                }
            } else if (payWay == 2) {
                if (payType == 1) {
                    // 支付宝SDK
                    form = "4";
                } else if (payType == 2) {
                    // 支付宝二维码
                    form = "3";
                }
            }
            activityTToPay(form);
        } else {
            activityTGcloseOrder(orderNo);
        }
    }

    @Override
    public void onConfirmDialogButtonClick(boolean yesOrNo, int whichDialog) {
        if (whichDialog == 3) {
            if (yesOrNo) {
                if (unpaidOrder != null) {
                    orderNo = unpaidOrder.orderNo;
                    // Resumes the pending order with its own payAmount, but uses the payChannel
                    // from the detail response to choose the wallets offered.
                    payOrderDialog = new PayOrderDialog(this, unpaidOrder.couponName,gBuyEntity.faceValue + "",unpaidOrder.payAmount , payChannel, 1);
                    payOrderDialog.showDialog(this);

                }
            } else {
                if (unpaidOrder != null) {
                    orderNo = unpaidOrder.orderNo;
                    activityTGcloseOrder(orderNo);
                }
            }
        } else {
            if (yesOrNo) {
                // Only a positive confirmation checks the status; cancelling leaves the order as
                // it is.
                TGPaySuccess();
            }
        }

    }

    /**
     * Posted when WeChat SDK payment succeeds. It is delivered on the main thread because the
     * handler hides a dialog and starts an activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(WxPayEvent event) {
        if (payOrderDialog != null)
            payOrderDialog.hide();
        LogUtils.e("jsh", "WxPayEvent:" + orderNo);
        ToastUtil.showShort("支付成功");

        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        startActivity(TgSuccessActivity.class, bundle);
        finish();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(PaySuccessEvent event) {
        if (payOrderDialog != null)
            payOrderDialog.hide();
        // Another screen has reported payment success, so this one only closes.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData, so EventBus no longer holds this activity after it
        // is destroyed.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Asks the server for the state of orderNo after the user says they have paid. data 2 opens
     * the success screen; 0 unpaid, 1 under review and 3 cancelled each show a toast, and any
     * other value does nothing.
     */
    private void TGPaySuccess() {
        OrderRequest entity2 = new OrderRequest();
        entity2.orderNo = orderNo;
        orderDao.TGPaySuccess(this, true,
                "", entity2, new RxNetCallback<BalancePayReq>() {
                    @Override
                    public void onSuccess(BalancePayReq baseResponse) {
                        if (payOrderDialog != null)
                            payOrderDialog.hide();
                        if (baseResponse != null) {
                            LogUtils.e("jsh","baseResponse:"+baseResponse.data);
                            if (baseResponse.data == 2) {
                                Bundle bundle = new Bundle();
                                bundle.putString("orderNo", orderNo);
                                startActivity(TgSuccessActivity.class, bundle);
                                finish();
                            } else {
                                if (baseResponse.data == 0) {
                                    ToastUtil.showShort("您的订单还未完成支付，请重新支付");
                                } else if (baseResponse.data == 3) {
                                    ToastUtil.showShort("您的订单已经被取消");
                                } else if (baseResponse.data == 1) {
                                    ToastUtil.showShort("您的订单在审核中");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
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

    /**
     * Sharing content from the last detail load; null until then, and both share buttons do
     * nothing while it is null.
     */
    private ShareConfig shareConfig;

    /**
     * Builds a new bottom sheet on each call and stores it in bottomDialog, so the cancel button
     * dismisses the sheet that is currently showing.
     */
    private void showBottomDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_wechat_share, null);
        View ll_wechat = view.findViewById(R.id.ll_wechat);
        View ll_wechatmoments = view.findViewById(R.id.ll_wechatmoments);
        View tv_cancel = view.findViewById(R.id.tv_cancel);
        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareParams shareParams = new ShareParams();
                if (shareConfig != null) {
                    LogUtils.e("title:"+shareConfig.title);
                    LogUtils.e("desc:"+shareConfig.desc);
                    LogUtils.e("imgUrl:"+shareConfig.imgUrl);
                    LogUtils.e("link:"+shareConfig.link);
                    // Share type 3 with title, text, image and URL, filled from shareConfig; the
                    // Moments button below uses the same parameters.
                    shareParams.setShareType(3);
                    shareParams.setTitle(shareConfig.title);
                    shareParams.setText(shareConfig.desc);
                    shareParams.setImageUrl(shareConfig.imgUrl);
                    shareParams.setUrl(shareConfig.link);
                    JShareInterface.share(Wechat.Name, shareParams, new PlatActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            ToastUtil.showShort("分享成功");
                        }

                        @Override
                        public void onError(Platform platform, int i, int i1, Throwable throwable) {
                            ToastUtil.showShort("分享失败");
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            ToastUtil.showShort("分享取消");
                        }
                    });
                }
            }
        });
        ll_wechatmoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareParams shareParams = new ShareParams();
                if (shareConfig != null) {
                    shareParams.setShareType(3);
                    shareParams.setTitle(shareConfig.title);
                    shareParams.setText(shareConfig.desc);
                    shareParams.setImageUrl(shareConfig.imgUrl);
                    shareParams.setUrl(shareConfig.link);
                    // Same share as the WeChat chat button, but sent to WechatMoments.Name, so it
                    // posts to Moments.
                    JShareInterface.share(WechatMoments.Name, shareParams, new PlatActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            ToastUtil.showShort("分享成功");
                        }

                        @Override
                        public void onError(Platform platform, int i, int i1, Throwable throwable) {
                            ToastUtil.showShort("分享失败");
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            ToastUtil.showShort("分享取消");
                        }
                    });
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        builder = new BottomDialog.Builder(this);
        builder.setContentView(view);
        bottomDialog = builder.create();
        bottomDialog.show();
    }
}
