/*
 * Scales and moves the view itself through its scale, pivot and translation properties, not the
 * drawable. onTouchEvent feeds every event to a pinch detector and a tap/scroll detector. Both
 * detectors go through zoomTo, which keeps scale, pivot and translation consistent. A single tap
 * closes the host only after getActivity has supplied it.
 */
package com.galnevex.mjsj.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.galnevex.mjsj.activity.mine.PictureActivity;

/**
 * A picture that zooms by pinching (1x to 4x) and by double tap (1x / 2x), pans while zoomed, and
 * closes its PictureActivity on a single tap.
 */
public class ZoomImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    /**
     * The current zoom, shared by pinch, double tap and pan.
     */
    private float scale = 1f;
    private Activity activity;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies rather than sets the factor and clamps the result: at scale 3, a
                // factor of 1.5 gives 4.5, which is capped to 4.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                zoomTo(target, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Does nothing until getActivity has supplied a PictureActivity.
                if (activity instanceof PictureActivity) {
                    ((PictureActivity) activity).closeActivity();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1, including a pinched 1.3, returns to 1; otherwise the picture
                // zooms to 2 around the tap.
                zoomTo(scale > 1f ? 1f : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Pans only while zoomed. dx and dy are the distance scrolled, so subtracting them
                // moves the picture with the finger.
                if (scale > 1f) {
                    setTranslationX(getTranslationX() - dx);
                    setTranslationY(getTranslationY() - dy);
                }
                return true;
            }
        });
    }

    /** The activity a single tap closes. */
    public void getActivity(Activity activity) {
        this.activity = activity;
    }

    private void zoomTo(float target, float fx, float fy) {
        scale = target;
        // Back at 1 the translation is cleared, so a panned picture re-centres; the old pivot no
        // longer matters at scale 1.
        if (scale == 1f) {
            setTranslationX(0);
            setTranslationY(0);
        } else {
            setPivotX(fx);
            setPivotY(fy);
        }
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view, which both detectors
        // need.
        return true;
    }
}
