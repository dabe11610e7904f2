/*
 * Shows a fixed layout with no data loading or listeners. onCreate only inflates
 * activity_douyin_ticket.
 */
package com.galnevex.mjsj.activity.mine;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.galnevex.mjsj.R;

public class DouyinTicketActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_douyin_ticket);
    }
}
