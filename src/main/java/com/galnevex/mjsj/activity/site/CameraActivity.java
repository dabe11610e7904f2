/*
 * Shows a full-screen camera preview, displays the plate code of each recognition result it
 * receives over EventBus, and returns the last code to its caller. The preview and its views are
 * set up on the first onResume. They are torn down in onPause, which also turns the torch off, so
 * each resume builds a fresh preview. EventBus registration runs from onStart to onStop, so
 * results are only received while the screen is visible. createOrder hands the plate back with
 * RESULT_OK, and the flash button toggles the torch through the preview's camera.
 */
package com.galnevex.mjsj.activity.site;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bg.baseutillib.tool.ToastUtil;
import com.hyperai.hyperlpr3.HyperLPR3;
import com.hyperai.hyperlpr3.bean.Plate;
import com.galnevex.mjsj.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CameraActivity extends Activity {
    CameraPreviews cameraPreview;
    FrameLayout previewFl;
    TextView plateTv;
    ImageView image;
    /**
     * Tracks whether the torch is on for the flash button. onPause turns the torch off and resets
     * this to false.
     */
    public boolean isOpen = false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(1);
        this.getWindow().setFlags(1024, 1024);
        this.setContentView(R.layout.activity_camera);
    }

    private void initCamera() {
        this.previewFl = (FrameLayout) this.findViewById(R.id.preview_fl);
        this.plateTv = (TextView) this.findViewById(R.id.plate_tv);
        this.image = (ImageView) this.findViewById(R.id.image);
        this.cameraPreview = new CameraPreviews(this);
        this.previewFl.addView(this.cameraPreview);

        this.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CameraActivity.this.stopPreview();
                CameraActivity.this.finish();
            }
        });
        this.findViewById(R.id.flash_camera).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!isOpen) {
                    isLightEnable(true);
                    isOpen = true;
                } else {
                    isLightEnable(false);
                    isOpen = false;
                }
            }
        });
    }

    protected void onResume() {
        super.onResume();
        // cameraPreview is null on the first resume and after each onPause, so the preview is
        // rebuilt at those times.
        if (this.cameraPreview == null) {
            this.initCamera();
        }

    }

    protected void onPause() {
        super.onPause();
        isLightEnable(false);
        isOpen = false;
        // Removing the preview view and dropping the reference makes the next onResume build a new
        // preview.
        this.stopPreview();
        this.cameraPreview = null;
    }

    private void stopPreview() {
        this.previewFl.removeAllViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so views can be updated here. Each plate overwrites
     * plateSelect and the label, so when several plates arrive the last one is kept. A type of -1
     * is shown as unknown instead of being used as an index into the type map.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Plate[] events) {
        String result = "";
        for (Plate plate : events) {
            String temp_plate = "[" +
                    ((plate.getType() != -1) ? HyperLPR3.PLATE_TYPE_MAPS[plate.getType()] : "未知车牌") +
                    "]" + plate.getCode() + "\n";
            result += temp_plate;
            plateSelect = plate.getCode();
            plateTv.setText("车牌：" + plateSelect);
        }
    }

    private String plateSelect;

    /**
     * Refuses to finish while no plate has been recognised. Otherwise it removes the preview and
     * returns the plate under the extra named plate.
     */
    public void createOrder(View view) {
        if (TextUtils.isEmpty(plateSelect)) {
            ToastUtil.showShort("车牌不能为空");
            return;
        }
        stopPreview();
        Intent intent = new Intent();
        intent.putExtra("plate", plateSelect);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Turns the torch on or off through the camera's parameters, and does nothing when the preview
     * returns no camera. The parameter hides the field of the same name, so callers update the
     * field themselves.
     */
    public void isLightEnable(boolean isOpen) {
        if (isOpen) {
            Camera camera = cameraPreview.getCameraInstance();
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
            }
        } else {
            Camera camera = cameraPreview.getCameraInstance();
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
            }
        }
    }
}
