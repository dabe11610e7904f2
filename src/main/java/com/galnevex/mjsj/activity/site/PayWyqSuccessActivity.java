/*
 * Shows an order's details after payment, reached with an order number and order id in the intent.
 * initData registers on the EventBus, requests the result through CardDao.wyqPayResult and posts
 * PaySuccessEvent without waiting for the reply. On success, the reply's record and memberInfo
 * fill the views. The single button always opens List517Activity, and any EvaEvent closes the
 * screen until onDestroy unregisters it.
 */
package com.galnevex.mjsj.activity.site;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.ToastUtil;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.event.EvaEvent;
import com.galnevex.mjsj.event.PaySuccessEvent;
import com.galnevex.mjsj.net.Site.OrderDao;
import com.galnevex.mjsj.net.Site.response.BalancePayReq;
import com.galnevex.mjsj.net.card.CardDao;
import com.galnevex.mjsj.net.card.request.CardRequest;
import com.galnevex.mjsj.utils.CharacterOperationUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *卡券购买支付成功
 * */
public class PayWyqSuccessActivity extends RvBaseActivity{

    @BindView(R.id.tv_orderNo)
    TextView tv_orderNo;

    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_cardTypeNam)
    TextView tv_cardTypeNam;

    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.tv_sname)
    TextView tv_sname;

    @BindView(R.id.tv_num)
    TextView tv_num;

    @BindView(R.id.tv_faceValue)
    TextView tv_faceValue;

    @BindView(R.id.tv_payAmount)
    TextView tv_payAmount;

    @BindView(R.id.tv_gmtCreate)
    TextView tv_gmtCreate;

    @BindView(R.id.tvpaytime)
    TextView tvpaytime;

    @BindView(R.id.btn)
    TextView btn;

    /**
     * Null when the intent lacks the extra, in which case the request carries a null order number.
     */
    private String orderNo;
    private String orderId;

    private CardDao cardDao = new CardDao();

    @Override
    public int setLayoutResID() { return R.layout.activity_pay_wyq_success; }

    @Override
    public void initListener() { }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registering first lets an EvaEvent close the screen at any later point; the check
        // prevents a double registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getIntent().getSerializableExtra("orderNo") != null) {
            orderNo= getIntent().getStringExtra("orderNo");
        }
        if (getIntent().getSerializableExtra("orderId") != null ) {
            orderId= getIntent().getStringExtra("orderId");
        }

        // The request is asynchronous, so the PaySuccessEvent below is posted before any result
        // arrives, and is posted even when the request fails.
        wyqPayResult();

        //通知列表刷新
        EventBus.getDefault().post(new PaySuccessEvent());
    }

    @OnClick({ R.id.re_commit_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Unlike PaySuccessActivity, the destination here never depends on the response or the
            // button text.
            case R.id.re_commit_pay://查看订单列表
                startActivity(List517Activity.class);
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(EvaEvent evaEvent) {
        finish();//退出当前Activity
    }


    /**
     * Requests in this class go through cardDao; this OrderDao is only what the base class is
     * given.
     */
    @Override
    public BaseRequestDao onCreateRequestData() {
        return new OrderDao();
    }



    /**
     * Sends orderNo through cardDao and fills the screen from two independent parts of the
     * response. record supplies the order rows and memberInfo the customer name, so either can be
     * shown without the other.
     */
    private  void  wyqPayResult(){
        CardRequest cardRequest=new CardRequest();
        cardRequest.orderNo=orderNo;
        cardDao.wyqPayResult(this,cardRequest,new RxNetCallback<BalancePayReq>(){
            @Override
            public void onSuccess(BalancePayReq data) {
                if (data!=null){
                    if (data.record != null){//订单详情
                        tv_orderNo.setText(data.record.orderNo);
                        // Status codes 0 to 5 map to fixed labels, and any other value leaves
                        // tv_status with its layout text; for example, status 3 shows the refunded
                        // label.
                        if (data.record.status == 0){
                            tv_status.setText("待支付");
                        }else if (data.record.status == 1){
                            tv_status.setText("已支付");
                        }else if (data.record.status == 2){
                            tv_status.setText("支付失败");
                        }else if (data.record.status == 3){
                            tv_status.setText("已退款");
                        }else if (data.record.status == 4){
                            tv_status.setText("退款失败");
                        }else if (data.record.status == 5){
                            tv_status.setText("已关闭");
                        }
                        tv_cardTypeNam.setText(data.record.cardTypeNam);
                        // Only types 0 and 1 have labels; any other value leaves tv_type
                        // unchanged.
                        if (data.record.type == 0){
                            tv_type.setText("实体卡");
                        }else if (data.record.type == 1){
                            tv_type.setText("虚拟卡");
                        }
                        tv_sname.setText(data.record.sname);
                        // num is printed as received with a count suffix, while faceValue and
                        // payAmount pass through getDoubleumber first; the two time fields are
                        // shown as raw strings with no formatting.
                        tv_num.setText(data.record.num+"张");
                        tv_faceValue.setText(CharacterOperationUtils.getDoubleumber(data.record.faceValue)+"元");
                        tv_payAmount.setText(CharacterOperationUtils.getDoubleumber(data.record.payAmount)+"元");
                        tv_gmtCreate.setText(data.record.gmtCreate);
                        tvpaytime.setText(data.record.paytime);
                    }
                    if (data.memberInfo != null){//客户姓名
                        tv_name.setText(data.memberInfo.getName());
                    }
                }
            }

            @Override
            public void onFail(String message, String code) {
                // Errors only toast a non-empty message; the views keep their layout text.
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
        // Pairs with the registration in initData so the bus drops this activity once it is
        // destroyed.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
