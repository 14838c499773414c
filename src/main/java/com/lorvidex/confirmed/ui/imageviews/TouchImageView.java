/*
 * Keeps one Matrix as the image transform and tracks _zoom as the scale relative to the fitted
 * image. fitImage resets the matrix to fit-and-centre, and zoomBy post-multiplies a clamped scale
 * around a focus point. onTouchEvent sends every event to the ScaleGestureDetector and pans with
 * single-finger moves while zoomed. setImageDrawable and onSizeChanged rebuild from the fit so the
 * matrix and _zoom stay in step.
 */
package com.lorvidex.confirmed.ui.imageviews;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView the user zooms by pinching (1x to 4x) and pans while zoomed. At zoom 1 the image fits
 * the view, centred.
 */
public class TouchImageView extends ImageView {

    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 4f;

    private final Matrix _matrix = new Matrix();
    /**
     * Last touch position. Panning moves the image by the difference from this point.
     */
    private final PointF _last = new PointF();
    private ScaleGestureDetector _scaleDetector;
    /**
     * Relative to the fitted scale, not the matrix's absolute scale.
     */
    private float _zoom = 1f;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Without MATRIX scale type, the ImageView would ignore setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        _scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                // Returning true makes the detector measure the next factor from this event, so
                // each factor is incremental and multiplies onto _zoom.
                return true;
            }
        });
    }

    public float getZoom() {
        return _zoom;
    }

    /** Zooms to the given factor around the view's centre; 1 shows the whole image. */
    public void setZoom(float zoom) {
        // Starting from the fit makes the zoom absolute. For example, at zoom 2, setZoom(3)
        // refits, sets _zoom to 1, then zoomBy(3) gives 3, not 6.
        fitImage();
        _zoom = 1f;
        zoomBy(zoom, getWidth() / 2f, getHeight() / 2f);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new drawable starts fitted, so the zoom is reset before the matrix is rebuilt.
        _zoom = 1f;
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refits for the new size and reapplies the same zoom around the centre, so any pan offset
        // is dropped.
        setZoom(_zoom);
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        // Skips the fit when there is no drawable, no size yet, or no intrinsic size, and leaves
        // the matrix as it was.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // Uses the smaller ratio so the whole image fits. For a 1000x500 view and a 2000x2000
        // image, the scale is min(0.5, 0.25) = 0.25, giving a 500x500 image shifted by (250, 0).
        float scale = Math.min(getWidth() / (float) drawable.getIntrinsicWidth(), getHeight() / (float) drawable.getIntrinsicHeight());
        _matrix.reset();
        _matrix.postScale(scale, scale);
        _matrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * scale) / 2f,
                (getHeight() - drawable.getIntrinsicHeight() * scale) / 2f);
        setImageMatrix(_matrix);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Clamps the total zoom first, then scales the matrix only by what is left. For example,
        // at zoom 3 with factor 2, the target is 6, clamped to 4, and applied is 4/3.
        float target = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, _zoom * factor));
        float applied = target / _zoom;
        _zoom = target;
        _matrix.postScale(applied, applied, focusX, focusY);
        // Reaching 1 refits, which discards the pan so the image snaps back centred.
        if (_zoom == MIN_ZOOM) {
            fitImage();
        } else {
            setImageMatrix(_matrix);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress is current by the time the switch
        // runs.
        _scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                _last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // No panning at zoom 1, and none while pinching, since the pinch already scales
                // around its focus.
                if (_zoom > MIN_ZOOM && !_scaleDetector.isInProgress()) {
                    _matrix.postTranslate(event.getX() - _last.x, event.getY() - _last.y);
                    setImageMatrix(_matrix);
                }
                // Updated even when not panning, so the first pan after a pinch or zoom-out does
                // not jump.
                _last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, tracking moves to another pointer so the next move measures
                // from a finger still down.
                int stay = event.getActionIndex() == 0 ? 1 : 0;
                _last.set(event.getX(stay), event.getY(stay));
                break;
        }
        // While zoomed the view keeps the gesture, so a pager around it does not page.
        if (_zoom > MIN_ZOOM) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }
}
