/*
 * Shows invoice instructions fetched from the server as HTML, with a confirm button that stays
 * disabled during a 10-second countdown unless the request code is -1. showDialog builds the
 * window, starts the instructions request and, for any other code, posts runnable on handler.
 * Tapping the button reports true with mReqCode and closes. Cancelling by back press or outside
 * tap reports false with -3 instead.
 */
package com.galnevex.mjsj.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.ToastUtil;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.net.Site.SiteDao;

public class InvoiceDialog {
    private Context mContext;
    private AlertDialog dlg = null;
    private View contentView;
    private TextView mConfirmBtn = null;
    private String mMsgOk;
    private String mMsgCancel;
    private String mMsgStr;
    private int mReqCode;
    TextView text;
    private SiteDao siteDao;
    public int type;
    public boolean isCenter;
    private ImageView iv_image;

    /**
     * The request code decides the countdown: -1 skips it, and any other value runs it.
     */
    public InvoiceDialog(Context mContext, String msgStr, int reqCode) {
        this.siteDao = new SiteDao();
        this.mContext = mContext;
        this.mMsgStr = msgStr;
        this.mReqCode = reqCode;
    }


    /**
     * Leaves mReqCode at 0, so the countdown runs and confirm reports 0.
     */
    public InvoiceDialog(Context mContext, String msgStr) {
        this.siteDao = new SiteDao();
        this.mContext = mContext;
        this.mMsgStr = msgStr;
    }


    //定时器
    private Handler handler = new Handler();
    /**
     * Seconds left in the countdown. It resets to 10 at the end, so a later post starts over.
     */
    private int leftTime = 10;
    /**
     * Each run disables the button, shows the remaining seconds and reposts itself one second
     * later. The run after the 1s tick, about 10 seconds after the first, re-enables the button
     * and restores its label and background.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            if (leftTime > 0) {
                mConfirmBtn.setText("我知道了" +"("+ leftTime+"s"+")");
                mConfirmBtn.setBackgroundResource(R.drawable.invoice_bottom_bg_n);
                mConfirmBtn.setTextColor(mContext.getResources().getColor(R.color.write));
                mConfirmBtn.setEnabled(false);
                leftTime -= 1;
                handler.postDelayed(this, 1000);
            } else {
                leftTime = 10;
                mConfirmBtn.setEnabled(true);
                mConfirmBtn.setBackgroundResource(R.drawable.invoice_bottom_bg);
                mConfirmBtn.setText("我知道了");
                mConfirmBtn.setTextColor(mContext.getResources().getColor(R.color.write));
            }

        }

    };
    public interface DialogButtonClickListener {
        void onConfirmDialogButtonClick(boolean isConfirmed, int reqCode);
    }

    public void showDialog(DialogButtonClickListener listener) {
        dlg = new AlertDialog.Builder(mContext, R.style.DialogStyle).create();
        dlg.show();
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_invoice,
                null);
        dlg.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = (int) (mContext.getResources().getDisplayMetrics()
                .widthPixels * 0.9);
        layoutParams.height = (int) (mContext.getResources().getDisplayMetrics()
                .heightPixels * 0.9);
        contentView.setLayoutParams(layoutParams);
        dlg.setCancelable(true);
        // Reports -3 instead of mReqCode, so the caller can tell a back press or outside tap from
        // the button.
        dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onConfirmDialogButtonClick(false,-3);
            }
        });
        // Only starts the request. The response writes into text, which is looked up next.
        getInvoiceInstructions();
        text = (TextView) contentView.findViewById(R.id.text);
        mConfirmBtn = (TextView) contentView
                .findViewById(R.id.tv_bottom);
        // For every code except -1, the button starts disabled until the countdown ends.
        if (mReqCode != -1){
            handler.post(runnable);
        }
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirmDialogButtonClick(true,mReqCode);
                dlg.dismiss();
            }
        });
    }

    /**
     * A non-empty response is rendered as HTML, using FROM_HTML_MODE_COMPACT on Android N and
     * later, where the one-argument fromHtml is deprecated. An empty response or onFail leaves the
     * text unchanged, while onError shows its message.
     */
    private void getInvoiceInstructions(){
                siteDao.getInvoiceInstructions(mContext, true, new RxNetCallback<String>() {
            @Override
            public void onSuccess(String commRes) {
                if (!TextUtils.isEmpty(commRes)){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        text.setText(Html.fromHtml(commRes, Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        text.setText(Html.fromHtml(commRes));
                    }
                }

            }

            @Override
            public void onFail(String errorCode, String errorMsg) {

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
