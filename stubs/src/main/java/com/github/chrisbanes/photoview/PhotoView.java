// Stand-in for PhotoView (com.github.chrisbanes.photoview, not served): an ImageView that, while zoomable, scales
// its picture with a pinch (1x to 3x) and toggles 1x / 2x with a double tap; setZoomable(false) turns that off
// and goes back to 1x.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;

    private boolean zoomable = true;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(getScaleX() * detector.getScaleFactor());
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // PhotoView cycles a double tap through 1x, 1.75x and 3x; this only toggles 1x and
                // 2x.
                setScale(getScaleX() > 1f ? 1f : 2f);
                return true;
            }
        });
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) setScale(1f);
    }

    private void setScale(float scale) {
        float clamped = Math.max(1f, Math.min(scale, MAX_SCALE));
        // Scales the whole view, not the picture within its bounds as PhotoView does, and there is
        // no panning.
        setScaleX(clamped);
        setScaleY(clamped);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomable) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        super.onTouchEvent(event);
        return true;
    }
}
