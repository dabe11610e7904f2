/*
 * Drives the payment screen for four flows picked by the type extra: "order", "card", "517" and
 * "recharge". initData reads the intent extras and shows or hides rows and payment buttons; for
 * "order" it also calls orderconfirm, which fetches amounts, allowed channels and pending-order
 * data from the server. A tap then leads to company-balance payment, a WeChat app payment built
 * from a server signature, a WeChat mini program launch, or Alipay, either through the SDK on a
 * worker thread or by opening a URL the server supplies. For the external-app routes, completion
 * arrives as a WxPayEvent, as the Alipay SDK result in mHandler, or when the user confirms a
 * CommitOrderTipDialog, which runs a server status check chosen by type. For pending orders a
 * Handler-driven runnable counts down from the server paytime and then polls getOrderStatus, and
 * the cancel-order label on tv_btn makes back navigation close the order.
 */
package com.galnevex.mjsj.activity.site;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.bg.baseutillib.tool.ToastUtil;
import com.google.gson.JsonObject;
import com.galnevex.mjsj.OnCusDialogInterface;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.constant.GlobalConstants;
import com.galnevex.mjsj.dialog.CommitOrderTipDialog;
import com.galnevex.mjsj.event.PaySuccessEvent;
import com.galnevex.mjsj.event.RechargeEvent;
import com.galnevex.mjsj.event.WxPayEvent;
import com.galnevex.mjsj.net.Site.OrderDao;
import com.galnevex.mjsj.net.Site.request.OrderRequest;
import com.galnevex.mjsj.net.Site.response.AlipayParamapReq;
import com.galnevex.mjsj.net.Site.response.BalancePayReq;
import com.galnevex.mjsj.net.Site.response.OrderReq;
import com.galnevex.mjsj.net.card.CardDao;
import com.galnevex.mjsj.net.card.request.CardRequest;
import com.galnevex.mjsj.utils.CharacterOperationUtils;
import com.galnevex.mjsj.utils.PayResult;
import com.galnevex.mjsj.utils.Utils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayOrderActivity extends RvBaseActivity implements CommitOrderTipDialog.DialogButtonClickListener {
    @Override
    public int setLayoutResID() {
        return R.layout.activity_pay_order;
    }

    /**
     * Flow selector read from the intent. It decides which rows initData shows, which
     * unified-order endpoint the Alipay button calls, which status check the confirmation dialog
     * runs and which success screen opens.
     */
    private String type;
    /**
     * Order number sent in every request from this screen; orderconfirm overwrites it with
     * unpaidOrderNo when that is set, so later calls use the pending order's number.
     */
    private String orderNo;
    /**
     * Only passed on in the Bundle to the success activities.
     */
    private String orderId;
    /**
     * Used for the card and account recharge status checks; every other request goes through
     * createRequestData cast to OrderDao.
     */
    private CardDao cardDao = new CardDao();
    /**
     * Chooses the payment route: 1 sends WeChat through unifiedorder and Alipay through the SDK in
     * alipayparamapp, 2 launches the mini program for WeChat and opens a server URL for Alipay.
     * Any other value, including the default 0 when the extra is missing, makes both buttons do
     * nothing.
     */
    private int payType;
    /**
     * If the extra is missing this stays 0 and neither visibility branch in initData or
     * orderconfirm runs; for pending orders orderconfirm replaces it with the server value.
     */
    private int payChannel;//支付方式 1微信 2支付宝 3均可
    /**
     * Created in initData with no app id; each path calls registerApp with an app id just before
     * sendReq.
     */
    IWXAPI api;
    /**
     * Amount as text. It starts from the paymoney extra, is replaced by the server payfee in
     * orderconfirm (or by acfee when paystate is 1), and is put into the mini program path.
     */
    private String payFee;
    /**
     * Message.what tag that marks the Alipay SDK result posted from the worker thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * For orders, orderconfirm overwrites the extra with the server's lname before showing it.
     */
    private String company;
    private String license;
    // 登记证
    @BindView(R.id.re_license)
    RelativeLayout re_license;
    /**
     * Filled and shown only when the confirmed order carries a non-empty license.
     */
    @BindView(R.id.tv_license)
    TextView tv_license;
    //公对公开关
    @BindView(R.id.re_payments)
    RelativeLayout re_payments;
    /**
     * Shows the order's payments value; the row is hidden for non-order types.
     */
    @BindView(R.id.tv_payments)
    TextView tv_payments;
    /**
     * Made visible whenever payChannel is 1 or 3, and hidden when the server reports no WeChat
     * support.
     */
    @BindView(R.id.iv_wx)
    ImageView iv_wx;
    /**
     * Hidden for card, 517 and recharge; for orders it shows couponfee with a leading minus sign.
     */
    @BindView(R.id.re_couponfee)
    RelativeLayout re_couponfee;
    @BindView(R.id.tv_couponfee)
    TextView tv_couponfee;
    /**
     * Shows gasvolume followed by the unit extra.
     */
    @BindView(R.id.tv_gasvolume)
    TextView tv_gasvolume;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.re_company)
    RelativeLayout re_company;
    @BindView(R.id.re_gasvolume)
    RelativeLayout re_gasvolume;
    /**
     * Shows either the positive payable amount or a forced 0元.
     */
    @BindView(R.id.tv_payfee)
    TextView tv_payfee;//支付金额
    /**
     * Retitled for pending orders in initData.
     */
    @BindView(R.id.title_center)
    TextView title_center;

    private String poiId;
    /**
     * The order's paytime in yyyy-MM-dd HH:mm:ss, set by orderconfirm for pending orders. Once it
     * is non-empty, onStart can rebuild the countdown from it.
     */
    private String timefromServer;
    /**
     * Set just before each request. unifiedorder and the rechargeUnifiedorder and wyqToPay
     * callbacks act only on "1" and "3"; other values leave the response unused.
     */
    private String platform;//1微信平台 3支付宝 2微信小程序
    /**
     * 待支付订单编号
     */
    private String unpaidOrderNo;
    private String douyinmoney;
    /**
     * When true and orderNo is non-empty, initData treats orderNo as the pending order number.
     */
    private boolean fromdouyin = false;
    private String payments;//公对公
    /**
     * Filled with the server redeemedAmount only in pending mode.
     */
    @BindView(R.id.tv_douyinmoney)
    TextView tv_douyinmoney;

    /**
     * Registers for EventBus first so WxPayEvent and PaySuccessEvent can reach this screen, then
     * copies the extras into fields and sets up views for the chosen type. Views are touched here,
     * so the base class must bind them before calling this.
     */
    @Override
    public void initData(Bundle b) {
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // initData call from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Each extra is read only if the key is present, so missing keys leave the field's initial
        // value (null, 0 or false).
        if (getIntent().getSerializableExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        if (getIntent().getSerializableExtra("orderNo") != null) {
            orderNo = getIntent().getStringExtra("orderNo");
        }
        if (getIntent().getSerializableExtra("unit") != null) {
            unit = getIntent().getStringExtra("unit");
        }
        if (getIntent().getSerializableExtra("payType") != null) {
            // Because of the presence check, the default of 1 applies only when the extra exists
            // but is not stored as an int.
            payType = getIntent().getIntExtra("payType", 1);
        }
        if (getIntent().getSerializableExtra("orderId") != null) {
            orderId = getIntent().getStringExtra("orderId");
        }
        if (getIntent().getSerializableExtra("payChannel") != null) {
            payChannel = getIntent().getIntExtra("payChannel", 1);
        }
        if (getIntent().getSerializableExtra("paymoney") != null) {
            payFee = getIntent().getStringExtra("paymoney");
        }
        if (getIntent().getSerializableExtra("company") != null) {
            company = getIntent().getStringExtra("company");
        }
        if (getIntent().getSerializableExtra("license") != null) {
            license = getIntent().getStringExtra("license");
        }
        if (getIntent().getSerializableExtra("poiId") != null) {
            poiId = getIntent().getStringExtra("poiId");
        }
        if (getIntent().getSerializableExtra("douyinmoney") != null) {
            douyinmoney = getIntent().getStringExtra("douyinmoney");
        }
        if (getIntent().getSerializableExtra("unpaidOrderNo") != null) {
            unpaidOrderNo = getIntent().getStringExtra("unpaidOrderNo");
        }
        if (getIntent().getSerializableExtra("fromdouyin") != null) {
            fromdouyin = getIntent().getBooleanExtra("fromdouyin", false);
        }

        // fromdouyin with an order number copies it into unpaidOrderNo, and orderconfirm later
        // copies it back, so both fields name the same order.
        if (fromdouyin && !TextUtils.isEmpty(orderNo)) {
            unpaidOrderNo = orderNo;
        }
        // No app id is given here, which is why every send path registers first.
        api = WXAPIFactory.createWXAPI(this, null);
        // Non-order flows take their amount and channels from the intent alone and make no
        // confirmation request, so the order-only rows are hidden.
        if ("card".equals(type) || "517".equals(type) || "recharge".equals(type)) {
            re_gasvolume.setVisibility(View.GONE);
            re_payments.setVisibility(View.GONE);
            re_couponfee.setVisibility(View.GONE);
            re_acfee.setVisibility(View.GONE);
            // Channel 3 passes both checks, so both WeChat and Alipay show; channel 2 leaves
            // tv_confirm with its layout text.
            if (payChannel == 1 || payChannel == 3) {
                iv_wx.setVisibility(View.VISIBLE);
                tv_confirm.setText("微信支付");
            }
            if (payChannel == 2 || payChannel == 3) {
                re_alipay.setVisibility(View.VISIBLE);
            }
            // A positive amount shows it with the re_pay_tag row; anything else shows 0元 and hides
            // that row.
            if (CharacterOperationUtils.getDoubleumber(payFee) > 0) {
                tv_payfee.setText(payFee + "元");
                findViewById(R.id.re_pay_tag).setVisibility(View.VISIBLE);
            } else {
                tv_payfee.setText("0元");
                findViewById(R.id.re_pay_tag).setVisibility(View.GONE);
            }


        } else if ("order".equals(type)) {
            // Pending orders switch tv_btn to the cancel label. That text acts as the mode flag
            // read by the title bar listener, the re_back_update click and onKeyDown.
            if (!TextUtils.isEmpty(unpaidOrderNo)) {
                findViewById(R.id.re_douyin).setVisibility(View.VISIBLE);
                findViewById(R.id.re_back_update).setBackgroundResource(R.drawable.douyin_btn_cancel_bg);
                title_center.setText("待支付订单");
                tv_btn.setText("取消订单");
            } else {
                findViewById(R.id.re_douyin).setVisibility(View.GONE);
            }
            //普通订单
            orderconfirm();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Rebuilds the countdown each time the screen comes back into view, such as after returning
     * from WeChat or Alipay. Removing the queued runnable first keeps two chains from both
     * decrementing countdownTime. getTimeDuring recomputes the remaining time from the clock, so
     * time spent away counts. On the first start timefromServer is still empty, so nothing runs
     * until orderconfirm has answered.
     */
    @Override
    protected void onStart() {
        if (!TextUtils.isEmpty(unpaidOrderNo) && !TextUtils.isEmpty(timefromServer)) {
            if (null != runnable) {
                handler.removeCallbacks(runnable);
            }
            getTimeDuring();
        }
        super.onStart();
    }

    @Override
    public void initListener() {
        // In pending mode the title bar back cancels the order straight away with direct set to
        // true, so the screen closes even if cancelling fails; otherwise it just closes.
        findViewById(R.id.re_title_bar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("取消订单".equals(tv_btn.getText().toString())) {
                    closeOrder(true);
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * The base class keeps this as createRequestData, which is why each request method casts it to
     * OrderDao.
     */
    @Override
    public BaseRequestDao onCreateRequestData() {
        return new OrderDao();

    }


    /**
     * re_commit_pay branches on the tv_confirm label. The confirm-payment text, set when the
     * server reports no WeChat support, leads to company-balance payment; the WeChat text leads to
     * the route picked by payType. re_alipay sets platform to "3" first.
     */
    @OnClick({R.id.re_commit_pay, R.id.re_alipay, R.id.re_back_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_commit_pay:
                if (tv_confirm.getText().toString().equals("确认支付")) {
                    localpayaction();

                } else if (tv_confirm.getText().toString().equals("微信支付")) {
                    if (payType == 1) {
                        //微信
                        platform = "1";
                        if ("order".equals(type)) {
                            // Only the order flow resets paystate to "0" before the WeChat app
                            // request; other types send whatever paysTate holds, null if it was
                            // never set.
                            paysTate = "0";
                        }
                        unifiedorder();
                    } else if (payType == 2) {
                        //小程序
                        api.registerApp(GlobalConstants.WX_APP_ID);
                        if (!api.isWXAppInstalled()) {
                            ToastUtil.showShort("未安装微信客户端");
                            return;
                        }
                        platform = "2";
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "gh_xxxxxxxxxxxx"; // 填小程序原始id
                        JsonObject jo = new JsonObject();
                        jo.addProperty("x-auth-token", SharedPreferencesUtil.readCookieVaule());
                        // Passes the order number, the stored auth token as a JSON header object,
                        // the amount, the type and paysTate as query parameters; string
                        // concatenation turns a null paysTate into the text "null".
                        req.path = "/pages/payment/payment?orderNo=" + orderNo + "&headers=" + jo.toString() + "&payFee=" + payFee + "&type=" + type + "&paystate=" + paysTate;
                        LogUtils.e("jsh", "payFee:" + payFee);
                        LogUtils.e("jsh", "payFee:" + payFee);
                        LogUtils.e("jsh", "platform" + platform);
                        // miniprogramType 2 in debug builds and 0 otherwise, as the inline labels
                        // state.
                        if (LogUtils.isDebug) {
                            req.miniprogramType = 2;// 体验版
                        } else {
                            req.miniprogramType = 0;// 正式版
                        }
                        LogUtils.e("jsh", " req.miniprogramType:" + req.miniprogramType);
                        api.sendReq(req);
                        // Payment finishes outside the app, so a type 1 dialog asks the user to
                        // confirm; confirming reaches onConfirmDialogButtonClick, which checks the
                        // real status with the server.
                        CommitOrderTipDialog dialog = new CommitOrderTipDialog(PayOrderActivity.this, "请在微信内完成支付,如您已支付成功,请点击'已完成支付'按钮,否则点击'取消'按钮", "已完成支付", 1);
                        dialog.type = 1;
                        dialog.showDialog(PayOrderActivity.this);
                    }
                }
                break;
            case R.id.re_alipay:
                platform = "3";
                // payType 1 uses the Alipay SDK with server-signed orderInfo. payType 2 picks the
                // unified-order endpoint by type, and each returns a URL that is opened outside
                // the app. A type not listed makes no request.
                if (payType == 1) {
                    alipayparamapp();
                } else if (payType == 2) {
                    if ("order".equals(type)) {
                        unifiedorder();
                    } else if ("card".equals(type)) {
                        rechargeUnifiedorder();
                    } else if ("recharge".equals(type)) {
                        unifiedorder();
                    } else if ("517".equals(type)) {
                        wyqToPay();
                    }

                }
                break;
            case R.id.re_back_update:
                // Unlike the title bar, this asks for confirmation first and calls closeOrder with
                // direct false, so a failed cancel leaves the screen open and shows the error.
                if ("取消订单".equals(tv_btn.getText().toString())) {
                    Utils.showDialog(PayOrderActivity.this, "操作提示", "确定取消该订单吗?", "确定", "取消", new OnCusDialogInterface() {
                        @Override
                        public void onConfirmClick() {
                            closeOrder(false);
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                } else {
                    finish();
                }
                break;
        }

    }

    /**
     * 1.订单确认
     */
    private void orderconfirm() {
        // Orders only. It fetches the confirmed order and fills every amount row. It also decides
        // which payment buttons exist, and for pending orders adopts the server's payment settings
        // and starts the countdown. Later clicks depend on the payType, payChannel, payFee and
        // paysTate it leaves behind.
        OrderRequest orderRequest = new OrderRequest();
        if (!TextUtils.isEmpty(unpaidOrderNo)) {
            orderNo = unpaidOrderNo;
        }
        orderRequest.orderNo = orderNo;
        ((OrderDao) createRequestData).orderconfirm(this, true, "提交中", orderRequest, new RxNetCallback<OrderReq>() {
            @Override
            public void onSuccess(OrderReq orderReq) {
                // wxpay 0 turns the screen into company settlement only: the label change sends
                // re_commit_pay to localpayaction and both online buttons are hidden.
                if (null != orderReq) {// wxpay 为0代表不支持微信
                    if (orderReq.wxpay == 0) {
                        tv_confirm.setText("确认支付");
                        iv_wx.setVisibility(View.GONE);
                        re_alipay.setVisibility(View.GONE);
                    } else {
                        // Only pending orders take payType, payChannel and expireTime from the
                        // server. expireTime stays 0 when wxpay is 0, which makes getTimeDuring
                        // use its 6-minute default.
                        if (!TextUtils.isEmpty(unpaidOrderNo) && null != orderReq.order) {
                            payType = orderReq.payType;
                            payChannel = orderReq.payChannel;
                            expireTime = orderReq.expireTime;
                        }
                        if (payChannel == 1 || payChannel == 3) {
                            iv_wx.setVisibility(View.VISIBLE);
                            tv_confirm.setText("微信支付");
                        }
                        if (payChannel == 2 || payChannel == 3) {
                            re_alipay.setVisibility(View.VISIBLE);
                        }
                    }
                    if (null != orderReq.order) {
                        if (!TextUtils.isEmpty(orderReq.order.license)) {
                            re_license.setVisibility(View.VISIBLE);
                            tv_license.setText(orderReq.order.license);
                        }
                        // The row shows only when the getRmbAdd result for actfee and scouponfee
                        // is positive, and the same call is repeated for the label text.
                        if (CharacterOperationUtils.getRmbAdd(orderReq.order.actfee, orderReq.order.scouponfee) > 0) {
                            re_scouponfee.setVisibility(View.VISIBLE);
                            tv_scouponfee.setText(CharacterOperationUtils.getRmbAdd(orderReq.order.actfee, orderReq.order.scouponfee) + "元");
                        }
                        payments = orderReq.order.payments;
                        tv_payments.setText(orderReq.order.payments + "元");
                        tv_couponfee.setText("-" + orderReq.order.couponfee + "元");
                        tv_gasvolume.setText(orderReq.order.gasvolume + unit);
                        // Pending mode shows the redeemed amount and stores paytime, then starts
                        // the countdown at once, since onStart ran before this reply came.
                        if (!TextUtils.isEmpty(unpaidOrderNo)) {
                            tv_douyinmoney.setText(orderReq.order.redeemedAmount + "元");
                            timefromServer = orderReq.order.paytime;
                            getTimeDuring();
                        }
                        if (!TextUtils.isEmpty(orderReq.coupondesc)) {
                            tv_coupondesc.setText(orderReq.coupondesc);
                        }
                    }
                    // Shows the recharge card deduction only when the value is non-empty and
                    // positive.
                    if (!TextUtils.isEmpty(orderReq.rechargecardfee) && CharacterOperationUtils.getDoubleumber(orderReq.rechargecardfee) > 0) {
                        tv_rechargecardfee.setText("充值卡抵扣" + orderReq.rechargecardfee + "元");
                        tv_rechargecardfee.setVisibility(View.VISIBLE);
                    }


                    // orderacpayfee supplies the final payable amount and acfee. payFee takes
                    // payfee here so the mini program path sends the server's figure instead of
                    // the intent's.
                    if (null != orderReq.orderacpayfee) {
                        if (CharacterOperationUtils.getDoubleumber(orderReq.orderacpayfee.payfee) > 0) {
                            tv_payfee.setText(orderReq.orderacpayfee.payfee + "元");
                            findViewById(R.id.re_pay_tag).setVisibility(View.VISIBLE);
                        } else {
                            tv_payfee.setText("0元");
                            findViewById(R.id.re_pay_tag).setVisibility(View.GONE);
                        }
                        payFee = orderReq.orderacpayfee.payfee;
                        if (CharacterOperationUtils.getDoubleumber(orderReq.orderacpayfee.acfee) > 0) {
                            findViewById(R.id.re_acfee).setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.re_acfee).setVisibility(View.GONE);
                        }
                        if (CharacterOperationUtils.getDoubleumber(orderReq.orderacpayfee.acfee) > 0) {
                            tv_acfee.setText(orderReq.orderacpayfee.acfee + "元");
                        } else {
                            tv_acfee.setText("0元");
                        }
                    } else {
                        tv_acfee.setText("0元");
                    }

                    company = orderReq.lname;
                    if (!TextUtils.isEmpty(company)) {
                        re_company.setVisibility(View.VISIBLE);
                        tv_company.setText(company);
                    }
                    if (!TextUtils.isEmpty(orderReq.balance)) {
                        tv_balance.setText(orderReq.balance + "元");
                        re_balance.setVisibility(View.VISIBLE);
                    }
                    // paystate 1 stores "1" and switches payFee to acfee before showing the server
                    // message. The Alipay unified-order and mini program paths send that "1"; the
                    // WeChat app path for orders resets it to "0" first.
                    if (orderReq.paystate == 1) {
                        paysTate = orderReq.paystate + "";
                        payFee = orderReq.orderacpayfee.acfee;
                        Utils.showDialog(PayOrderActivity.this, "提示", orderReq.errmsg, "确定", "", null);

                    }

                }

            }

            @Override
            public void onFail(String code, String error) {
                // The code argument is shown as the message text; localpayaction relies on the
                // same argument when it compares it with a fixed message.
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
     * Text sent as paystate by unifiedorder and the mini program path; null until orderconfirm or
     * a WeChat click sets it.
     */
    private String paysTate;
    /**
     * Minutes before a pending order expires. A value of 0 or less makes getTimeDuring use 6
     * minutes.
     */
    private int expireTime;

    /**
     * 2.订单签名
     */
    private void unifiedorder() {
        // Requests a payment signature for the order and platform. For "1" it builds a WeChat
        // PayReq from paySign; for "3" it opens the returned URL. Both then show the type 1
        // confirmation dialog, because the result comes back outside this screen.
        OrderRequest orderRequest = new OrderRequest();
        orderRequest.orderNo = orderNo;
        orderRequest.platform = platform;
        orderRequest.paystate = paysTate;
        ((OrderDao) createRequestData).unifiedorder(this, true, "提交中", orderRequest, new RxNetCallback<AlipayParamapReq>() {
            @Override
            public void onSuccess(AlipayParamapReq orderReq) {
                if (null != orderReq) {
                    // A WeChat response without paySign falls through both branches, so nothing is
                    // shown.
                    if ("1".equals(platform) && null != orderReq.paySign) {
                        //微信平台
                        AlipayParamapReq.PaySign weixinPayReq = orderReq.paySign;
                        PayReq payReq = new PayReq();
                        payReq.appId = weixinPayReq.appid;
                        payReq.partnerId = weixinPayReq.partnerid;
                        payReq.prepayId = weixinPayReq.prepayid;
                        // The package value is a fixed string rather than taken from the server
                        // response.
                        payReq.packageValue = "Sign=WXPay";
                        payReq.nonceStr = weixinPayReq.noncestr;
                        payReq.timeStamp = weixinPayReq.timestamp;
                        payReq.sign = weixinPayReq.sign;
                        LogUtils.e("jsh", "调用微信支付" + weixinPayReq.appid);
                        // Registers with the app id the server returned, which can differ from the
                        // one used for the mini program.
                        api.registerApp(weixinPayReq.appid);
                        api.sendReq(payReq);
                        CommitOrderTipDialog dialog = new CommitOrderTipDialog(PayOrderActivity.this, "请在微信内完成支付,如您已支付成功,请点击'已完成支付'按钮,否则点击'取消'按钮", "已完成支付", 1);
                        dialog.type = 1;
                        dialog.showDialog(PayOrderActivity.this);

                    } else if ("3".equals(platform)) {
                        // qrCode is treated as a URL and handed to ACTION_VIEW, so an app or
                        // browser that handles it opens the payment page.
                        String payUrl = orderReq.qrCode;
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(payUrl));
                        startActivity(intent);
                        CommitOrderTipDialog dialog = new CommitOrderTipDialog(PayOrderActivity.this, "请在支付宝内完成支付,如您已支付成功,请点击'已完成支付'按钮,否则点击'取消'按钮", "已完成支付", 1);
                        dialog.type = 1;
                        dialog.showDialog(PayOrderActivity.this);
                    }
                }

            }

            @Override
            public void onFail(String code, String error) {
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
     * Card flow version of unifiedorder with paystate fixed at "0". Both branches need a non-null
     * paySign, even the Alipay one that only uses qrCode. The WeChat branch shows no dialog, so
     * completion comes through WxPayEvent.
     */
    private void rechargeUnifiedorder() {
        OrderRequest orderRequest = new OrderRequest();
        orderRequest.orderNo = orderNo;
        orderRequest.platform = platform;
        orderRequest.paystate = "0";
        ((OrderDao) createRequestData).rechargeUnifiedorder(this, true, "提交中", orderRequest, new RxNetCallback<AlipayParamapReq>() {
            @Override
            public void onSuccess(AlipayParamapReq orderReq) {
                if (null != orderReq && null != orderReq.paySign) {
                    if ("1".equals(platform)) {
                        //微信平台
                        AlipayParamapReq.PaySign weixinPayReq = orderReq.paySign;
                        PayReq payReq = new PayReq();
                        payReq.appId = weixinPayReq.appid;
                        payReq.partnerId = weixinPayReq.partnerid;
                        payReq.prepayId = weixinPayReq.prepayid;
                        payReq.packageValue = "Sign=WXPay";
                        payReq.nonceStr = weixinPayReq.noncestr;
                        payReq.timeStamp = weixinPayReq.timestamp;
                        payReq.sign = weixinPayReq.sign;
                        api.registerApp(weixinPayReq.appid);
                        api.sendReq(payReq);
                    } else if ("3".equals(platform)) {
                        String payUrl = orderReq.qrCode;
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(payUrl));
                        startActivity(intent);
                        CommitOrderTipDialog dialog = new CommitOrderTipDialog(PayOrderActivity.this, "请在支付宝内完成支付,如您已支付成功,请点击'已完成支付'按钮,否则点击'取消'按钮", "已完成支付", 1);
                        dialog.type = 1;
                        dialog.showDialog(PayOrderActivity.this);
                    }
                }

            }

            @Override
            public void onFail(String code, String error) {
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
     * 517 flow version; it sends no paystate and follows the same rules as rechargeUnifiedorder,
     * including the paySign check and no dialog after WeChat.
     */
    private void wyqToPay() {
        OrderRequest orderRequest = new OrderRequest();
        orderRequest.orderNo = orderNo;
        orderRequest.platform = platform;
        ((OrderDao) createRequestData).wyqToPay(this, true, "提交中", orderRequest, new RxNetCallback<AlipayParamapReq>() {
            @Override
            public void onSuccess(AlipayParamapReq orderReq) {
                if (null != orderReq && null != orderReq.paySign) {
                    if ("1".equals(platform)) {
                        //微信平台
                        AlipayParamapReq.PaySign weixinPayReq = orderReq.paySign;
                        PayReq payReq = new PayReq();
                        payReq.appId = weixinPayReq.appid;
                        payReq.partnerId = weixinPayReq.partnerid;
                        payReq.prepayId = weixinPayReq.prepayid;
                        payReq.packageValue = "Sign=WXPay";
                        payReq.nonceStr = weixinPayReq.noncestr;
                        payReq.timeStamp = weixinPayReq.timestamp;
                        payReq.sign = weixinPayReq.sign;
                        api.registerApp(weixinPayReq.appid);
                        api.sendReq(payReq);
                    } else if ("3".equals(platform)) {
                        String payUrl = orderReq.qrCode;
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(payUrl));
                        startActivity(intent);
                        CommitOrderTipDialog dialog = new CommitOrderTipDialog(PayOrderActivity.this, "请在支付宝内完成支付,如您已支付成功,请点击'已完成支付'按钮,否则点击'取消'按钮", "已完成支付", 1);
                        dialog.type = 1;
                        dialog.showDialog(PayOrderActivity.this);
                    }
                }

            }

            @Override
            public void onFail(String code, String error) {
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
     * 3.公司结算支付，公司余额不足时调用个人微信支付
     */
    private void localpayaction() {
        // Pays from the company balance on the server. On success it opens PaySuccessActivity with
        // the order identifiers and does not call finish itself.
        OrderRequest orderRequest = new OrderRequest();
        orderRequest.orderNo = orderNo;
        ((OrderDao) createRequestData).localpayaction(this, true, "提交中", orderRequest, new RxNetCallback<BalancePayReq>() {
            @Override
            public void onSuccess(BalancePayReq orderReq) {
                if (null != orderReq) {
                    Bundle b = new Bundle();
                    b.putString("orderNo", orderNo);
                    b.putString("orderId", orderId);
                    b.putString("type", type);
                    startActivity(PaySuccessActivity.class, b);

                }

            }

            @Override
            public void onFail(String code, String error) {
                // Only this exact failure text offers personal WeChat payment through a type 2
                // dialog; any other failure is shown as a toast.
                if ("公司账户余额不足!".equals(code)) {
                    CommitOrderTipDialog dialog = new CommitOrderTipDialog(PayOrderActivity.this, code, "个人微信支付", 2);
                    dialog.type = 2;
                    dialog.showDialog(PayOrderActivity.this);
                } else {
                    if (!TextUtils.isEmpty(code)) {
                        ToastUtil.showShort(code);
                    }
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
     * 支付宝支付
     */
    private void alipayparamapp() {
        // Fetches signed orderInfo and runs PayTask.payV2 on a new thread, because that call waits
        // for the Alipay flow to end. The result map goes to mHandler, which acts on the main
        // thread.
        OrderRequest orderRequest = new OrderRequest();
        orderRequest.orderNo = orderNo;
        ((OrderDao) createRequestData).alipayparamapp(this, true, "提交中", orderRequest, new RxNetCallback<AlipayParamapReq>() {
            @Override
            public void onSuccess(final AlipayParamapReq orderReq) {
                if (null != orderReq) {
                    LogUtils.e("msp", orderReq.orderInfo);
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(PayOrderActivity.this);
                            Map<String, String> result = alipay.payV2(orderReq.orderInfo, true);
                            LogUtils.e("msp", result.toString());
                            // A Message is the hand-off from the worker thread; it carries the raw
                            // result map, which mHandler wraps in PayResult.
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
            public void onFail(String code, String error) {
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

    //支付宝的Handler
    private Handler mHandler = new Handler() {
        // Handles only SDK_PAY_FLAG. On success it sends 517 to its own success screen, recharge
        // to a server check and all other types to PaySuccessActivity, then closes this screen;
        // any other status only shows a failure toast.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showShort("支付成功");
                        Bundle b = new Bundle();
                        b.putString("orderNo", orderNo);
                        b.putString("orderId", orderId);
                        b.putString("type", type);
                        if ("517".equals(type)) {
                            startActivity(PayWyqSuccessActivity.class, b);
                        } else if ("recharge".equals(type)) {
                            // Recharge success is confirmed by the server before RechargeEvent is
                            // posted, instead of opening a success screen.
                            accountRechargePaysuccess();
                        } else {
                            startActivity(PaySuccessActivity.class, b);
                        }
                        finish();
                    } else {
                        // 其他值都按支付失败提示
                        ToastUtil.showShort("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    @BindView(R.id.tv_coupondesc)
    TextView tv_coupondesc;//备注信息

    @BindView(R.id.re_commit_pay)
    RelativeLayout re_commit_pay;
    @BindView(R.id.re_alipay)
    RelativeLayout re_alipay;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.re_scouponfee)
    RelativeLayout re_scouponfee;
    @BindView(R.id.tv_scouponfee)
    TextView tv_scouponfee;//    平台券面额
    @BindView(R.id.tv_rechargecardfee)
    TextView tv_rechargecardfee;//    充值卡抵扣
    /**
     * Shows the remaining pending time as mm分ss秒 while countdownTime is positive.
     */
    @BindView(R.id.tv_remaintime)
    TextView tv_remaintime;
    /**
     * Handler on the main thread that runs runnable for the countdown ticks and later the status
     * polls.
     */
    private Handler handler = new Handler();
    private long leftTime = 60;
    /**
     * Milliseconds left. After expiry it keeps going below zero, and runnable uses that negative
     * value to limit polling.
     */
    private long countdownTime;//待抵扣的倒计时时间
    /**
     * Expiry window in milliseconds, set by getTimeDuring from expireTime.
     */
    private int chaoshitime;      //超时时间
    /**
     * Text appended after gasvolume.
     */
    private String unit;//单位
    @BindView(R.id.re_acfee)
    RelativeLayout re_acfee;
    @BindView(R.id.tv_acfee)
    TextView tv_acfee;
    @BindView(R.id.re_balance)
    RelativeLayout re_balance;
    @BindView(R.id.tv_balance)
    TextView tv_balance;//    公司余额

    /**
     * 充值成功调用这个接口
     */
    private void rechargePaysuccess() {
        // Card flow status check run after the user confirms the payment dialog. data 1 opens
        // PaySuccessActivity and finishes; 0, 2 and 3 show the unpaid, cancelled and under review
        // messages; other values do nothing.
        CardRequest cardRequest = new CardRequest();
        cardRequest.orderNo = orderNo;
        cardDao.rechargePaysuccess(this, cardRequest, new RxNetCallback<BalancePayReq>() {
            @Override
            public void onSuccess(BalancePayReq orderReq) {
                if (null != orderReq) {
                    if (orderReq.data == 1) {
                        Bundle b = new Bundle();
                        b.putString("orderNo", orderNo);
                        b.putString("orderId", orderId);
                        b.putString("type", type);
                        startActivity(PaySuccessActivity.class, b);
                        finish();
                    } else if (orderReq.data == 0) {
                        ToastUtil.showShort("您的订单还未完成支付，请重新支付");
                    } else if (orderReq.data == 2) {
                        ToastUtil.showShort("您的订单已经被取消");
                    } else if (orderReq.data == 3) {
                        ToastUtil.showShort("您的订单在审核中");
                    }
                }

            }

            @Override
            public void onFail(String code, String error) {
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
     * Recharge status check. On data 1 it posts RechargeEvent so other screens can refresh their
     * balance and closes without a success screen; 0, 2 and 3 give the same messages as the other
     * checks.
     */
    private void accountRechargePaysuccess() {
        CardRequest cardRequest = new CardRequest();
        cardRequest.orderNo = orderNo;
        cardDao.accountRechargePaysuccess(this, cardRequest, new RxNetCallback<BalancePayReq>() {
            @Override
            public void onSuccess(BalancePayReq orderReq) {
                if (null != orderReq) {
                    if (orderReq.data == 1) {
                        ToastUtil.showShort("充值成功");
                        EventBus.getDefault().post(new RechargeEvent());
                        finish();
                    } else if (orderReq.data == 0) {
                        ToastUtil.showShort("您的订单还未完成支付，请重新支付");
                    } else if (orderReq.data == 2) {
                        ToastUtil.showShort("您的订单已经被取消");
                    } else if (orderReq.data == 3) {
                        ToastUtil.showShort("您的订单在审核中");
                    }
                }

            }

            @Override
            public void onFail(String code, String error) {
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
     * 支付成功调用的接口
     */
    private void paysuccess() {
        // Order flow status check with an empty loading text; the data values work as in
        // rechargePaysuccess.
        OrderRequest orderRequest = new OrderRequest();
        orderRequest.orderNo = orderNo;
        ((OrderDao) createRequestData).paysuccess(this, true, "", orderRequest, new RxNetCallback<BalancePayReq>() {
            @Override
            public void onSuccess(BalancePayReq orderReq) {
                if (null != orderReq) {
                    if (orderReq.data == 1) {
                        Bundle b = new Bundle();
                        b.putString("orderNo", orderNo);
                        b.putString("orderId", orderId);
                        b.putString("type", type);
                        startActivity(PaySuccessActivity.class, b);
                        finish();
                    } else if (orderReq.data == 0) {
                        ToastUtil.showShort("您的订单还未完成支付，请重新支付");
                    } else if (orderReq.data == 2) {
                        ToastUtil.showShort("您的订单已经被取消");
                    } else if (orderReq.data == 3) {
                        ToastUtil.showShort("您的订单在审核中");
                    }
                }

            }

            @Override
            public void onFail(String code, String error) {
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
     * 517 flow status check. data 1 leads to PayWyqSuccessActivity instead of PaySuccessActivity;
     * other values work as in the other checks.
     */
    private void wyqPaySuccess() {
        OrderRequest orderRequest = new OrderRequest();
        orderRequest.orderNo = orderNo;
        ((OrderDao) createRequestData).wyqPaySuccess(this, true, "", orderRequest, new RxNetCallback<BalancePayReq>() {
            @Override
            public void onSuccess(BalancePayReq balancePayReq) {
                LogUtils.e("jsh", "balancePayReq:" + balancePayReq);
                if (null != balancePayReq) {
                    if (balancePayReq.data == 1) {
                        Bundle b = new Bundle();
                        b.putString("orderNo", orderNo);
                        b.putString("orderId", orderId);
                        b.putString("type", type);
                        startActivity(PayWyqSuccessActivity.class, b);
                        finish();
                    } else if (balancePayReq.data == 0) {
                        ToastUtil.showShort("您的订单还未完成支付，请重新支付");
                    } else if (balancePayReq.data == 2) {
                        ToastUtil.showShort("您的订单已经被取消");
                    } else if (balancePayReq.data == 3) {
                        ToastUtil.showShort("您的订单在审核中");
                    }
                }

            }

            @Override
            public void onFail(String code, String error) {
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
     * 微信支付回调通知
     *
     * @param wxPayEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(WxPayEvent wxPayEvent) {
        // Reacts to a WeChat payment result event without asking the server, except for recharge.
        // payType 2 goes to PaySuccessActivity for every type; otherwise recharge goes to
        // accountRechargePaysuccess, 517 to PayWyqSuccessActivity and the rest to
        // PaySuccessActivity.
        if (payType == 2) {
            ToastUtil.showShort("支付成功");
            Bundle b = new Bundle();
            b.putString("orderNo", orderNo);
            b.putString("orderId", orderId);
            b.putString("type", type);
            startActivity(PaySuccessActivity.class, b);
            finish();
        } else {
            if ("recharge".equals(type)) {
                accountRechargePaysuccess();
            } else if ("517".equals(type)) {
                ToastUtil.showShort("支付成功");
                Bundle b = new Bundle();
                b.putString("orderNo", orderNo);
                b.putString("orderId", orderId);
                b.putString("type", type);
                startActivity(PayWyqSuccessActivity.class, b);
                finish();
            } else {
                ToastUtil.showShort("支付成功");
                Bundle b = new Bundle();
                b.putString("orderNo", orderNo);
                b.putString("orderId", orderId);
                b.putString("type", type);
                startActivity(PaySuccessActivity.class, b);
                finish();
            }
        }
    }

    /**
     * Unregisters from EventBus and removes the queued runnable, so no tick or status poll runs
     * after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        handler.removeCallbacks(runnable);
    }

    /**
     * Only isCancel true has an effect. Dialog type 2 repeats the WeChat button logic for the
     * chosen payType. Any other dialog type runs the status check for the current flow; types not
     * listed do nothing.
     */
    @Override
    public void onConfirmDialogButtonClick(boolean isCancel, int type) {
        if (type == 2) {
            if (isCancel) {
                if (payType == 1) {
                    //微信
                    platform = "1";
                    // this.type is needed because the dialog type parameter hides the field.
                    if ("order".equals(this.type)) {
                        paysTate = "0";
                    }
                    unifiedorder();
                } else if (payType == 2) {
                    //小程序
                    api.registerApp(GlobalConstants.WX_APP_ID);
                    if (!api.isWXAppInstalled()) {
                        ToastUtil.showShort("未安装微信客户端");
                        return;
                    }
                    platform = "2";
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "gh_xxxxxxxxxxxx"; // 填小程序原始id
                    JsonObject jo = new JsonObject();
                    jo.addProperty("x-auth-token", SharedPreferencesUtil.readCookieVaule());
                    // Same path as in onViewClicked, with the amount and paysTate left by
                    // orderconfirm.
                    req.path = "/pages/payment/payment?orderNo=" + orderNo + "&headers=" + jo.toString() + "&payFee=" + payFee + "&type=" + this.type + "&paystate=" + paysTate;
                    if (LogUtils.isDebug) {
                        req.miniprogramType = 2;// 体验版
                    } else {
                        req.miniprogramType = 0;// 正式版
                    }
                    LogUtils.e("jsh", " req.miniprogramType:" + req.miniprogramType);
                    api.sendReq(req);
                    CommitOrderTipDialog dialog = new CommitOrderTipDialog(PayOrderActivity.this, "请在微信内完成支付,如您已支付成功,请点击'已完成支付'按钮,否则点击'取消'按钮", "已完成支付", 1);
                    dialog.type = 1;
                    dialog.showDialog(PayOrderActivity.this);
                }
            }
        } else {
            if (isCancel) {
                if ("card".equals(this.type)) {
                    rechargePaysuccess();
                } else if ("order".equals(this.type)) {
                    paysuccess();
                } else if ("517".equals(this.type)) {
                    wyqPaySuccess();
                } else if ("recharge".equals(this.type)) {
                    accountRechargePaysuccess();
                }
            }
        }
    }

    /**
     * 支付成功带回调用finish出接口
     * 支付成功调用的finish,防止又返回到原来的界面
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(PaySuccessEvent event) {
        finish();
    }

    /**
     * Ticks once a second while time remains, then polls order status every three seconds. Only
     * one chain should be queued, which onStart enforces by removing it before restarting.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (countdownTime > 0) {
                // Subtracts a second each run, for example 2500 becomes 1500 and then 500. At -500
                // nothing is shown, and the next run takes the polling branch.
                countdownTime = countdownTime - 1000;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm分ss秒");
                LogUtils.e("jsh", "countdownTime:" + countdownTime);
                if (countdownTime >= 0) {
                    String hms = simpleDateFormat.format(countdownTime);// 时间戳转换成时间
                    LogUtils.e("jsh", "hms:" + hms);
                    tv_remaintime.setText(hms);
                }

                handler.postDelayed(this, 1000);
            } else {
                // Each polling run subtracts only 1000 while waiting 3000 ms, so going from 0 to
                // past -1,200,000 takes about 1,200 polls. Polling also stops when getOrderStatus
                // closes the screen.
                countdownTime = countdownTime - 1000;
                // 倒计时结束后继续轮询订单状态，最多20分钟
                if (countdownTime >= -1000 * 60 * 20) {
                    handler.postDelayed(this, 3000);
                    getOrderStatus();

                }

            }
        }

    };

    /**
     * 获取时间倒计时
     */
    private void getTimeDuring() {
        // 未返回过期时间时默认6分钟
        if (expireTime <= 0) {
            // Turns the expiry in minutes into milliseconds, for example expireTime 15 gives
            // 900000, and 0 or less gives 360000. It then subtracts the time since paytime and, if
            // any time is left, schedules runnable and shows the repaystatus row.
            chaoshitime = 6 * 60 * 1000;
        } else {
            LogUtils.e("jsh", "expireTime:" + expireTime);
            LogUtils.e("jsh", "timefromServer:" + timefromServer);
            chaoshitime = expireTime * 60 * 1000;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = simpleDateFormat.parse(timefromServer);
            Date nowDate = new Date();
            long nowLong = nowDate.getTime();
            long createLong = date.getTime();
            long aa = nowLong - createLong;
            // A paytime ahead of the device clock gives a negative elapsed time, so it is set to 0
            // and the full window remains.
            if (aa < 0) {
                aa = 0;
            }
            // For example a 360000 ms window with paytime 100 s ago leaves 260000. A result of 0
            // or less hides the row and queues nothing, so no polling happens either.
            countdownTime = chaoshitime - aa;
            if (countdownTime > 0) {
                handler.postDelayed(runnable, 1000);
                findViewById(R.id.repaystatus).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.repaystatus).setVisibility(View.GONE);
            }

        } catch (ParseException e) {
            // Unparseable paytime text leaves countdownTime as it was and queues nothing.
            e.printStackTrace();
        }
    }

    /**
     * 取消订单请求
     */
    private void closeOrder(boolean direct) {
        // Cancels the order on the server and closes on success. With direct true, the two back
        // paths, any failure also closes the screen; with false, the confirmed cancel button, it
        // stays open and shows the error.
        OrderRequest orderRequest = new OrderRequest();
        orderRequest.orderNo = orderNo;
        ((OrderDao) createRequestData).closeOrder(this, true, orderRequest, new RxNetCallback<OrderReq>() {
            @Override
            public void onSuccess(OrderReq t) {
                ToastUtil.showShort("取消成功");
                finish();
            }

            @Override
            public void onFail(String code, String error) {
                if (direct) {
                    finish();
                } else {
                    if (!TextUtils.isEmpty(code)) {
                        ToastUtil.showShort(code);
                    }

                }
            }

            @Override
            public void onError(ApiException e) {
                if (direct) {
                    finish();
                } else {
                    if (!TextUtils.isEmpty(e.getMessage())) {
                        ToastUtil.showShort(e.getMessage());
                    }

                }
            }
        });

    }


    /**
     * 获取订单支付状态
     */
    private void getOrderStatus() {
        // Status poll run by runnable after the countdown. A data value whose text is not "0"
        // closes the screen; failures and errors are ignored, so polling goes on until its limit.
        OrderRequest orderRequest = new OrderRequest();
        orderRequest.orderNo = orderNo;
        ((OrderDao) createRequestData).getOrderStatus(this, orderRequest, new RxNetCallback<OrderReq>() {
            @Override
            public void onSuccess(OrderReq t) {
                // Converting data to text lets the check work whatever numeric or text type data
                // has, and a null data becomes "null", which also closes the screen.
                if (null != t && !"0".equals(t.data + "")) {
                    finish();
                }
            }

            @Override
            public void onFail(String code, String error) {
            }

            @Override
            public void onError(ApiException e) {

            }
        });

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key in pending mode is intercepted. It asks for confirmation, and
        // confirming cancels with direct true, so the screen closes even if the cancel fails.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && "取消订单".equals(tv_btn.getText().toString())) {
            Utils.showDialog(PayOrderActivity.this, "操作提示", "订单将被取消，确定离开此页面?", "确定", "取消", new OnCusDialogInterface() {
                @Override
                public void onConfirmClick() {
                    closeOrder(true);
                }

                @Override
                public void onCancelClick() {

                }
            });
            return true;//拦截事件
        }
        return super.onKeyDown(keyCode, event);
    }
}
