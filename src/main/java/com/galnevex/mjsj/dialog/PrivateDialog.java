/*
 * Shows a non-cancelable consent dialog with a fixed privacy notice, two tappable document links
 * and confirm/cancel buttons. showDialog builds the AlertDialog, swaps in the private_dialog
 * layout sized to 95% of the screen width, and styles the notice with a SpannableString. The two
 * clickable spans each open GXWebViewActivity with their own fromSource and title extras. Pressing
 * either button reports the choice and the stored request code to the caller's listener, then
 * closes the dialog.
 */
package com.galnevex.mjsj.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnevex.mjsj.R;
import com.galnevex.mjsj.activity.mine.GXWebViewActivity;

public class PrivateDialog {
    private Context mContext;
    private String mMsgStr;
    private AlertDialog dlg = null;
    private TextView mConfirmBtn = null;
    private TextView mConfirmCancel = null;
    private TextView tvContent;
    private String mMsgOk;
    private String mMsgCancel;
    private int mReqCode;
    public int type;
    public boolean isCenter;
    private View contentView;

    /**
     * Stores the confirm-button label and a request code; the request code is passed back
     * unchanged in every button callback.
     */
    public PrivateDialog(Context context, String msgStr, String msgOk, int reqCode) {
        mContext = context;
        mMsgStr = msgStr;
        mMsgOk = msgOk;
        mReqCode = reqCode;
    }

    /**
     * Sets only context and message, so mMsgOk stays null (the confirm button keeps its layout
     * text) and mReqCode stays 0 in callbacks.
     */
    public PrivateDialog(Context context, String msgStr) {
        mContext = context;
        mMsgStr = msgStr;
    }

    /**
     * Builds a new dialog on each call and overwrites dlg, so the button handlers always dismiss
     * the dialog from the latest call; the listener receives (true, mReqCode) for confirm and
     * (false, mReqCode) for cancel.
     */
    public void showDialog(CommitOrderTipDialog.DialogButtonClickListener listener) {
        //使用builder创建出对象
        dlg = new AlertDialog.Builder(mContext, R.style.DialogStyle).create();
        // show() runs before setContentView so the custom layout replaces the default alert
        // content that the dialog installs when it is first shown.
        dlg.show();

        //使用inflate(int resource,ViewGroup root)
        //参数1：代表布局文件
        //参数2：view，将来会给这个view设置宽高
        contentView = LayoutInflater.from(mContext).inflate(R.layout.private_dialog, null);
        //Dialog中onCreate(Bundle)的第一个方法，必须要调用Window.setContentView
        dlg.setContentView(contentView);
        //获取布局参数
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        //设置尺寸
        params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.95);
        // The view is inflated with a null root, so it has layout params only after
        // setContentView; reading them earlier would return null. Example: a 1080 px wide screen
        // gives 1080 * 0.95 = 1026 px.
        contentView.setLayoutParams(params);
        // With cancel disabled, neither back nor an outside tap closes the dialog, so one of the
        // two buttons must be pressed and the listener always hears a result.
        dlg.setCancelable(false);
        mConfirmBtn = (TextView) contentView.findViewById(R.id.tv_queding);
        mConfirmCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tvContent = (TextView) contentView.findViewById(R.id.tv_content);

        // An empty or null label leaves the layout's default confirm text in place.
        if (!TextUtils.isEmpty(mMsgOk)) {
            mConfirmBtn.setText("" + mMsgOk);
        }
        // 下面的 span 下标依赖此文本的精确长度
        String msg = "1.我们会遵循隐私政策收集、使用信息，但不会仅因同意本隐私政策而采取强制捆绑的方式收集信息。\n" +
                "2.为实现信息分享、站点推送、扫码等目的所必需，我们可能会调用第三方SDK并获取与功能相关的最小必要信息(IMEI、设备MAC地址等)。" +
                "3.GPS摄像头、麦克风、相册权限均不会默认开启，只有经过明示授权才会在为实现功能或服务时使用，不会在功能或服务不需要时而通过你授权的权限收集信息。\n" +
                "您可以查看完整版《用户协议》和《隐私政策》";
        SpannableString spannableString = new SpannableString(msg);
        // Clickable range 199 to 203 (end exclusive); tapping it opens the web activity with
        // fromSource 3 and isUrl false.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, GXWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("fromSource", 3);
                bundle.putString("title", "用户协议");
                bundle.putBoolean("isUrl", false);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

            //修改显示样式
            @Override
            public void updateDrawState(TextPaint ds) {
                // This override does not call super, so the default link color is not applied; the
                // text color comes from the ForegroundColorSpan added below.
                ds.setUnderlineText(true);//下划线
                ds.bgColor = mContext.getColor(R.color.write);//背景色
            }
        }, 199, 199 + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Second clickable range 206 to 209; it differs from the first only in fromSource 2 and
        // its title.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, GXWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("fromSource", 2);
                bundle.putString("title", "隐私政策");
                bundle.putBoolean("isUrl", false);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);//下划线
                ds.bgColor = mContext.getColor(R.color.write);//背景色
            }
        }, 206, 206 + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        //设置前景色
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_f39)), 198, 198 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each color span starts one character before its clickable span and runs one character
        // past it: 198 to 203 covers the 199 to 202 link, and 205 to 210 covers 206 to 209.
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_f39)), 205, 205 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan.onClick, so
        // the links would not respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it still sees the dialog as showing.
                listener.onConfirmDialogButtonClick(true, mReqCode);
                dlg.dismiss();
            }
        });
        mConfirmCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onConfirmDialogButtonClick(false, mReqCode);
                dlg.dismiss();
            }
        });
    }

    public interface DialogButtonClickListener {
        public void onConfirmDialogButtonClick(boolean getOrder, int reqCode);
    }


}
