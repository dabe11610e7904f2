/*
 * Collects a company name and a tax number, pre-filling the name when the constructor was given
 * one. Confirm trims both fields and refuses to close while either is empty. Otherwise it
 * dismisses and passes a filled CompanyInvInfo with the request code. The dialog field is set in
 * showDialog and read by both click handlers, so the handlers work only after showDialog has run.
 */
package com.galnevex.mjsj.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bg.baseutillib.tool.ToastUtil;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.net.Site.response.CompanyCodeReq;

/**
 * Takes a company invoice title: the company name and its tax number. Confirm hands both to the
 * listener as a CompanyInvInfo; cancel hands null.
 */
public class ParagraphDialog {

    private Context mContext;
    private String mName;
    private int mReqCode;
    private AlertDialog dlg;

    public ParagraphDialog(Context context, String name, int reqCode) {
        mContext = context;
        mName = name;
        mReqCode = reqCode;
    }

    public void showDialog(final DialogButtonClickListener listener) {
        dlg = new AlertDialog.Builder(mContext, R.style.DialogStyle).create();
        dlg.show();
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_paragraph_input, null);
        dlg.setContentView(contentView);
        // Lets the EditTexts take keyboard input inside the AlertDialog.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // Width is 85% of the screen, truncated: 720 pixels gives (int)(720 * .85) = 612.
        params.width = (int) (dm.widthPixels * .85);
        contentView.setLayoutParams(params);
        final EditText etName = contentView.findViewById(R.id.et_name);
        final EditText etTaxNo = contentView.findViewById(R.id.et_tax_no);
        // A null or empty name leaves the field as the layout defines it.
        if (!TextUtils.isEmpty(mName)) {
            etName.setText(mName);
        }
        TextView btnOk = contentView.findViewById(R.id.tv_queding);
        TextView btnCancel = contentView.findViewById(R.id.tv_cancel);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input made only of spaces counts as empty and fails the
                // check below.
                String name = etName.getText().toString().trim();
                String taxNo = etTaxNo.getText().toString().trim();
                // The dialog stays open after the toast so the user can fill in the missing field.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(taxNo)) {
                    ToastUtil.showShort("请输入公司名称和税号");
                    return;
                }
                CompanyCodeReq.CompanyInvInfo info = new CompanyCodeReq.CompanyInvInfo();
                info.name = name;
                info.taxNo = taxNo;
                // Dismiss comes before the callback, so the dialog is already closed when the
                // listener runs.
                dlg.dismiss();
                listener.onConfirmDialogButtonClick(true, mReqCode, info);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                // Cancel always reports a null info, so listeners must check isConfirm before
                // reading it.
                listener.onConfirmDialogButtonClick(false, mReqCode, null);
            }
        });
    }

    public interface DialogButtonClickListener {
        void onConfirmDialogButtonClick(boolean isConfirm, int reqCode, CompanyCodeReq.CompanyInvInfo info);
    }
}
