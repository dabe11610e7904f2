/*
 * Shows a red-envelope notice with a message, a tip line and a single button. showDialog fills the
 * two text views from the constructor when their strings are non-empty. The button closes the
 * dialog, and no code here calls the listener passed to showDialog. The dialog is not cancelable,
 * so the button is the only way out.
 */
package com.galnevex.mjsj.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galnevex.mjsj.R;

/**
 * 红包提示弹框
 */
public class GiveBackHongbaoDialog {

    private Context mContext;
    private String mMsgStr;
    private String mMsgTip;
    private int mReqCode;

    private AlertDialog dlg = null;
    private View contentView;
    /**
     * A Button rather than the TextView used in the sibling dialogs, found under its own id in the
     * layout.
     */
    private Button mConfirmBtn = null;
    private TextView tvContent;
    private TextView tv_tip;

    public int type;
    public boolean isCenter;

    public GiveBackHongbaoDialog(Context context, String str) {
        mContext = context;
        mMsgStr = str;
    }

    public GiveBackHongbaoDialog(Context context, String str,String tip,
                                 int reqCode) {
        mContext = context;
        mMsgStr = str;
        mMsgTip = tip;
        mReqCode = reqCode;
    }

    /**
     * 显示提示dialog
     */
    public void showDialog(final DialogButtonClickListener listener) {
        dlg = new AlertDialog.Builder(mContext,R.style.DialogStyle).create();
        dlg.show();
        contentView = LayoutInflater.from(mContext).inflate(
                R.layout.give_hongbao_dialog, null);
        dlg.setContentView(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // 85% of screen width, e.g. 918 px on a 1080 px screen.
        params.width = (int) (dm.widthPixels * .85);
        contentView.setLayoutParams(params);
        dlg.setCancelable(false);
        mConfirmBtn = (Button) contentView.findViewById(R.id.mConfirmBtn);
        tvContent = (TextView) contentView.findViewById(R.id.tv_content);
        tv_tip = (TextView) contentView.findViewById(R.id.tv_tip);

        if (!TextUtils.isEmpty(mMsgStr)) {
            tvContent.setText(mMsgStr);
        }
        // The tip is only set by the four-argument constructor; otherwise the layout's tip text
        // stays.
        if (!TextUtils.isEmpty(mMsgTip)) {
            tv_tip.setText(mMsgTip);
        }

        // The click only dismisses: SiteDetailActivity treats any other request code as opening ConfirmOrderActivity.
        mConfirmBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });

    }


    public interface DialogButtonClickListener {
        /**
         * @param isConfirm  是否是确认按钮点击
         * @param requestOde 用户向dialog传递的请求代码
         */
        void onConfirmDialogButtonClick(boolean isConfirm, int requestOde);
    }
}
