/*
 * Draws up to four step circles joined by three lines. Steps before the current one show a
 * checkmark, the current one shows its number, and later ones are grey outlines. The current step
 * and the step count come from XML attributes or default to 1, and setCurrentStep and setStepCount
 * redraw everything. Each redraw must run updateSteps before updateLineColors, because updateSteps
 * builds the lines array that updateLineColors walks. StepView wraps one circle's views and builds
 * its background drawable.
 */
package com.lorvidex.confirmed.pages.account.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gpshopper.adidas.R;

import android.support.v4.content.ContextCompat;

import temple.core.ui.CustomTextView;

public class StepIndicator extends LinearLayout {
    @BindView(R.id.step_4)
    FrameLayout _stepFour;
    @BindView(R.id.step_1)
    FrameLayout _stepOne;
    @BindView(R.id.step_1_line)
    View _stepOneLine;
    @BindView(R.id.step_3)
    FrameLayout _stepThree;
    @BindView(R.id.step_3_line)
    View _stepThreeLine;
    @BindView(R.id.step_2)
    FrameLayout _stepTwo;
    @BindView(R.id.step_2_line)
    View _stepTwoLine;
    private Context context;
    private int currentStep;
    private View[] lines;
    private int stepCount;
    /**
     * Rebuilt on every updateSteps call, so every StepView starts with configured false.
     */
    private StepView[] steps;

    public final class StepView {
        public volatile String tag;
        public boolean configured;
        private StepIndicator indicator;
        private Context context;
        private CustomTextView numberText;
        private ImageView checkmark;
        private View stepView;

        /**
         * Looks up the circle, number and checkmark views inside one step container. The no-arg
         * constructor leaves all of them null, so setState needs this constructor.
         */
        public StepView(StepIndicator indicator, Context context, FrameLayout container) {
            this.indicator = indicator;
            this.context = context;
            this.stepView = container.findViewById(R.id.stepindicator_step);
            this.numberText = (CustomTextView) container.findViewById(R.id.stepindicator_number);
            this.checkmark = (ImageView) container.findViewById(R.id.stepindicator_checkmark);
        }

        public StepView() {
        }

        // 0 = not reached (outline), 1 = current (number), 2 = done (checkmark)
        final void setState(int i) {
            this.configured = true;
            switch (i) {
                case 0:
                    this.numberText.setVisibility(View.GONE);
                    this.checkmark.setVisibility(View.GONE);
                    this.stepView.setBackground(createBackground(false));
                    return;
                case 1:
                    this.numberText.setVisibility(View.VISIBLE);
                    // Shows the indicator's current step rather than this step's own index. The
                    // two agree because updateSteps gives state 1 only to the current step.
                    this.numberText.setText(String.valueOf(this.indicator.currentStep));
                    this.checkmark.setVisibility(View.GONE);
                    this.stepView.setBackground(createBackground(true));
                    return;
                case 2:
                    this.numberText.setVisibility(View.GONE);
                    this.checkmark.setVisibility(View.VISIBLE);
                    this.stepView.setBackground(createBackground(true));
                    return;
                default:
                    return;
            }
        }

        private GradientDrawable createBackground(boolean displayed) {
            // Loads the step shape resource and recolours it. Reached steps get a solid black fill
            // and no stroke; unreached ones get a transparent fill with a 2-pixel light grey ring.
            GradientDrawable shape = (GradientDrawable) ContextCompat.getDrawable(this.context, R.drawable.stepindicator_shape_step);
            if (displayed) {
                shape.setStroke(0, 0);
                shape.setColor(Color.BLACK);
            } else {
                shape.setStroke(2, ContextCompat.getColor(this.context, R.color.stepindicator_light_grey));
                shape.setColor(Color.TRANSPARENT);
            }
            return shape;
        }
    }

    public StepIndicator(Context context) {
        super(context);
        init(context, null);
    }

    public StepIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StepIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.component_step_indicator, this));
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StepIndicator, 0, 0);
            // Index 1 of the StepIndicator styleable array gives the current step and index 0
            // gives the step count, both defaulting to 1 when the attribute is absent. recycle
            // then releases the TypedArray.
            this.currentStep = a.getInteger(1, 1);
            this.stepCount = a.getInteger(0, 1);
            a.recycle();
        } else {
            this.currentStep = 1;
            this.stepCount = 1;
        }
        // This order matters: updateLineColors iterates the lines array, which only updateSteps
        // creates.
        updateSteps();
        updateLineColors();
    }

    private void updateLineColors() {
        // Example: currentStep 3 turns lines 0 and 1 black and line 2 grey. At currentStep 1 every
        // line turns grey.
        int goodSteps = this.currentStep - 1;
        // A current step of 0 or below leaves the line colours untouched.
        if (goodSteps >= 0) {
            for (int i = 0; i < this.lines.length; i++) {
                View line = this.lines[i];
                if (i < goodSteps) {
                    line.setBackgroundColor(Color.BLACK);
                } else {
                    line.setBackgroundColor(ContextCompat.getColor(this.context, R.color.stepindicator_light_grey));
                }
            }
        }
    }

    private void updateSteps() {
        // Only a count of exactly 3 hides the fourth circle and the line leading to it; any other
        // count shows all four.
        if (this.stepCount == 3) {
            this._stepFour.setVisibility(View.GONE);
            this._stepThreeLine.setVisibility(View.GONE);
        } else {
            this._stepFour.setVisibility(View.VISIBLE);
            this._stepThreeLine.setVisibility(View.VISIBLE);
        }
        this.steps = new StepView[]{new StepView(this, this.context, this._stepOne), new StepView(this, this.context, this._stepTwo), new StepView(this, this.context, this._stepThree), new StepView(this, this.context, this._stepFour)};
        // Marks steps 1 to currentStep, with earlier ones done and the current one showing its
        // number. For currentStep 2, step one gets a checkmark and step two shows 2, while steps
        // three and four stay unconfigured and the loop below turns them into outlines.
        for (int i = 1; i <= this.currentStep; i++) {
            if (i == this.currentStep) {
                this.steps[i - 1].setState(1);
            } else {
                this.steps[i - 1].setState(2);
            }
        }
        for (StepView step : this.steps) {
            if (!step.configured) {
                step.setState(0);
            }
        }
        this.lines = new View[]{this._stepOneLine, this._stepTwoLine, this._stepThreeLine};
    }

    public void setCurrentStep(int step) {
        // A step above the step count is ignored, and the display stays as it was.
        if (step <= this.stepCount) {
            this.currentStep = step;
            updateSteps();
            updateLineColors();
        }
    }

    public void setStepCount(int count) {
        // Counts above 4 are ignored, matching the four StepViews built in updateSteps.
        if (count <= 4) {
            this.stepCount = count;
            updateSteps();
            updateLineColors();
        }
    }
}
