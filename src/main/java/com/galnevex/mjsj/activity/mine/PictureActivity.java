/*
 * Shows one image full screen and without a title in a ZoomImageView, loading it with GlideManager
 * from the "imageUrl" intent extra. closeActivity finishes the screen for code that holds this
 * activity.
 */
package com.galnevex.mjsj.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.galnevex.mjsj.R;
import com.galnevex.mjsj.utils.GlideManager;
import com.galnevex.mjsj.view.ZoomImageView;

public class PictureActivity extends Activity {
    private ZoomImageView image;
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //无标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The full-screen flag and no-title feature are set before this call, because
        // requestWindowFeature must come before content is added.
        setContentView(R.layout.activity_picture);

        // If the extra is missing, imageUrl stays null and that null is passed to
        // GlideManager.loadUrl.
        if (getIntent().getSerializableExtra("imageUrl") != null) {
            imageUrl = getIntent().getStringExtra("imageUrl");
        }

        image = (ZoomImageView) findViewById(R.id.zoom_view);
        // Hands this activity to the view, which can then call closeActivity.
        image.getActivity(this);
        GlideManager.loadUrl(imageUrl,image);
    }

    public void closeActivity(){
        finish();
    }
}
