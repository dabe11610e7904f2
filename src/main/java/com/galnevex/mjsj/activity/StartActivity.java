package com.galnevex.mjsj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bg.baseutillib.tool.SharedPreferencesUtil;
import com.galnevex.mjsj.dialog.PrivateDialog;

/**
 * The launcher. On the first start it asks for the privacy consent (PrivateDialog) before
 * MainActivity: confirm keeps the choice and goes on, refuse closes the app. Later starts go
 * straight on.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SharedPreferencesUtil.readBoolean("isPrivacyAgreed")) {
            startMain();
            return;
        }
        new PrivateDialog(this, "").showDialog((isConfirm, requestCode) -> {
            if (isConfirm) {
                SharedPreferencesUtil.writeBoolean("isPrivacyAgreed", true);
                startMain();
            } else {
                finish();
            }
        });
    }

    private void startMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
