package com.lorvidex.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.gpshopper.adidas.R;


/**
 * AdidasDescriptiveProgressIndicator is a progress indicator which shows help description for current step
 * and optional custom view. The help texts are read from the helpList xml attribute and an exception
 * is thrown if it is not provided or empty <br>
 * Otherwise, it is the same as {@link AdidasProgressIndicator}
 */
public class AdidasDescriptiveProgressIndicator extends AdidasProgressIndicator {
    private String helpList[];
    private AdidasTextView helpText;
    private View customView;

    public AdidasDescriptiveProgressIndicator(Context context) {
        this(context, null, 0);
    }

    public AdidasDescriptiveProgressIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdidasDescriptiveProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Throws IllegalArgumentException if helpList is missing (resource id 0) or resolves to an
     * empty array. The attributes are recycled even when it throws, and super.readAttributes runs
     * only when helpList is valid.
     */
    @Override
    protected final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.AdidasDescriptiveProgressIndicator, 0, 0);
        try {
            int resId = attributes.getResourceId(R.styleable.AdidasDescriptiveProgressIndicator_helpList, 0);
            if (resId == 0) {
                throw new IllegalArgumentException("helpList is not provided");
            } else {
                helpList = getResources().getStringArray(resId);
            }
            if (helpList != null && helpList.length == 0) {
                throw new IllegalArgumentException("helpList is empty");
            }

        } finally {
            attributes.recycle();
        }
        super.readAttributes(context, attrs);
    }

    @Override
    protected final void inflateLayout(Context context) {
        // inflate our own layout with help text and custom view container
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.progress_indicator_descriptive, this, true);
    }

    @Override
    protected final void initSteps(Context context, AttributeSet attrs, int defStyleAttr) {
        // init help text view
        helpText = (AdidasTextView) findViewById(R.id.help_text);
        super.initSteps(context, attrs, defStyleAttr);
    }

    /**
     * Set custom view (EditText for example) in the custom view container and align the steps to the right
     *
     * @param customView custom view
     */
    public void setCustomView(View customView) {
        // Each call adds another child to the container without removing earlier ones.
        this.customView = customView;
        RelativeLayout frameLayout = (RelativeLayout) findViewById(R.id.custom_view);
        frameLayout.addView(customView);
        frameLayout.setVisibility(View.VISIBLE);
        stepsHolder.setGravity(Gravity.RIGHT);
    }

    /**
     * Set active step and also change help text. The previous text stays
     * if active step has no help text.
     *
     * @param step current active step
     */
    @Override
    public void setActiveStep(int step) {
        super.setActiveStep(step);
        // Steps are 1-based: step 1 shows helpList[0]. With three entries, step 0 or step 4 leaves
        // the previous text in place.
        if(helpList != null && helpList.length >= step && step > 0) {
            helpText.setText(helpList[step-1]);
        }
    }
}
