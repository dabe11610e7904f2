/*
 * Shows the outcome of a finished payment and offers one follow-up action. initData reads an order
 * number, order id and type string from the launching intent. It then fetches a result through
 * OrderDao ("order") or CardDao ("card", "517") and fills the views in the callback, or for
 * "recharge" posts RechargeEvent and closes. The label that the card and "517" callbacks write
 * into btn later decides where the follow-up click goes, and evaId from the order callback feeds
 * the evaluation screen. The activity stays on the EventBus from initData until onDestroy so that
 * an EvaEvent can close it.
 */
package com.galnevex.mjsj.activity.site;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.DateUtil;
import com.bg.baseutillib.tool.ToastUtil;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.activity.mine.MyChargeListActivity;
import com.galnevex.mjsj.event.EvaEvent;
import com.galnevex.mjsj.event.PaySuccessEvent;
import com.galnevex.mjsj.event.RechargeEvent;
import com.galnevex.mjsj.net.Site.OrderDao;
import com.galnevex.mjsj.net.Site.request.OrderRequest;
import com.galnevex.mjsj.net.Site.response.BalancePayReq;
import com.galnevex.mjsj.net.card.CardDao;
import com.galnevex.mjsj.net.card.request.CardRequest;
import com.galnevex.mjsj.utils.CharacterOperationUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *充值卡支付成功或去评价
 * */
public class PaySuccessActivity extends RvBaseActivity{

    @BindView(R.id.tv_license)
    TextView tv_license;

