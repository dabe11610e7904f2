/*
 * Edit-name screen. initData pre-fills the field from the optional "name" intent extra, and the
 * save button sends the entered text through the LoginDao made by onCreateRequestData, closing the
 * screen on success. Empty input is rejected with a toast before any request is made. Server
 * failures and errors are shown as toasts and leave the screen open.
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
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.net.login.LoginDao;
import com.galnevex.mjsj.net.login.request.LoginBody;
import com.galnevex.mjsj.net.login.response.UserBean;

public class UpdateNameActivity extends RvBaseActivity {
    @BindView(R.id.et_name)
    EditText et_name;

    /**
     * Stays null when the intent carries no "name" extra, in which case the field starts empty.
     */
    private String name;
    @Override
    public int setLayoutResID() {
        return R.layout.activity_update_name;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if(getIntent().getSerializableExtra("name")!=null){
            name = getIntent().getStringExtra("name");
        }
        et_name.setText(name);
    }

    @Override
    public void initListener() {
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the raw length without trimming, so a name made only of spaces passes and
                // is sent.
                if (et_name.getText().length() == 0) {
                    ToastUtil.showShort("请输入姓名");
                } else {
                    modifyUserName();
                }
            }
        });


    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new LoginDao();
    }

    /**
     * createRequestData is the object returned by onCreateRequestData, hence the cast to LoginDao.
     * Only the name field of the body is set.
     */
    private void modifyUserName() {
        LoginBody loginBody = new LoginBody();
        loginBody.name=et_name.getText().toString();
        ((LoginDao) createRequestData).modifyUserName(this, loginBody, new RxNetCallback<UserBean.BussDataBean>() {
            @Override
            public void onSuccess(UserBean.BussDataBean bussDataBean) {
                // The returned bean is not used; success simply closes the screen.
                finish();
            }

            @Override
            public void onFail(String code, String message) {
                // Toasts the code argument when it is non-empty; message is not displayed.
                if (!TextUtils.isEmpty(code)) {
                    ToastUtil.showShort(code);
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
}
