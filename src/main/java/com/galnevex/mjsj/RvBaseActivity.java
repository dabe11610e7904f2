package com.galnevex.mjsj;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bg.baseutillib.base.BaseRequestDao;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. onCreate sets the screen's layout, binds its views, creates its
 * request DAO and then calls initData and initListener; the DAO's pending requests are dropped
 * when the screen is destroyed.
 */
public abstract class RvBaseActivity extends AppCompatActivity implements ISaftyDialog {

    protected Context mContext;
    protected BaseRequestDao createRequestData;
    private boolean dialogShowing;

    public abstract int setLayoutResID();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initListener();

    /** The screen's request DAO; null when the screen makes no requests. */
    public abstract BaseRequestDao onCreateRequestData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(setLayoutResID());
        ButterKnife.bind(this);
        createRequestData = onCreateRequestData();
        initData(savedInstanceState);
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (createRequestData != null) {
            createRequestData.onDisposed();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    @Override
    public boolean verifyDialogFlag() {
        return dialogShowing;
    }

    @Override
    public void hideDialogFlag() {
        dialogShowing = false;
    }

    @Override
    public void showDialogFlag() {
        dialogShowing = true;
    }
}
