/*
 * Screen that only shows the activity_logout layout; it has no listeners or data, and it returns
 * null instead of a request DAO.
 */
package com.galnevex.mjsj.activity.mine;

import android.os.Bundle;

import com.bg.baseutillib.base.BaseRequestDao;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;

public class LogoutActivity extends RvBaseActivity {
    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_logout;
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return null;
    }
}
