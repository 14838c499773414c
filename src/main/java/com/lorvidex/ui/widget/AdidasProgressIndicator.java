/*
 * Shows a row of numbered circles for a multi-step flow. Steps before the active one, the active
 * step and the steps after it each get their own theme drawable. The constructor reads those
 * drawables and the number text color from the style referenced by adidasProgressIndicatorStyle,
 * and reads totalSteps from the layout. It throws IllegalArgumentException if any value is missing
 * or the count is outside 2..5. It then inflates the layout, fills the steps holder with one
 * circle per step, each tagged with a StepViewHolder, and paints the active step. The active step
 * is saved and restored with the view's instance state.
 */
package com.lorvidex.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gpshopper.adidas.R;

import common.InstanceStateHelper;
import common.ViewUtils;

public class AdidasProgressIndicator extends RelativeLayout {

    /**
     * 1-based and not clamped, so 0 marks every circle as upcoming and a value above totalSteps
     * marks them all as previous.
     */
    private int activeStep = 1;

    private Drawable previousStepBackground;
    private Drawable currentStepBackground;
    private Drawable nextStepBackground;
    private ColorStateList textColor;

    private int totalSteps = 1;

    /**
     * Set in initSteps and used by populateSteps for inflation, so initSteps must run before
     * populateSteps.
     */
    private Context context;

    protected LinearLayout stepsHolder;

    public AdidasProgressIndicator(Context context) {
        this(context, null);
    }

    public AdidasProgressIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdidasProgressIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The attribute set is null, so these values come only from the theme's style and can't be
        // set per layout.
        TypedArray a = context
                .getTheme()
                .obtainStyledAttributes(null, R.styleable.AdidasProgressIndicatorStyle, R.attr.adidasProgressIndicatorStyle, 0);

        try {
            // get styleable attributes (defaults for component)
            previousStepBackground = a.getDrawable(R.styleable.AdidasProgressIndicatorStyle_previousStepBackground);
            currentStepBackground = a.getDrawable(R.styleable.AdidasProgressIndicatorStyle_currentStepBackground);
            nextStepBackground = a.getDrawable(R.styleable.AdidasProgressIndicatorStyle_nextStepBackground);

            textColor = a.getColorStateList(R.styleable.AdidasProgressIndicatorStyle_android_textColor);
        } finally {
            a.recycle();
        }

        // This and the other protected hooks run from the constructor, before any subclass field
        // initializers, so overrides can't rely on subclass fields.
        readAttributes(context, attrs);

        // A totalSteps of 1 or 6 throws; 2 through 5 pass.
        if ((totalSteps < 2) || (totalSteps > 5)) {
            throw new IllegalArgumentException(
                    "\"totalSteps\" value must be >= 2 and <= 5. Please check for correct value for \"totalStep\" attribute in your layout.");
        }

        if (textColor == null) {
            throw new IllegalArgumentException(
                    "\"textColor\" must not be empty. Please check for correct value for \"android:textColor\" attribute in your theme's style referenced by \"adidasProgressIndicatorStyle\" attribute.");
        }

        if (previousStepBackground == null) {
            throw new IllegalArgumentException(
                    "\"previousStepDrawable\" must not be empty. Please check for correct value for \"previousStepDrawable\" attribute in your theme's style referenced by \"adidasProgressIndicatorStyle\" attribute.");
        }

        if (currentStepBackground == null) {
            throw new IllegalArgumentException(
                    "\"currentStepDrawable\" must not be empty. Please check for correct value for \"currentStepDrawable\" attribute in your theme's style referenced by \"adidasProgressIndicatorStyle\" attribute.");
        }

        if (nextStepBackground == null) {
            throw new IllegalArgumentException(
                    "\"nextStepDrawable\" must not be empty. Please check for correct value for \"nextStepDrawable\" attribute in your theme's style referenced by \"adidasProgressIndicatorStyle\" attribute.");
        }

        // Any replacement layout must still contain a LinearLayout with id steps_holder, which
        // populateSteps looks up.
        inflateLayout(context);

