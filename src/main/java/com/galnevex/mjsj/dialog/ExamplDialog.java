/*
 * Shows an example picture from the URL string given at construction, with a single confirm
 * button. showDialog passes a non-empty string and the image view to GlideManager.loadUrl; an
 * empty string leaves the layout's image. The dialog is not cancelable, so the button is the only
 * way out. Its click reports through CommitOrderTipDialog's listener type.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.galnevex.mjsj.R;
import com.galnevex.mjsj.utils.GlideManager;

/**
 * 示例图片弹框
 */
public class ExamplDialog {

    private Context mContext;
    private String mMsgStr;
    private String mMsgOk;
    private String mMsgCancel;
    private int mReqCode;

    private AlertDialog dlg = null;
    private View contentView;
    private TextView mConfirmBtn = null;
    private ImageView iv_image;

    public int type;
    public boolean isCenter;

    public ExamplDialog(Context context, String str) {
        mContext = context;
        mMsgStr = str;
    }

    public ExamplDialog(Context context, String str,
                        int reqCode) {
        mContext = context;
        mMsgStr = str;
        mReqCode = reqCode;
    }

    /**
     * 显示提示dialog
     */
    public void showDialog(final CommitOrderTipDialog.DialogButtonClickListener listener) {
        dlg = new AlertDialog.Builder(mContext,R.style.DialogStyle).create();
        dlg.show();
        contentView = LayoutInflater.from(mContext).inflate(
                R.layout.example_dialog, null);
        dlg.setContentView(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // Same sizing as the other dialogs: 85% of screen width, e.g. 918 px on a 1080 px screen.
        params.width = (int) (dm.widthPixels * .85);
        contentView.setLayoutParams(params);
        dlg.setCancelable(false);
        mConfirmBtn = (TextView) contentView.findViewById(R.id.tv_queding);
        iv_image = (ImageView) contentView.findViewById(R.id.iv_image);
        if (!TextUtils.isEmpty(mMsgStr)) {
            GlideManager.loadUrl(mMsgStr, iv_image);
        }
        mConfirmBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always reports true, since there is no cancel button; the request code is 0 when
                // the two-argument constructor is used.
                listener.onConfirmDialogButtonClick(true, mReqCode);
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
