/*
 * Collects a feedback text, a name and a phone number, confirms with a dialog, then submits them
 * through MemberDao.feedbackSave. The submit handler checks the three fields in order and stops at
 * the first empty one with its own toast. The confirmation dialog appears only after all three
 * pass, and only its confirm button sends the request. The title bar's right text opens
 * FeedbackRecordActivity.
 */
package com.galnevex.mjsj.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.TitleBarView;
import com.galnevex.mjsj.OnCusDialogInterface;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.net.Site.MemberDao;
import com.galnevex.mjsj.net.Site.request.SiteRequest;
import com.galnevex.mjsj.net.Site.response.CouponRep;
import com.galnevex.mjsj.utils.Utils;

public class FeedbackActivity extends RvBaseActivity {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    /**
     * Its text is sent as req.feedback.
     */
    @BindView(R.id.et_invitecode)
    EditText et_invitecode;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @Override
    public int setLayoutResID() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {
        // Looked up with findViewById because btnBind has no bound field.
        findViewById(R.id.btnBind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_invitecode.getText().length() == 0) {
                    ToastUtil.showShort("请输入对应的信息");
                    return;
                }
                if (et_name.getText().length() == 0) {
                    ToastUtil.showShort("请输入姓名");
                    return;
                }
                // Only emptiness is checked, so any non-empty phone text passes.
                if (et_phone.getText().length() == 0) {
                    ToastUtil.showShort("请输入正确的手机号");
                    return;
                }
                Utils.showDialog(FeedbackActivity.this, "提示", "确定要提交当前信息?", "确定", "取消", new OnCusDialogInterface() {
                    // Cancel does nothing, leaving the inputs as typed.
                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onConfirmClick() {
                        feedbackSave();
                    }
                });
            }
        });


        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(FeedbackRecordActivity.class);
            }
        });
    }


    /**
     * Reads all three fields when called, which is after the user confirms.
     */
    private void feedbackSave(){
        SiteRequest req = new SiteRequest();
        req.name = et_name.getText().toString();
        req.name = et_name.getText().toString();
        req.phone = et_phone.getText().toString();
        req.feedback = et_invitecode.getText().toString();
        MemberDao memberDao = (MemberDao) createRequestData;
        // The response body is unused. Success toasts and closes the screen, while a failure keeps
        // the screen open with the inputs intact.
        memberDao.feedbackSave(this, true, req, new RxNetCallback<CouponRep>() {
            @Override
            public void onSuccess(CouponRep couponRepList) {
                ToastUtil.showShort("保存成功");
                finish();

            }
            @Override
            public void onFail(String code, String msg) {
                // The toast shows the code string when it is non-empty. msg is not displayed.
                if (!TextUtils.isEmpty(code)) {
                    ToastUtil.showShort(code);
                }
            }
            @Override
            public void onError(ApiException e) {
                if(!TextUtils.isEmpty(e.getMessage()))
                    ToastUtil.showShort(e.getMessage());
            }
        });

    }



    @Override
    public BaseRequestDao onCreateRequestData() {
        return new MemberDao();
    }
}
