/*
 * Shows a dialog where the user picks a licence plate and confirms it with an SMS code sent to a
 * masked contact phone. The constructor starts loading the plate list into mDataList. Tapping the
 * plate field opens a LicenseDialog over that list, and this class, as that dialog's listener,
 * copies the chosen plate back into the field. The send button asks the server to text a code for
 * the plate and, on success, starts a 60-second countdown run by handler and runnable. Confirming
 * posts the typed code and, on success, hands the plate to the caller's listener and closes the
 * dialog.
 */
package com.galnevex.mjsj.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.ToastUtil;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.net.Site.OrderDao;
import com.galnevex.mjsj.net.Site.request.LogisticsRequest;
import com.galnevex.mjsj.net.Site.response.CompanyCodeReq;
import com.galnevex.mjsj.net.Site.response.OrderReq;

import java.util.ArrayList;
import java.util.List;

public class InputPlateDialog implements LicenseDialog.DialogButtonClickListener {
    private Context mContext;
    private AlertDialog dlg = null;
    private View contentView;
    private TextView mConfirmBtn = null;
    private TextView mConfirmCancel = null;
    private String mMsgOk;
    private String mMsgStr1;
    private String mMsgCancel;
    private String phone;
    private int mReqCode;
    public int type;
    private TextView plateinput;
    private TextView tvSendCode;
    private TextView tv_sendphone;
    private EditText et_code;
    private DialogButtonClickListener listener;
    private OrderDao orderDao;
    /**
     * Filled by getLicenses with one CompanyCodes per returned plate, only name set. Each
     * LicenseDialog gets this same list, so the check flags it sets on the entries remain for the
     * next opening.
     */
    List<CompanyCodeReq.CompanyCodes> mDataList = new ArrayList<>();
    //定时器
    private Handler handler = new Handler();
    /**
     * Seconds left in the resend countdown. runnable sets it back to 60 at the end, so each
     * countdown starts from 60.
     */
    private int leftTime = 60;
    /**
     * Each run shows the remaining seconds and reposts itself one second later. After the 1s tick
     * leftTime is 0, so the next run, about 60 seconds after the first, restores the label and
     * re-enables the button.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            if (leftTime > 0) {
                tvSendCode.setText("重新获取(" + leftTime + "s)");
                leftTime -= 1;
                handler.postDelayed(this, 1000);
            } else {
                leftTime = 60;
                tvSendCode.setEnabled(true);
                tvSendCode.setText("获取验证码");
            }

        }

    };


    /**
     * Requests the plate list at once, so it can be ready before the first tap on the plate field.
     */
    public InputPlateDialog(Context mContext, String phone, int reqCode) {
        this.orderDao = new OrderDao();
        this.mContext = mContext;
        this.phone = phone;
        this.mReqCode = reqCode;
        getLicenses();
    }

    /**
     * Receives the plate picked in LicenseDialog. An unconfirmed or empty result leaves the field
     * as it was. This relies on showDialog having set plateinput.
     */
    @Override
    public void onConfirmDialogButtonClick(boolean isConfirmed, int reqCode, String item1) {
        if (isConfirmed) {
            if (!TextUtils.isEmpty(item1)) {
                plateinput.setText(item1);
            }
        }
    }

    /**
     * Callback to the caller of this dialog. The plate comes before the request code here, the
     * reverse of LicenseDialog's interface that this class implements.
     */
    public interface DialogButtonClickListener {
        void onConfirmDialogButtonClick(boolean isConfirmed, String item1, int reqCode);
    }

    public void showDialog(DialogButtonClickListener listener) {
        this.listener = listener;
        // show() comes before setContentView, so the custom layout replaces the one AlertDialog
        // installs when it is first shown.
        dlg = new AlertDialog.Builder(mContext, R.style.DialogStyle).create();
        dlg.show();
        // Cleared after show() so the code field can take focus and raise the soft keyboard, which
        // SOFT_INPUT_STATE_VISIBLE then asks to open.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        contentView = LayoutInflater.from(mContext).inflate(R.layout.input_plate_dialog,
                null);
        dlg.setContentView(contentView);

