/*
 * Loads one shop item's details by id and code, shows its picture, price and texts, and submits an
 * exchange. The commit button's label also serves as its state: the click handler acts only when
 * the label equals the text set for the exchangeable case, and the background choice compares the
 * same text. Gift type decides which input rows are visible, and only visible rows are checked for
 * empty input before exchangeConfirm sends them. Minus and plus buttons keep mnum between 1 and
 * the item's per-exchange limit. After a successful exchange, a MallTypeEvent is posted and a
 * dialog opens; its callback shows the exchange record and closes this screen.
 */
package com.galnevex.mjsj.activity.site;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.bg.baseutillib.tool.ToastUtil;
import com.google.gson.Gson;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.bean.entity.ShopEntity;
import com.galnevex.mjsj.dialog.ExitDialog;
import com.galnevex.mjsj.event.MallTypeEvent;
import com.galnevex.mjsj.net.login.response.UserBean;
import com.galnevex.mjsj.net.mall.MallDao;
import com.galnevex.mjsj.net.mall.request.MallRequest;
import com.galnevex.mjsj.utils.CharacterOperationUtils;
import com.galnevex.mjsj.utils.GlideManager;

import org.greenrobot.eventbus.EventBus;

public class MallDetailActivity extends RvBaseActivity implements ExitDialog.DialogButtonClickListener {

