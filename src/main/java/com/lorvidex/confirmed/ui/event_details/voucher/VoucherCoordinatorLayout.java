/*
 * Reports changes in its measured height to a single listener after each measure pass.
 */
package com.lorvidex.confirmed.ui.event_details.voucher;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;

/**
 * A coordinator layout that will notify when the height actually changes.
 */
public class VoucherCoordinatorLayout extends CoordinatorLayout {

    /**
     * Starts at 0, so the first measure with a non-zero height notifies, while a zero height on
     * the first pass does not.
     */
    private int lastHeight;
    private OnSizeChangedListener sizeListener;

    public VoucherCoordinatorLayout(Context context) {
        super(context);
    }

    public VoucherCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoucherCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int newHeight = getMeasuredHeight();
        // Measure can run several times with the same result; comparing against lastHeight limits
        // notifications to real changes, so heights of 1920 then 1920 notify once.
        if (newHeight != lastHeight) {
            lastHeight = newHeight;

            // The field is read once into a local, so the null check and the call use the same
            // listener.
            final OnSizeChangedListener listener = this.sizeListener;
            if (listener != null) {
                listener.onHeightChanged(newHeight);
            }
        }
    }

    /**
     * Only one listener is kept: setting another replaces it, and passing null stops
     * notifications.
     */
    public void setSizeListener(OnSizeChangedListener sizeListener) {
        this.sizeListener = sizeListener;
    }

    public interface OnSizeChangedListener {
        void onHeightChanged(int newHeight);
    }
}
