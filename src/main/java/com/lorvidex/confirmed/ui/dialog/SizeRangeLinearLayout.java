/*
 * Only onMeasure differs from LinearLayout; the four constructors just pass their arguments
 * through.
 */
package com.lorvidex.confirmed.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Gives its first and last children the same width, the larger of
 * their measured widths.
 */
public class SizeRangeLinearLayout extends LinearLayout {

    public SizeRangeLinearLayout(Context context) {
        super(context);
    }

    public SizeRangeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeRangeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SizeRangeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no children both lookups return null and the resize is skipped; with one child both
        // refer to it, so its width stays its own.
        View lt = getChildAt(0);
        View rt = getChildAt(getChildCount() - 1);

        if (lt != null && rt != null) {
            // Measuring with an unspecified width gives each end child its natural width; for 80
            // and 120 pixels both get 120. Measuring directly ignores the width stored on the
            // previous pass, so each pass starts again from natural widths.
            int width = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            lt.measure(width, heightMeasureSpec);
            rt.measure(width, heightMeasureSpec);

            width = Math.max(lt.getMeasuredWidth(), rt.getMeasuredWidth());
            lt.getLayoutParams().width = width;
            rt.getLayoutParams().width = width;
        }

        // The layout itself is then measured with an unspecified width, whatever width its parent
        // allows.
        super.onMeasure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
    }
}