        initSteps(context, attrs, defStyle);
    }

    protected void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.progress_indicator, this, true);
    }

    protected void readAttributes(Context context, AttributeSet attrs) {

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AdidasProgressIndicator, 0, 0);

        try {
            // Defaults to 2 when the layout leaves the attribute out.
            totalSteps = a.getInt(R.styleable.AdidasProgressIndicator_totalSteps, 2);
        } finally {
            a.recycle();
        }
    }

    protected void initSteps(Context context, AttributeSet attrs, int defStyle) {

        this.context = context;

        populateSteps();

        setActiveStep(activeStep);
    }

    /**
     * Replaces all children of the holder with fresh circles, each FrameLayout tagged with a
     * StepViewHolder; setActiveStep reads those tags by index.
     */
    private void populateSteps() {
        stepsHolder = (LinearLayout)findViewById(R.id.steps_holder);

        stepsHolder.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(context);

        for (int i = 0; i < totalSteps; i++) {
            // attachToRoot false, so the holder's LayoutParams apply while addView below places
            // each circle in order.
            FrameLayout stepView = (FrameLayout)inflater.inflate(R.layout.numbered_circle, stepsHolder, false);

            AdidasTextView circleNumber = (AdidasTextView)stepView.findViewById(R.id.circle_number);

            circleNumber.setTextColor(textColor);

            ImageView circleBackground = (ImageView)stepView.findViewById(R.id.circle_background);
            stepView.setTag(new StepViewHolder(circleNumber, circleBackground));

            stepsHolder.addView(stepView);
        }
    }

    /**
     * The current active step is reapplied to the new circles.
     */
    public void setTotalSteps(int totalSteps) {
        // Unlike the constructor, this doesn't check the 2..5 range; a count of 0 or less leaves
        // the holder empty.
        this.totalSteps = totalSteps;
        populateSteps();
        setActiveStep(activeStep);
    }

    public void setActiveStep(int step) {

        // remembered so that it survives instance state saving
        activeStep = step;

        StepViewHolder holder;

        for (int i = 0; i < totalSteps; i++) {

            // Relies on the holder having at least totalSteps children, all built by
            // populateSteps.
            holder = (StepViewHolder)(stepsHolder.getChildAt(i)).getTag();

            // With 4 steps and step 3, circles 1 and 2 are previous with their numbers hidden,
            // circle 3 is current and circle 4 is next.
            if (i + 1 < step) {

                ViewUtils.setVisibility(View.INVISIBLE, holder.numberView);

                ViewUtils.setVisibility(View.VISIBLE, holder.backgroundView);
                holder.backgroundView.setImageDrawable(previousStepBackground);

            } else if (i + 1 == step) {

                ViewUtils.setVisibility(View.VISIBLE, holder.numberView, holder.backgroundView);

                holder.backgroundView.setImageDrawable(currentStepBackground);
                holder.numberView.setText(String.valueOf(i + 1));

            } else {

                ViewUtils.setVisibility(View.VISIBLE, holder.numberView, holder.backgroundView);

                holder.backgroundView.setImageDrawable(nextStepBackground);
                holder.numberView.setText(String.valueOf(i + 1));
            }
        }

    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        return new AdidasProgressIndicatorSavedState(superState, activeStep);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof AdidasProgressIndicatorSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        InstanceStateHelper.onRestore();

        AdidasProgressIndicatorSavedState savedState = (AdidasProgressIndicatorSavedState)state;
        // Superclass state is restored first, then the saved step is applied to the circles again.
        super.onRestoreInstanceState(savedState.getSuperState());

        activeStep = savedState.activeStep;
        setActiveStep(activeStep);
    }

    /**
     * Caches the number and background views of one circle so setActiveStep needn't look them up
     * each time.
     */
    public final class StepViewHolder {

        AdidasTextView numberView;
        ImageView backgroundView;

        public StepViewHolder() {
        }

        private StepViewHolder(AdidasTextView numberView, ImageView backgroundView) {
            this.numberView = numberView;
            this.backgroundView = backgroundView;
        }
    }

    static public class AdidasProgressIndicatorSavedState extends BaseSavedState {
        int activeStep = 1;


        private AdidasProgressIndicatorSavedState(Parcel in) {
            super(in);
            this.activeStep = in.readInt();
        }

        AdidasProgressIndicatorSavedState(Parcelable superState, int activeStep) {
            super(superState);
            this.activeStep = activeStep;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Superclass fields are written before activeStep, and the Parcel constructor reads
            // them in the same order, so both must change together.
            super.writeToParcel(out, flags);
            out.writeInt(this.activeStep);
        }

        /**
         * Required by the Parcelable contract to rebuild the state from a parcel.
         */
        public static final Parcelable.Creator<AdidasProgressIndicatorSavedState> CREATOR =
                new Parcelable.Creator<AdidasProgressIndicatorSavedState>() {
                    @Override
                    public AdidasProgressIndicatorSavedState createFromParcel(Parcel in) {
                        return new AdidasProgressIndicatorSavedState(in);
                    }

                    @Override
                    public AdidasProgressIndicatorSavedState[] newArray(int size) {
                        return new AdidasProgressIndicatorSavedState[size];
                    }
                };
    }
}
