/*
 * Turns incoming measure specs into exact specs that follow a width-to-height ratio read from view
 * attributes. A view loads the attributes once, then calls measure from its own measuring and
 * applies the returned pair.
 */
package com.lorvidex.confirmed.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.lorvidex.confirmed.Styleables;

public class RatioLayoutHelper {
    /**
     * Width divided by height; it is read from attributes only when a ratio mode is set.
     */
    private float ratio;
    private int ratioMode;
    /**
     * One instance is reused and overwritten on every measure call, so callers must read it before
     * measuring again. Despite the setter names, it holds full measure specs, not pixel sizes.
     */
    private final MeasuredSize measurement = new MeasuredSize();

    public void loadAttributes(Context context, AttributeSet attrs, int defStyle) {
        if(attrs != null) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, Styleables.RatioViewStyleable.RatioView, defStyle, 0);

            try {
                // Mode 0, the default, leaves both specs untouched.
                this.ratioMode = ta.getInteger(1, 0);
                if(this.ratioMode > 0) {
                    this.ratio = ta.getFloat(0, 1.0F);
                }
            } finally {
                ta.recycle();
            }
        }

    }

    public RatioLayoutHelper.MeasuredSize measure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE means the width is never capped.
        return this.measureWithMax(widthMeasureSpec, heightMeasureSpec, 2147483647);
    }

    public RatioLayoutHelper.MeasuredSize measureWithMax(int widthMeasureSpec, int heightMeasureSpec, int maxWidth) {
        // Mode 1 derives the width from the height, mode 2 derives the height from the (capped) width
        if(this.ratioMode == 1) {
            int newHeightMeasureSpec = View.MeasureSpec.getSize(heightMeasureSpec);
            // Example: ratio 1.5 and a height size of 200 give an exact width of 300, and the
            // height spec passes through unchanged.
            int width = (int)(this.ratio * (float)newHeightMeasureSpec);
            // 1073741824 is the value of MeasureSpec.EXACTLY, so the mode of the incoming width
            // spec is discarded.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, 1073741824);
        } else if(this.ratioMode == 2) {
            int newWidthMeasureSpec = View.MeasureSpec.getSize(widthMeasureSpec);
            int mWidth = Math.min(newWidthMeasureSpec, maxWidth);
            // Example: width size 400, maxWidth 300 and ratio 1.5 give an exact 300 by 200.
            int mHeight = (int)((float)mWidth / this.ratio);
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(mWidth, 1073741824);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(mHeight, 1073741824);
        }

        this.measurement.setWidth(widthMeasureSpec);
        this.measurement.setHeight(heightMeasureSpec);
        return this.measurement;
    }

    public static class MeasuredSize {
        private int width;
        private int height;

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWidth() {
            return this.width;
        }

        public int getHeight() {
            return this.height;
        }
    }
}