    /**
     * Null until the detail request succeeds; exchangeConfirm reads its code and id.
     */
    ShopEntity shopEntity;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_bname)
    TextView tv_bname;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    @BindView(R.id.re_code)
    RelativeLayout re_code;
    @BindView(R.id.re_recevier)
    RelativeLayout re_recevier;
    @BindView(R.id.re_contact)
    RelativeLayout re_contact;
    @BindView(R.id.re_address)
    RelativeLayout re_address;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_recevice)
    EditText et_recevice;
    @BindView(R.id.et_contact)
    EditText et_contact;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.ll_num)
    LinearLayout ll_num;
    /**
     * id and cdcode go into the detail request and identifier into the exchange request; each one
     * stays null when its intent extra is absent.
     */
    private String id;
    private String identifier;
    private String cdcode;
    Gson gson = new Gson();

    @BindView(R.id.tv_num)
    EditText et_num;
    /**
     * Quantity to exchange; it starts at 1 and is sent as a string in the exchange request.
     */
    private int mnum = 1;

    /**
     * Current user data parsed from the stored userData JSON; its coin balance decides whether the
     * exchangeable label is kept.
     */
    UserBean.BussDataBean bussDataBean = null;
    /**
     * Upper bound for mnum, copied from the loaded item.
     */
    private int everyExchangeNum;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_mall_detail;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getSerializableExtra serves only as a presence check; the value is then read as a
        // String.
        if (getIntent().getSerializableExtra("id") != null) {
            id = getIntent().getStringExtra("id");
        }
        if (getIntent().getSerializableExtra("identifier") != null) {
            identifier = getIntent().getStringExtra("identifier");
        }
        if (getIntent().getSerializableExtra("cdcode") != null) {
            cdcode = getIntent().getStringExtra("cdcode");
        }
        String str = SharedPreferencesUtil.readString("userData");
        LogUtils.e("jsh", "str:" + str);
        LogUtils.e("jsh", "identifier:" + identifier);
        // Gson returns null for null input, so if nothing is stored, bussDataBean is null and the
        // coin check below takes the shortage branch.
        bussDataBean = gson.fromJson(str, UserBean.BussDataBean.class);
        getCommodityDetail(true);
    }

    private void getCommodityDetail(boolean showProgress) {
        MallRequest request = new MallRequest();
        request.id = id;
        request.code = cdcode;
        ((MallDao) createRequestData).getCommodityDetail(this, showProgress, request, new RxNetCallback<ShopEntity>() {
            @Override
            public void onSuccess(ShopEntity data) {
                shopEntity = data;
                if (shopEntity != null) {
                    if (!TextUtils.isEmpty(shopEntity.getPicdetail())) {
                        GlideManager.loadUrl(shopEntity.getPicdetail(), iv_image);
                    }
                    everyExchangeNum = shopEntity.getEveryExchangeNum();
                    // The quantity row appears only when more than one unit may be exchanged at
                    // once and the gift type is neither 4 nor 5.
                    if (shopEntity.getEveryExchangeNum() > 1 && shopEntity.getGifttype() != 4 && shopEntity.getGifttype() != 5) {
                        ll_num.setVisibility(View.VISIBLE);
                    } else {
                        ll_num.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(shopEntity.getNeedcoin())) {
                        tv_price.setText(shopEntity.getNeedcoin() + "加币");
                    }
                    // Commodity flag 1 disables the button with a fixed label, -1 hides it, and 0
                    // decides by stock and coins; any other value leaves the button as the layout
                    // defines it.
                    if (shopEntity.getCommodityFlag() == 1) {
                        btnCommit.setText("活动已结束");
                        btnCommit.setEnabled(false);
                    } else if (shopEntity.getCommodityFlag() == -1) {
                        btnCommit.setVisibility(View.GONE);
                    } else {
                        if (shopEntity.getCommodityFlag() == 0) {
                            // When stock remains, the button is enabled and its label depends on
                            // whether the user's coin balance, parsed as a double, covers
                            // needcoin. Example: coin 50 with needcoin 80 gives the shortage
                            // label, which the click handler ignores, while coin 80 keeps the
                            // exchangeable label. A missing limit or zero stock gives the sold-out
                            // label.
                            if (shopEntity.getActivityPrizeLimit() != null && shopEntity.getActivityPrizeLimit().prizestock > 0) {
                                btnCommit.setText("立即兑换");
                                btnCommit.setEnabled(true);
                                if (bussDataBean != null && CharacterOperationUtils.getDoubleumber(bussDataBean.getCoin()) >= CharacterOperationUtils.getDoubleumber(shopEntity.getNeedcoin())) {
                                    btnCommit.setText("立即兑换");
                                } else {
                                    btnCommit.setText("加币不足");
                                }
                            } else {
                                btnCommit.setText("商品已售罄");
                            }
                        }
                    }
                    // the gift type decides which input rows are shown
                    if (shopEntity.getGifttype() == 0) {
                        // Type 0 needs only the check code row.
                        re_code.setVisibility(View.VISIBLE);
                    } else if (shopEntity.getGifttype() == 1) {
                        // Type 1 reuses the contact row with a hint, and that hint is also the
                        // toast text when the field is left empty.
                        et_contact.setHint("请输入手机号");
                        re_contact.setVisibility(View.VISIBLE);
                    } else if (shopEntity.getGifttype() == 2) {
                        // Type 2 needs receiver, contact and address; other gift types make no row
                        // visible here.
                        re_recevier.setVisibility(View.VISIBLE);
                        et_contact.setHint("请输入联系电话");
                        re_contact.setVisibility(View.VISIBLE);
                        re_address.setVisibility(View.VISIBLE);
                    }
                    // The background follows the final label, so it reflects whichever branch
                    // above set it.
                    if ("立即兑换".equals(btnCommit.getText().toString())) {
                        btnCommit.setBackgroundResource(R.drawable.login_btn_bg);
                    } else {
                        btnCommit.setBackgroundResource(R.drawable.shop_btn_bg_n);
                    }
                    tv_name.setText(shopEntity.getName());
                    tv_bname.setText(shopEntity.getBname());
                    // The detail text is HTML and is rendered as styled text.
                    tv_desc.setText(Html.fromHtml(shopEntity.getDetail()));
                    tv_tip.setText(shopEntity.getPrecaution());
                }
            }

            @Override
            public void onError(ApiException e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                // Failures toast the error code rather than the message, and only when the code is
                // non-empty.
                if (!TextUtils.isEmpty(errorCode)) {
                    ToastUtil.showShort(errorCode);
                }
            }
        });
    }

    @OnClick({R.id.btnCommit, R.id.iv_subtact, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_subtact:
                // Minus stops at 1.
                if (mnum <= 1) {
                    ToastUtil.showShort("数量不能小于1");
                    return;
                }
                mnum = mnum - 1;
                et_num.setText(mnum + "");
                break;
            case R.id.iv_add:
                // Plus increments first, then rolls back to everyExchangeNum when over the limit,
                // leaving the field unchanged. Example: with limit 3, mnum 3 becomes 4, is reset
                // to 3, and the toast shows the limit.
                mnum = mnum + 1;
                if (mnum > everyExchangeNum) {
                    ToastUtil.showShort("每次最大兑换数量不能大于" + everyExchangeNum);
                    mnum = everyExchangeNum;
                    return;
                }
                et_num.setText(mnum + "");
                break;
            case R.id.btnCommit:
                // Any other label, such as the shortage or sold-out text, turns the tap into a
                // no-op.
                if ("立即兑换".equals(btnCommit.getText().toString())) {
                    // Only rows visible for this gift type are required; checks run in screen
                    // order and stop at the first empty one.
                    if (re_code.getVisibility() == View.VISIBLE && et_code.getText().toString().length() == 0) {
                        ToastUtil.showShort("请输入气站校验码");
                        return;
                    }
                    if (re_recevier.getVisibility() == View.VISIBLE && et_recevice.getText().toString().length() == 0) {
                        ToastUtil.showShort("请输入收件人");
                        return;
                    }
                    if (re_contact.getVisibility() == View.VISIBLE && et_contact.getText().toString().length() == 0) {
                        ToastUtil.showShort(et_contact.getHint());
                        return;
                    }
                    if (re_address.getVisibility() == View.VISIBLE && et_address.getText().toString().length() == 0) {
                        ToastUtil.showShort("请输入收件地址");
                        return;
                    }
                    exchangeConfirm(true);
                }
                break;
        }
    }


    private void exchangeConfirm(boolean showProgress) {
        MallRequest request = new MallRequest();
        // Every field is sent whether its row is visible or not; hidden rows contribute whatever
        // text they hold.
        request.cdcode = "" + shopEntity.getCode();
        request.checkcode = et_code.getText().toString();
        request.name = et_recevice.getText().toString();
        request.phone = et_contact.getText().toString();
        request.address = et_address.getText().toString();
        request.comId = "" + shopEntity.getId();
        request.mnum = "" + mnum;
        request.identifier = identifier;
        ((MallDao) createRequestData).exchangeConfirm(this, showProgress, request, new RxNetCallback<ShopEntity>() {
            @Override
            public void onSuccess(ShopEntity data) {
                // Notifies subscribers with a MallTypeEvent carrying -1 and an empty string.
                EventBus.getDefault().post(new MallTypeEvent(-1, ""));
                // The -10 id is handed to the dialog, but onConfirmDialogButtonClick here ignores
                // both of its arguments.
                ExitDialog dialog = new ExitDialog(MallDetailActivity.this,
                        "兑换成功", "", "确定", -10);
                dialog.showDialog(MallDetailActivity.this);

            }


            @Override
            public void onError(ApiException e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                if (!TextUtils.isEmpty(errorCode)) {
                    ToastUtil.showShort(errorCode);
                }
            }
        });
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new MallDao();
    }


    @Override
    public void onConfirmDialogButtonClick(boolean isConfirmed, int id) {
        // Runs for either dialog answer, opening the exchange record and closing this screen.
        startActivity(MallExchangeRecordActivity.class);
        finish();
    }
}