        // The params are read after setContentView has attached the view. The width becomes 95% of
        // the screen, e.g. 1080 px gives 1026.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = (int) (mContext.getResources().getDisplayMetrics()
                .widthPixels * 0.95);
        contentView.setLayoutParams(layoutParams);
        dlg.setCancelable(true);


        mConfirmBtn = (TextView) contentView
                .findViewById(R.id.tv_queding);
        mConfirmCancel = (TextView) contentView
                .findViewById(R.id.tv_cancel);
        plateinput = (TextView) contentView.findViewById(R.id.plateinput);
        tvSendCode = (TextView) contentView.findViewById(R.id.tvSendCode);
        et_code = (EditText) contentView.findViewById(R.id.et_code);
        tv_sendphone = (TextView) contentView.findViewById(R.id.tv_sendphone);
        // The phone goes through dealPhoneNumber first, so 12345678901 appears as 123****8901.
        tv_sendphone.setText("将给企业联系人"+dealPhoneNumber(phone)+"，发送短信验证码");
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyLogisticsSms();

            }
        });
        mConfirmCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports a cancel with an empty plate and mReqCode. This handler does not dismiss
                // the dialog itself.
                listener.onConfirmDialogButtonClick(false, "", mReqCode);
            }
        });
        plateinput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list fills asynchronously, so a tap before the response arrives, or after an
                // empty response, does nothing. The picker is given request code -1.
                if (mDataList != null && mDataList.size()>0){
                    new LicenseDialog(mContext, mDataList, -1).showDialog(InputPlateDialog.this);
                }
            }
        });
        tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendLogisticsSms();
            }
        });
        contentView.findViewById(R.id.re_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without calling the listener, so the caller gets no result on this path.
                dlg.dismiss();
            }
        });

    }

    /**
     * Masks the characters at indices 3 to 6 with asterisks and keeps the rest, for any length.
     * 12345678901 gives 123****8901, and 12345 gives 123**. Null or empty input returns null.
     */
    private String dealPhoneNumber(String phoneNum) {
        if (!TextUtils.isEmpty(phoneNum)) {
            StringBuilder newSb = new StringBuilder();//新建StringBuilder用于最后字符串的拼接
            int length = phoneNum.length();
            for (int i = 0; i < length; i++) {
                //为*的条件判断:2<i<7，下标3~6的字符变为*，其余字符原样拼接
                if (i > 2 && i < 7) {
                    newSb.append("*");
                } else {
                    newSb.append(phoneNum.charAt(i));
                }
                //在第3位和第7位之后追加分隔符（此处为空字符串），最后一位之后不追加
                if ((i == 2 || i == 6) && i != length - 1) {
                    newSb.append("");
                }
            }
            return newSb.toString();
        } else {
            return null;
        }

    }

    /**
     * Turns each returned string into a CompanyCodes and appends it to mDataList. Failure
     * callbacks do nothing, so the list stays empty and the plate field stays inert.
     */
    private void getLicenses() {
        orderDao.getLicenses(mContext, false, new RxNetCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> modle) {
            if (modle != null && modle.size()>0){
                for (String code : modle){
                    CompanyCodeReq.CompanyCodes companyCodes = new CompanyCodeReq.CompanyCodes();
                    companyCodes.name = code;
                    mDataList.add(companyCodes);
                }

            }
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {

            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Needs a plate in the field. Only licensePlate is set on the request.
     */
    private void sendLogisticsSms() {
        LogisticsRequest request = new LogisticsRequest();
        if (TextUtils.isEmpty(plateinput.getText().toString())) {
            ToastUtil.showShort("请选择车牌号");
            return;
        }
        request.licensePlate = plateinput.getText().toString();
        orderDao.sendLogisticsSms(mContext, true, request, new RxNetCallback<OrderReq>() {
            @Override
            public void onSuccess(OrderReq commRes) {
                ToastUtil.showShort("获取验证码成功");
                // The code field becomes usable once a code has been sent.
                et_code.setEnabled(true);
                // Disabling the send button during the countdown keeps a second tap from sending
                // again. A tap made before this answer can still send, so any running chain is
                // removed first and only one countdown runs.
                tvSendCode.setEnabled(false);
                handler.removeCallbacks(runnable);
                handler.post(runnable);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                // Shows errorCode when it is non-empty, while onError shows the exception message.
                if (!TextUtils.isEmpty(errorCode)){
                    ToastUtil.showShort(errorCode);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (!TextUtils.isEmpty(e.getMessage())){
                    ToastUtil.showShort(e.getMessage());
                }
            }
        });
    }

    /**
     * Both the plate and the typed code must be present, but only the code is set on the request.
     * The plate is passed to the listener after success.
     */
    private void verifyLogisticsSms() {
        LogisticsRequest request = new LogisticsRequest();
        if (TextUtils.isEmpty(plateinput.getText().toString())) {
            ToastUtil.showShort("请选择车牌号");
            return;
        }
        if (TextUtils.isEmpty(et_code.getText().toString())) {
            ToastUtil.showShort("请输入短信验证码");
            return;
        }
        request.code = et_code.getText().toString();
        orderDao.verifyLogisticsSms(mContext, true, request, new RxNetCallback<OrderReq>() {
            @Override
            public void onSuccess(OrderReq commRes) {
                // Reports before dismissing, using the plate shown in the field at that moment.
                listener.onConfirmDialogButtonClick(true, plateinput.getText().toString(), mReqCode);
                dlg.dismiss();
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                if (!TextUtils.isEmpty(errorCode)){
                    ToastUtil.showShort(errorCode);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (!TextUtils.isEmpty(e.getMessage())){
                    ToastUtil.showShort(e.getMessage());
                }
            }
        });
    }
}
