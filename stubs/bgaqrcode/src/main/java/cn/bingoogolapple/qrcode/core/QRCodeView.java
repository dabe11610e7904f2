// Stand-in for the BGAQRCode library (cn.bingoogolapple.qrcode): the scanner view. The camera is
// a device this stand-in does not drive: whoever feeds the preview hands each frame to
// onPreviewFrame (or a picture to decodeQRCode); while the camera is started and spotting, the
// QR code in it is decoded and its text goes to the delegate, and the frame's brightness tells
// the delegate when the scene turns dark or light again.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    /** Mean luminance (0-255) below which a frame counts as dark. */
    private static final int DARK_LUMINANCE = 60;

    private final ScanBoxView scanBoxView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Delegate delegate;
    private volatile boolean cameraStarted;
    private volatile boolean spotting;
    private Boolean dark;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(GONE);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Decodes the code in the given luminance, or returns null when there is none. */
    protected abstract String decode(LuminanceSource source);

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /** Starts the preview; frames are not decoded until startSpot. */
    public void startCamera() {
        cameraStarted = true;
    }

    public void stopCamera() {
        cameraStarted = false;
        spotting = false;
        scanBoxView.setVisibility(GONE);
        dark = null;
    }

    public void startSpot() {
        spotting = true;
    }

    public void startSpotAndShowRect() {
        startSpot();
        scanBoxView.setVisibility(VISIBLE);
    }

    public void openFlashlight() {
        setTorch(true);
    }

    public void closeFlashlight() {
        setTorch(false);
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /**
     * One preview frame in NV21 (or any format whose first width*height bytes are the luminance).
     * Decoded only while the camera is started and spotting; a success ends spotting until the
     * next startSpot. Returns whether a code was found.
     */
    public boolean onPreviewFrame(byte[] data, int width, int height) {
        if (!cameraStarted || data == null || data.length < width * height) {
            return false;
        }
        reportBrightness(data, width * height);
        if (!spotting) {
            return false;
        }
        String text = decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
        if (text == null) {
            return false;
        }
        spotting = false;
        report(text);
        return true;
    }

    /** Decodes a picture, whatever the camera does, and reports a found code. Returns whether one was found. */
    public boolean decodeQRCode(Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        String text = decode(new RGBLuminanceSource(width, height, pixels));
        if (text == null) {
            return false;
        }
        report(text);
        return true;
    }

    private void reportBrightness(byte[] luminance, int count) {
        long sum = 0;
        int samples = 0;
        for (int i = 0; i < count; i += 16) {
            sum += luminance[i] & 0xFF;
            samples++;
        }
        final boolean isDark = sum < (long) DARK_LUMINANCE * samples;
        if (dark == null || dark != isDark) {
            dark = isDark;
            onMain(new Runnable() {
                @Override
                public void run() {
                    if (delegate != null) {
                        delegate.onCameraAmbientBrightnessChanged(isDark);
                    }
                }
            });
        }
    }

    private void report(final String text) {
        onMain(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onScanQRCodeSuccess(text);
                }
            }
        });
    }

    private void onMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    /** Switches the torch of the first camera that has one (Android 6.0 and up). */
    private void setTorch(boolean on) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        CameraManager manager = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            for (String id : manager.getCameraIdList()) {
                Boolean flash = manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(flash)) {
                    manager.setTorchMode(id, on);
                    return;
                }
            }
        } catch (CameraAccessException | RuntimeException e) {
            Log.w("QRCodeView", "torch not switched", e);
        }
    }
}
