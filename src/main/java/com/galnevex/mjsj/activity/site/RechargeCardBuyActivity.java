/*
 * Shows one purchasable card passed in as the "mode" extra, lets the user choose a quantity, and
 * submits an order. initData fills the views from the CardEntity. The plus and minus buttons and a
 * text watcher keep num and the quantity field in step. Commit sends the card id and quantity
 * through the CardDao that onCreateRequestData supplies. On success it opens PayOrderActivity with
 * the returned order details.
 */
package com.galnevex.mjsj.activity.site;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.ToastUtil;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.bean.entity.CardEntity;
import com.galnevex.mjsj.net.card.CardDao;
import com.galnevex.mjsj.net.card.request.CardRequest;
import com.galnevex.mjsj.net.card.response.CardReq;
import com.galnevex.mjsj.utils.CharacterOperationUtils;
import com.galnevex.mjsj.utils.GlideManager;

public class RechargeCardBuyActivity extends RvBaseActivity {

    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.iv_subtact)
    ImageView iv_subtact;
    @BindView(R.id.tv_num)
    EditText tv_num;
    @BindView(R.id.tv_residue)
    TextView tv_residue;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_yprice)
    TextView tv_yprice;

    /**
     * Quantity to buy; it starts at 1, the minus button stops at 1, and the watcher resets values
     * of zero or below to 1.
     */
    private int num = 1;
    private CardEntity mode;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_recharge_card_buy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent().getSerializableExtra("mode") != null) {
            mode = (CardEntity) getIntent().getSerializableExtra("mode");
            if(mode!=null){
                if (!TextUtils.isEmpty(mode.img_url)) {
                    GlideManager.loadUrl(mode.img_url, iv_image);
                }
                if (!TextUtils.isEmpty(mode.descr)) {
                    tv_desc.setText(mode.descr);
                } else {
                    tv_desc.setText("无");
                }
                tv_name.setText(mode.cname);
                // Status 0 and 2 show the remaining count, and 1 shows sold out; any other status
                // leaves the text as the layout set it.
                if (mode.status == 0) {
                    tv_residue.setText("剩余" + mode.left_num + "张");
                } else if (mode.status == 1) {
                    tv_residue.setText("已抢光！");
                } else if (mode.status == 2) {
                    tv_residue.setText("剩余" + mode.left_num + "张");
                }
                tv_price.setText("¥" + mode.discount_value);
                tv_yprice.setText("原价¥" + mode.face_value);
                // Strike-through is added to the flags already set on this view's paint.
                tv_yprice.getPaint().setFlags(tv_yprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }


    @OnClick({R.id.iv_add, R.id.iv_subtact, R.id.btnCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // No upper limit is applied. setText fires the watcher, which parses the text back
                // into the same num.
                num = num + 1;
                tv_num.setText(num + "");
                break;
            case R.id.iv_subtact:
                // At 1 the minus button only shows a toast, so the quantity never drops below 1
                // this way.
                if (num <= 1) {
                    ToastUtil.showShort("已经是最低数目");
                    return;
                }
                num = num - 1;
                tv_num.setText(num + "");
                break;
            case R.id.btnCommit:
                rechargeTopay();
                break;
        }
    }

    private void rechargeTopay() {
        CardRequest request = new CardRequest();
        request.cardId = mode.id+"";
        // Sends the field's text rather than num; the watcher keeps both in step.
        request.number = tv_num.getText().toString();
        ((CardDao) createRequestData).rechargeTopay(this, request, new RxNetCallback<CardReq>() {
            @Override
            public void onSuccess(CardReq response) {
                // A null response does nothing.
                if (response != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", response.cor_no);
                    bundle.putInt("payType", response.payType);
                    bundle.putInt("payChannel", response.payChannel);
                    bundle.putString("paymoney", response.paymoney);
                    // Marks the payment as a card order for PayOrderActivity.
                    bundle.putString("type", "card");
                    startActivity(PayOrderActivity.class, bundle);
                }
            }

            @Override
            public void onFail(String msg, String code) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showShort(msg);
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

    @Override
    public void initListener() {
        tv_num.addTextChangedListener(new TextWatcher() {
            // Records the text before each change; no other code reads it.
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any parsed value of zero or below resets num and the field to 1. That setText
                // runs this watcher again, which parses 1 and leaves num at 1.
                int geNumber = CharacterOperationUtils.geIntNumber(editable.toString());
                if (geNumber <= 0) {
                    num = 1;
                    tv_num.setText("1");
                } else {
                    num = geNumber;
                }
            }
        });
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new CardDao();
    }
}
