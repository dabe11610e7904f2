/*
 * Shows the evaluation screen by inflating activity_evaluation, with no further setup or data
 * loading in this activity.
 */
package com.galnevex.mjsj.activity.site;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.galnevex.mjsj.R;

public class EvaluationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
    }
}
