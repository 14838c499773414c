/*
 * Scales the drawable uniformly so it covers the device's default display in both directions,
 * anchored at the top-left corner, and crops whatever overflows on the right or bottom. The
 * constructors switch to matrix scaling so the custom matrix is used, and each frame change
 * recomputes the scale from the display size and the drawable's intrinsic size.
 */
package com.lorvidex.confirmed.ui.imageviews;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

public class TopCropImageView extends ImageView {

    public TopCropImageView(Context context) {
        super(context);

        setScaleType(ScaleType.MATRIX);
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setScaleType(ScaleType.MATRIX);
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Calls setFrame again on each layout pass, so the matrix is rebuilt even when the bounds
        // did not change.
        setFrame(left, top, right, bottom);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        Matrix matrix = getImageMatrix();
        float scale;
        int viewWidth;
        int viewHeight;

        // The scale comes from the default display's size, not from the frame bounds passed in.
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point point = new Point();
            windowManager.getDefaultDisplay().getSize(point);
            viewWidth = point.x;
            viewHeight = point.y;
        } else {
            Display display = windowManager.getDefaultDisplay();
            viewWidth = display.getWidth();
            viewHeight = display.getHeight();
        }

        // Without a drawable there is nothing to scale yet; lay out the frame as usual.
        if (getDrawable() == null) {
            return super.setFrame(l, t, r, b);
        }
        int drawableWidth = getDrawable().getIntrinsicWidth();
        int drawableHeight = getDrawable().getIntrinsicHeight();

        // Crop horizontally.
        if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
            scale = (float) viewHeight / (float) drawableHeight;
        }
        // Crop vertically.
        else {
            scale = (float) viewWidth / (float) drawableWidth;
        }

        // The matrix holds only a scale and no translation, so the image stays pinned to the
        // top-left.
        matrix.setScale(scale, scale);
        setImageMatrix(matrix);

        return super.setFrame(l, t, r, b);
    }
}
