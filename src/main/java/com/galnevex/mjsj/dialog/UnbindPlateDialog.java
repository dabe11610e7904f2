/*
 * Shows a modal dialog in which the user requests an SMS verification code and then submits it to
 * unbind the logistics member identified by lcode. The constructor only stores values. showDialog
 * builds the window, wires the three buttons and must run first, because the request methods use
 * the views it looks up. Sending a code goes through OrderDao and, on success, starts a countdown
 * driven by a Runnable reposted on a Handler. Submitting sends the typed code with lcode, and the
 * listener gets true only after the server accepts, or false when the user cancels.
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

public class UnbindPlateDialog {
    private Context mContext;

    private AlertDialog dlg = null;
    private View contentView;
    private TextView mConfirmBtn = null;
    private TextView mConfirmCancel = null;
    private String mMsgCancel;
    private TextView tv_unbindcompany;
    private TextView tvSendCode;
    private EditText et_code;
    private TextView tv_sendphone;
    private String company;
    private String phone;
    private String lcode;
    private int mReqCode;
    private OrderDao orderDao = new OrderDao();
    List<CompanyCodeReq.CompanyCodes> mDataList = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * Seconds left before the send button is enabled again; the runnable resets it to 60 when the
     * countdown ends.
     */
    private int leftTime = 60;
    private DialogButtonClickListener listener;
    /**
     * Each run shows the current value, decrements it and reposts itself one second later.
     * Starting from 60, the label reads 60s down to 1s, then the next run re-enables the button.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (leftTime > 0) {
                //继续倒计时
                tvSendCode.setText("重新获取(" + leftTime + "s)");
                leftTime--;
                handler.postDelayed(this, 1000);
            } else {
                //倒计时结束
                leftTime = 60;
                tvSendCode.setEnabled(true);
                tvSendCode.setText("发送验证码");

            }
        }
    };

    /**
     * Only stores the arguments; nothing is inflated or shown until showDialog is called.
     */
    public UnbindPlateDialog(Context context, String phone, String company, String lcode, int reqCode) {
        this.mContext = context;
        this.phone = phone;
        this.lcode = lcode;
        this.company = company;
        this.mReqCode = reqCode;

    }


    /**
     * The listener is kept in a field because the cancel and unbind-success paths both report
     * through it.
     */
    public void showDialog(DialogButtonClickListener listener) {
        this.listener = listener;
        dlg = new AlertDialog.Builder(mContext, R.style.DialogStyle).create();
        // Dismissing by any path drops a pending countdown tick, so the runnable does not keep
        // reposting after the dialog is gone.
        dlg.setOnDismissListener(d -> handler.removeCallbacks(runnable));
        dlg.show();
        // Clearing these window flags lets the EditText in the custom layout take focus and
        // receive the soft keyboard, which the next line asks to show.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        contentView = LayoutInflater.from(mContext).inflate(R.layout.unbind_plate_dialog, null);
        dlg.setContentView(contentView);
        // The params read here are the ones attached by setContentView, so this must follow it.
        // For example, a 1080 px wide screen gives a width of 1026 px.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.95);
        contentView.setLayoutParams(layoutParams);
        mConfirmBtn = (TextView) contentView.findViewById(R.id.tv_queding);
        mConfirmCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_unbindcompany = (TextView) contentView.findViewById(R.id.tv_unbindcompany);
        tvSendCode = (TextView) contentView.findViewById(R.id.tvSendCode);
        et_code = (EditText) contentView.findViewById(R.id.et_code);
        tv_sendphone = (TextView) contentView.findViewById(R.id.tv_sendphone);

        // An empty company name leaves the layout's own text in place.
        if (!TextUtils.isEmpty(company)) {
            tv_unbindcompany.setText(company);
        }
        tv_sendphone.setText("手机号码：" + phone);
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open here; it closes only when the unbind request succeeds.
                unbindLogisticsMember();
            }
        });
        mConfirmCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports false with the caller's request code, then closes the dialog.
                listener.onUnbindConfirmDialogButtonClick(false, mReqCode);
                dlg.dismiss();
            }
        });
        tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendLogisticsSms();
            }
        });
    }

    /**
     * Requests the SMS code. Only success changes state: it enables code entry, disables the send
     * button and starts the countdown. Failures just show the server or exception message when
     * there is one.
     */
    private void sendLogisticsSms() {
        orderDao.unbindLogisticsSms(mContext, true, new RxNetCallback<OrderReq>() {
            @Override
            public void onSuccess(OrderReq orderReq) {
                ToastUtil.showShort("获取验证码成功");
                et_code.setEnabled(true);
                tvSendCode.setEnabled(false);
                // Runs the first tick on the handler's looper, which is the one of the thread that
                // constructed this dialog.
                handler.post(runnable);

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

    /**
     * Rejects an empty code locally without a network call. Otherwise it sends the code together
     * with lcode. Success notifies the listener with true and dismisses the dialog, which also
     * stops the countdown. Failure leaves the dialog open for another try.
     */
    private void unbindLogisticsMember() {
        if (TextUtils.isEmpty(et_code.getText().toString())) {
            ToastUtil.showShort("验证码不能为空");
            return;
        }
        LogisticsRequest request = new LogisticsRequest();
        request.code = et_code.getText().toString();
        request.lcode = lcode;
        orderDao.unbindLogisticsMember(mContext, true, request, new RxNetCallback<OrderReq>() {
            @Override
            public void onSuccess(OrderReq orderReq) {
                ToastUtil.showShort("解绑成功");
                listener.onUnbindConfirmDialogButtonClick(true, mReqCode);
                dlg.dismiss();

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

    /**
     * isConfirmed is true only after a successful unbind and false on cancel. reqCode echoes the
     * value given to the constructor.
     */
    public interface DialogButtonClickListener {
        void onUnbindConfirmDialogButtonClick(boolean isConfirmed, int reqCode);
    }

}
