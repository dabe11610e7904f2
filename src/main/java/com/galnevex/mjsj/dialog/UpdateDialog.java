/*
 * Shows a non-cancelable update prompt with a message, a version label and two buttons. Each
 * button reports a type code to the listener and dismisses the dialog. When the update is forced,
 * the "later" button and its divider are hidden, so "update now" is the only way out.
 */
package com.galnevex.mjsj.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnevex.mjsj.R;

public class UpdateDialog {
    private AlertDialog dlg = null;
    private Context mContext;
    private View contentView;
    private TextView mConfirmBtn = null;
    private TextView mNowBtn = null;
    private String mMsgStr;
    private TextView tvMsg;
    private String version;
    private TextView tvVersion;
    private boolean isForceUpdate;

    public UpdateDialog(Context context, String msgStr, String version, boolean isForceUpdate) {
        this.mContext = context;
        this.mMsgStr = msgStr;
        this.version = version;
        this.isForceUpdate = isForceUpdate;
    }


    /**
     * Must be called before iShow, because dlg is created here.
     */
    public void showDialog(final DialogButtonClickListener listener) {
        dlg = new AlertDialog.Builder(mContext, R.style.DialogStyle).create();
        dlg.show();
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_update, null);
        dlg.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The dialog is sized to 80% of the screen width; for example, 1080 px becomes 864 px.
        layoutParams.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        contentView.setLayoutParams(layoutParams);
        // Back presses and outside touches cannot close the dialog; only the buttons dismiss it.
        dlg.setCancelable(false);
        mConfirmBtn = (TextView) contentView.findViewById(R.id.tv_next);
        mNowBtn = (TextView) contentView.findViewById(R.id.tv_now_update);
        tvMsg = (TextView) contentView.findViewById(R.id.tv_msg);
        view = contentView.findViewById(R.id.view);
        tvVersion = (TextView) contentView.findViewById(R.id.tv_version);

        if(!TextUtils.isEmpty(mMsgStr)){
            tvMsg.setText("" + mMsgStr);
        }

        if(!TextUtils.isEmpty(version)){
            // The version is shown with a "v" prefix, so "2.1" is displayed as "v2.1".
            tvVersion.setText("v" + version);
        }

        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 means the later/next button; type 0 comes from the update-now button.
                listener.onConfirmDialogButtonClick(1);
                dlg.dismiss();
            }
        });

        // The divider is hidden or shown together with the later button so that the layout stays
        // consistent.
        if(isForceUpdate){
            mConfirmBtn.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }else {
            mConfirmBtn.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        }
        mNowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onConfirmDialogButtonClick(0);
                dlg.dismiss();
            }
        });
    }

    /**
     * Reports whether the dialog is on screen; dlg is null until showDialog has run.
     */
    public boolean iShow() {
        return dlg.isShowing();
    }

    public interface DialogButtonClickListener {
        void onConfirmDialogButtonClick(int type);
    }

    /**
     * Holds the divider view next to the later button.
     */
    private View view;
}
