/*
 * Shows the back camera's live preview on this surface, hands each preview frame to the HyperLPR3
 * recognizer, and posts any plates it finds on the default EventBus. The surface callbacks own the
 * camera: surfaceCreated opens and starts it, and surfaceDestroyed releases it. The rotation is
 * set once when the camera opens and is reused for every frame.
 */
package com.galnevex.mjsj.activity.site;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.hyperai.hyperlpr3.HyperLPR3;
import com.hyperai.hyperlpr3.bean.Plate;

import org.greenrobot.eventbus.EventBus;

/**
 * The back camera's preview for plate scanning. Each preview frame goes to HyperLPR3; the plates
 * it finds are posted on EventBus as Plate[]. The camera is released when the surface goes.
 */
public class CameraPreviews extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Null before the surface exists, after release, and when opening or setup failed.
     */
    private Camera mCamera;
    /**
     * Sensor orientation in degrees. The same value rotates the display and is passed to the
     * recognizer, so the two agree.
     */
    private int rotation;

    public CameraPreviews(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    /** The open camera, or null when none could be opened. */
    public Camera getCameraInstance() {
        return mCamera;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() with no id returns null when the device has no back-facing camera, and
            // the next check handles that case.
            mCamera = Camera.open();
            if (mCamera == null) {
                return;
            }
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
            rotation = info.orientation;
            mCamera.setDisplayOrientation(rotation);
            mCamera.setPreviewDisplay(holder);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure during setup frees the camera, so it is not left open with no preview
            // running.
            release();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        release();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (data == null || camera == null) {
            return;
        }
        // The preview size is read from the camera on every frame, so the width and height passed
        // in match the buffer.
        Camera.Size size = camera.getParameters().getPreviewSize();
        Plate[] plates = HyperLPR3.getInstance().recognize(data, size.width, size.height, rotation);
        // Empty results are not posted, so subscribers only see frames that hold at least one
        // plate.
        if (plates != null && plates.length > 0) {
            EventBus.getDefault().post(plates);
        }
    }

    private void release() {
        if (mCamera != null) {
            // The callback is cleared first, so no frame reaches onPreviewFrame while the camera
            // is being stopped and released.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