    @BindView(R.id.tv_site_name)
    TextView tv_site_name;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_gasvolume)
    TextView tv_gasvolume;

    @BindView(R.id.tv_payments)
    TextView tv_payments;

    @BindView(R.id.tv_couponfee)
    TextView tv_couponfee;

    @BindView(R.id.tv_activity)
    TextView tv_activity;

    @BindView(R.id.tv_gasfee)
    TextView tv_gasfee;

    @BindView(R.id.tv_acfee)
    TextView tv_acfee;

    @BindView(R.id.tv_trade_time)
    TextView tv_trade_time;

    @BindView(R.id.tv_gasnum)
    TextView tv_gasnum;

    /**
     * Its text also acts as state: onViewClicked compares it with the exact labels set in
     * rechargePayResult and wyqPayResult, so a label change must be made in both places.
     */
    @BindView(R.id.btn)
    TextView btn;

    @BindView(R.id.tv_douyinhexiao)
    TextView tv_douyinhexiao;

    @BindView(R.id.tv_companyname)
    TextView tv_companyname;

    /**
     * ll_one and ll_two are hidden by the card and "517" callbacks; the order callback leaves them
     * as the layout defines them.
     */
    @BindView(R.id.ll_one)
    LinearLayout ll_one;

    @BindView(R.id.ll_two)
    LinearLayout ll_two;

    private String orderNo;
    private String orderId;
    /**
     * Set only by a successful payResult response; until then, and for every other type, it is
     * null when passed to the evaluation screen.
     */
    private String evaId;
    /**
     * Chooses which result request initData makes; null or an unknown value sends no request.
     */
    private String type;


    /**
     * Card and "517" requests go through this instance, not through the OrderDao returned by
     * onCreateRequestData.
     */
    private CardDao cardDao = new CardDao();

    @Override
    public int setLayoutResID() { return R.layout.activity_pay_finish; }

    @Override
    public void initListener() { }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registering before anything is posted lets this instance receive an EvaEvent for its
        // whole life; the isRegistered check keeps a repeated initData from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Each extra is copied only when present, so a missing one leaves its field null, and that
        // null is what the request or the evaluation bundle receives.
        if (getIntent().getSerializableExtra("orderNo") != null) {
            orderNo= getIntent().getStringExtra("orderNo");
        }
        if (getIntent().getSerializableExtra("orderId") != null ) {
            orderId= getIntent().getStringExtra("orderId");
        }
        if (getIntent().getSerializableExtra("type") != null ) {
            type= getIntent().getStringExtra("type");
        }

        // At most one branch runs, and PaySuccessEvent is posted afterwards in every case,
        // including "recharge", because finish() does not return early from this method.
        if ("card".equals(type)){
            rechargePayResult();
        }else if ("order".equals(type)){
            payResult();
        }else if ("517".equals(type)){
            wyqPayResult();
        }else if ("recharge".equals(type)){
            EventBus.getDefault().post(new RechargeEvent());
            finish();
        }
        //通知列表刷新
        EventBus.getDefault().post(new PaySuccessEvent());
    }

    @OnClick({ R.id.re_commit_pay})
    public void onViewClicked(View view) {
        // Routing follows btn's text: the card label opens MyChargeListActivity and the "517"
        // label opens List517Activity. Any other text, including the layout's initial text or a
        // card reply without memberInfo, falls through to the evaluation screen.
        switch (view.getId()) {
            case R.id.re_commit_pay://去评价
                if ("支付成功，查看充值卡".equals(btn.getText().toString())){
                    startActivity(MyChargeListActivity.class);
                    return;
                }
                if ("购买成功,查看订单列表".equals(btn.getText().toString())){
                    startActivity(List517Activity.class);
                    return;
                }
                // The evaluation screen receives orderId from the intent and evaId from the order
                // response, under the keys "orderId" and "id".
                Bundle bundle = new Bundle();
                bundle.putString("orderId",orderId);
                bundle.putString("id",evaId);
                startActivity(AccountEvaActivity.class,bundle);
                break;
        }

    }

    /**
     * Any EvaEvent posted on the bus closes this activity on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(EvaEvent evaEvent) {
        finish();//退出当前Activity
    }


    /**
     * payResult casts the request object to OrderDao, which matches the type returned here;
     * changing this return type would break that cast.
     */
    @Override
    public BaseRequestDao onCreateRequestData() {
        return new OrderDao();
    }


    /**
     * Sends orderNo through the OrderDao request object and fills the detail rows on success.
     * Nothing is shown unless both the response and its orderdetail are non-null, and each nested
     * object is checked on its own, so a missing one only skips its own rows.
     */
    private  void  payResult(){
        OrderRequest orderRequest=new OrderRequest();
        orderRequest.orderNo=orderNo;
        ((OrderDao)createRequestData).payResult(this, true, "", orderRequest, new RxNetCallback<BalancePayReq>() {
            @Override
            public void onSuccess(BalancePayReq data) {
                 if (data!=null){
                     evaId=data.evaId;
                     if (data.orderdetail != null){
                         // The company row and the redeemed-amount row are only ever made visible
                         // here; nothing in this class hides them again.
                         if (data.orderdetail.wxLogistics!=null){
                             tv_companyname.setText(data.orderdetail.wxLogistics.name);
                             findViewById(R.id.re_companyname).setVisibility(View.VISIBLE);
                         }
                         if (data.orderdetail.member != null){//客户姓名
                             tv_name.setText(data.orderdetail.member.getName());
                         }
                         if (data.orderdetail.gzStation != null){//门店名称
                             tv_site_name.setText(data.orderdetail.gzStation.sname);
                         }
                         if (data.orderdetail.orderacpayfee != null){//加油费用、支付金额
                            tv_gasfee.setText(data.orderdetail.orderacpayfee.acfee+"元");
                            tv_acfee.setText(data.orderdetail.orderacpayfee.payfee+"元");
                         }

                         // The row appears only when the string is non-empty and getDoubleumber
                         // yields a value above zero; the text shown is the raw string with the
                         // unit suffix, not the parsed number.
                         String redeemedAmount=data.orderdetail.redeemedAmount;
                         if (!TextUtils.isEmpty(redeemedAmount)){
                             double douyinhexiao= CharacterOperationUtils.getDoubleumber(redeemedAmount);
                             if (douyinhexiao>0){
                                 tv_douyinhexiao.setText(redeemedAmount+"元");
                                 findViewById(R.id.re_douyinhexiao).setVisibility(View.VISIBLE);
                             }
                         }

                         tv_license.setText(data.orderdetail.license);//车牌号
                         tv_gasnum.setText(data.orderdetail.gasnum+"号枪");//号枪
                         tv_gasvolume.setText(data.orderdetail.gasvolume+"kg");//气量
                         tv_trade_time.setText(DateUtil.timeFormatFromLong(data.orderdetail.gmt_create,"yyyy-MM-dd HH:mm:ss"));//交易时间
                         tv_payments.setText(data.orderdetail.payments+"元");//支付金额
                         // Coupon and activity fees go through getDoubleumber before display,
                         // while payments, gasvolume and the acpay fees are appended exactly as
                         // they arrive.
                         tv_couponfee.setText(CharacterOperationUtils.getDoubleumber(data.orderdetail.couponfee)+"元");//优惠券
                         tv_activity.setText(CharacterOperationUtils.getDoubleumber(data.orderdetail.actfee)+"元");//活动优惠
                     }
                 }
            }

            @Override
            public void onFail(String message, String code) {
                // A failure only toasts a non-empty message; the views keep their layout text and
                // no retry is made.
                if(!TextUtils.isEmpty(message)){
                    ToastUtil.showShort(message);
                }
            }

            @Override
            public void onError(ApiException msg) {
                if(!TextUtils.isEmpty(msg.getMessage())){
                    ToastUtil.showShort(msg.getMessage());
                }
            }
        });
    }



    /**
     * Queries the card order result via cardDao, and only a response carrying memberInfo changes
     * the screen. It then writes the name and plate, sets the label that routes the button to
     * MyChargeListActivity, shows btn and hides both detail blocks.
     */
    private  void  rechargePayResult(){
        CardRequest cardRequest=new CardRequest();
        cardRequest.orderNo=orderNo;
        cardDao.rechargePayResult(this,cardRequest,new RxNetCallback<BalancePayReq>(){
            @Override
            public void onSuccess(BalancePayReq data) {
                if (data!=null){
                    if (data.memberInfo != null){//客户姓名
                        tv_name.setText(data.memberInfo.getName());
                        tv_license.setText(data.memberInfo.getLicense());//车牌号
                        btn.setText("支付成功，查看充值卡");
                        btn.setVisibility(View.VISIBLE);
                        ll_one.setVisibility(View.GONE);
                        ll_two.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(String message, String code) {
                if(!TextUtils.isEmpty(message)){
                    ToastUtil.showShort(message);
                }
            }

            @Override
            public void onError(ApiException msg) {
                if(!TextUtils.isEmpty(msg.getMessage())){
                    ToastUtil.showShort(msg.getMessage());
                }
            }
        });
    }



    /**
     * Follows the same flow as rechargePayResult through cardDao.wyqPayResult, with the label that
     * routes the button to List517Activity; unlike the card path, it leaves btn's visibility
     * unchanged.
     */
    private  void  wyqPayResult(){
        CardRequest cardRequest=new CardRequest();
        cardRequest.orderNo=orderNo;
        cardDao.wyqPayResult(this,cardRequest,new RxNetCallback<BalancePayReq>(){
            @Override
            public void onSuccess(BalancePayReq data) {
                if (data!=null){
                    if (data.memberInfo != null){//客户姓名
                        tv_name.setText(data.memberInfo.getName());
                        tv_license.setText(data.memberInfo.getLicense());//车牌号
                        btn.setText("购买成功,查看订单列表");
                        ll_one.setVisibility(View.GONE);
                        ll_two.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(String message, String code) {
                if(!TextUtils.isEmpty(message)){
                    ToastUtil.showShort(message);
                }
            }

            @Override
            public void onError(ApiException msg) {
                if(!TextUtils.isEmpty(msg.getMessage())){
                    ToastUtil.showShort(msg.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus no longer holds this destroyed
        // activity.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
