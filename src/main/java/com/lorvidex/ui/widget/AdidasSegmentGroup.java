/*
 * Makes its segment buttons mutually exclusive by giving each one, as it is added, a shared
 * listener. When a button reports that it is now checked, the listener walks the current children
 * and unchecks every other segment button.
 */
package com.lorvidex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Row of {@link AdidasSegmentButton}s of which at most one is checked: checking one unchecks the
 * one checked before.
 */
public class AdidasSegmentGroup extends LinearLayout {

    /**
     * One listener instance is shared by every button.
     */
    private final SegmentCheckListener checkListener = new SegmentCheckListener() {
        @Override
        public void onSegmentChecked(AdidasSegmentButton button) {
            // An uncheck is ignored, so unchecking the only checked button leaves none checked.
            if (!button.isChecked()) {
                return;
            }
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Children that are not segment buttons are skipped.
                if (child != button && child instanceof AdidasSegmentButton) {
                    ((AdidasSegmentButton) child).setChecked(false);
                }
            }
        }
    };

    public AdidasSegmentGroup(Context context) {
        super(context);
    }

    public AdidasSegmentGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The other addView overloads of ViewGroup, including those used by layout inflation, end
        // up in this one, so every added button gets the listener.
        if (child instanceof AdidasSegmentButton) {
            ((AdidasSegmentButton) child).checkListener = checkListener;
        }
        super.addView(child, index, params);
    }

    public interface SegmentCheckListener {
        void onSegmentChecked(AdidasSegmentButton button);
    }
}
