/*
 * Wraps one input view in a vertical layout that adds a caption above it and, for a
 * ValidatableField, an animated error message below it, and shows validation feedback on the
 * input's border. On attach the container registers itself as the field's ValidationVisualizer, so
 * the field calls showValidationResult and resetValidation. Those methods recolor the
 * BorderDrawable of every leaf view under the given view, expand or collapse the error text, and
 * post a DefaultBackgroundRunnable on a shared Handler that restores the default background 1500
 * ms later. Pending resets use the view as the Handler token, so each new result cancels the
 * earlier reset before posting another.
 */
package com.lorvidex.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.gpshopper.adidas.R;

import common.BorderDrawable;
import android.support.v4.content.ContextCompat;
import common.ValidatableField;
import common.ValidationResult;
import common.ValidationVisualizer;

/**
 * Convenient way of showing input field with caption and error message.
 * Expects a single direct child; a {@link ValidatableField} child also gets an error message below it.
 */
public class AdidasInputContainer extends LinearLayout implements ValidationVisualizer {

    /**
     * Caption from the fieldTitle layout attribute; it stays null when the view is built in code,
     * because no attributes are read then.
     */
    private String fieldTitle;
    /**
     * The single child found at attach time, kept as the wrapped field.
     */
    private View inputView;
    /**
     * Stays null unless the child is a ValidatableField, which is also the only case in which the
     * container is registered to receive validation calls.
     */
    private AdidasTextView errorView;

    /**
     * Posts the delayed background resets; it is created in the constructor, so it runs them on
     * the thread that built the view (the UI thread when inflated).
     */
    private Handler handler;

    public AdidasInputContainer(Context context) {
        super(context);
        initFromAttributes(null, 0);
    }

    public AdidasInputContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(attrs, 0);
    }

    public AdidasInputContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(attrs, defStyle);
    }

    /**
     * Forces vertical stacking so the caption, the input and the error message sit one below
     * another, then reads the caption with defStyle as the default style attribute.
     */
    private void initFromAttributes(AttributeSet attrs, int defStyle) {
        this.setOrientation(LinearLayout.VERTICAL);
        if (attrs != null) {
            TypedArray arr = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AdidasInputContainer, defStyle, 0);

            try {
                // getting caption text from attribute
                fieldTitle = arr.getString(R.styleable.AdidasInputContainer_fieldTitle);
            } finally {
                // Recycled in finally so the shared TypedArray is returned even if reading fails.
                arr.recycle();
            }
        }

        handler = new Handler();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Setup runs only when exactly one child exists. It adds the caption, so a later re-attach
        // sees two or more children and nothing is added twice. With zero or several children the
        // container stays a plain LinearLayout.
        if (getChildCount() == 1) {
            inputView = getChildAt(0);
            // Gives every leaf under the input the default background before any validation color
            // is painted.
            setDefaultBackground(inputView);

            AdidasTextView inputTitleView = new AdidasTextView(getContext());

            // wrapping content on both axes
            inputTitleView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // setting given text
            inputTitleView.setText(fieldTitle);

            // adding to the top of container
            addView(inputTitleView, 0);

            if (inputView instanceof ValidatableField) {
                // inflating error message
                errorView = (AdidasTextView) LayoutInflater.from(getContext()).inflate(R.layout.view_error_message, this, false);
                // Appended last so the error message sits below the input; it is inflated with
                // attachToRoot false so it keeps its layout's LayoutParams while addView decides
                // where it goes.
                addView(errorView);

                ((ValidatableField) inputView).setValidationVisualizer(this);
            }
        }
    }

    /**
     * Returns the leaf's existing BorderDrawable so its color can be changed in place. Otherwise
     * it installs a new light-gray one, first dropping any reset posted with this view as token.
     */
    private BorderDrawable getBorderDrawable(View inputView) {
        Drawable background = inputView.getBackground();

        if (background instanceof BorderDrawable) {
            return (BorderDrawable) background;
        }

        BorderDrawable drawable = new BorderDrawable(getContext(), ContextCompat.getColor(getContext(), R.color.border_lite_gray));
        cancelPendingCallbacks(inputView);
        inputView.setBackground(drawable);

        return drawable;
    }

    /**
     * On failure, paints the error color and updates the message. A non-empty message expands the
     * error view, unless an expansion is already running, and keeps the error border with no
     * scheduled reset. An empty message collapses the view if it is visible and schedules a return
     * to the default background after 1500 ms. On success, paints the success color, schedules the
     * same reset and collapses the message.
     */
    @Override
    public final void showValidationResult(ValidationResult validationResult, View view) {
        boolean error = !validationResult.valid;
        if (error) {
            setValidationErrorColor(view);

            errorView.setText(validationResult.message);
            // Checks the text the view now holds rather than the raw message, so a null or empty
            // message counts as no message.
            boolean fullErrorMessageVisible = !TextUtils.isEmpty(errorView.getText());

            if (fullErrorMessageVisible) {
                AdidasTextView errorViewLocal = errorView;
                Animation currentAnimation = errorViewLocal.getAnimation();
                // An ExpandAnimation already in flight is left running, so repeated errors don't
                // restart it from 1 px.
                if (currentAnimation == null || !(currentAnimation instanceof ExpandAnimation)) {
                    errorViewLocal.clearAnimation();
                    errorViewLocal.startAnimation(new ExpandAnimation(errorViewLocal));
                }
            } else if (errorView.getVisibility() == View.VISIBLE) {
                collapseErrorMessage(errorView);
            }

            /*
            If we are going to collapse view to default state
             */
            if (!fullErrorMessageVisible) {
                cancelPendingCallbacks(view);
                // The view is the Handler token, so cancelPendingCallbacks(view) can drop this
                // reset later; the time is in uptime, now + 1500 ms.
                handler.postAtTime(new DefaultBackgroundRunnable(this, view), view, SystemClock.uptimeMillis() + 1500L);
            } else {
                // A visible error message keeps the error border, so any earlier scheduled reset
                // is cancelled.
                cancelPendingCallbacks(view);
            }
        } else {
            setValidationSuccessColor(view);
            cancelPendingCallbacks(view);
            handler.postAtTime(new DefaultBackgroundRunnable(this, view), view, SystemClock.uptimeMillis() + 1500L);

            collapseErrorMessage(errorView);
        }
    }

    /**
     * Restores the default background at once and collapses the message.
     */
    @Override
    public final void resetValidation(View view) {
        setDefaultBackground(view);
        collapseErrorMessage(errorView);
    }

    /**
     * Recurses through view groups so only leaf views get a border; the groups keep their own
     * backgrounds.
     */
    private void setValidationErrorColor(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0, childCount = viewGroup.getChildCount(); i < childCount; i++) {
                setValidationErrorColor(viewGroup.getChildAt(i));
            }
            return;
        }

        final BorderDrawable drawable = getBorderDrawable(view);
        drawable.setBorderColor(ContextCompat.getColor(getContext(), R.color.validation_error));
    }

    private void setValidationSuccessColor(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0, childCount = viewGroup.getChildCount(); i < childCount; i++) {
                setValidationSuccessColor(viewGroup.getChildAt(i));
            }
            return;
        }

        final BorderDrawable drawable = getBorderDrawable(view);
        drawable.setBorderColor(ContextCompat.getColor(getContext(), R.color.validation_success));
    }

    /**
     * Package-private so DefaultBackgroundRunnable can call it; applies the default input drawable
     * to every leaf under the given view.
     */
    final void setDefaultBackground(View parent) {
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            for (int i = 0, childCount = viewGroup.getChildCount(); i < childCount; i++) {
                setDefaultBackground(viewGroup.getChildAt(i));
            }
            return;

        }

        setBackgroundResourceRecursive(parent, R.drawable.adidas_input_default);
    }


    /**
     * Removes callbacks posted with this view or any descendant as token, so a reset scheduled for
     * the parent or any child no longer fires.
     */
    private void cancelPendingCallbacks(View v) {
        handler.removeCallbacksAndMessages(v);

        if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                cancelPendingCallbacks(viewGroup.getChildAt(i));
            }
        }
    }

    private void setBackgroundResourceRecursive(View v, int backgroundResourceId) {
        if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View inputView = viewGroup.getChildAt(i);
                setBackgroundResourceRecursive(inputView, backgroundResourceId);
            }
            return;
        }

        // Cancels pending resets for the leaf before replacing its background.
        cancelPendingCallbacks(v);
        v.setBackgroundResource(backgroundResourceId);
    }

    /**
     * Doesn't start a new one while a CollapseAnimation is already running, so repeated successes
     * don't restart the shrink from full height.
     */
    private void collapseErrorMessage(AdidasTextView errorView) {
        Animation currentAnimation = errorView.getAnimation();
        if (currentAnimation == null || !(currentAnimation instanceof CollapseAnimation)) {
            errorView.clearAnimation();
            errorView.startAnimation(new CollapseAnimation(errorView));
        }
    }

    /**
     * Shrinks the error view from its measured height to nothing, then hides it with GONE.
     */
    final class CollapseAnimation extends Animation {
        private int initialHeight;

        private AdidasInputContainer container;
        private AdidasTextView target;

        CollapseAnimation(AdidasTextView v) {
            // Captured once at creation, so the collapse starts from the height laid out before it
            // began.
            this.initialHeight = v.getMeasuredHeight();
            container = AdidasInputContainer.this;
            target = v;

            final float density = target.getResources().getDisplayMetrics().density;
            // Duration is 4 ms per dp of height: 48 px at density 2 is 24 dp, shifted left by 2 to
            // give 96 ms.
            setDuration((int)(initialHeight / density) << 2);
        }

        @Override
        protected final void applyTransformation(float interpolatedTime, Transformation t) {
            // On the final frame the view is made GONE instead of being sized, so it takes no
            // space.
            if (interpolatedTime == 1) {
                target.setVisibility(View.GONE);
            } else {
                // Height falls linearly with interpolated time: at 0.25 a 40 px view becomes 40 -
                // 10 = 30 px.
                target.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                target.requestLayout();
            }
        }

        @Override
        public final boolean willChangeBounds() {
            return true;
        }
    }

    /**
     * Grows the error view from 1 px to its measured height, then switches it to WRAP_CONTENT.
     */
    final class ExpandAnimation extends Animation {

        private AdidasInputContainer container;
        private AdidasTextView target;
        private int initialHeight;

        ExpandAnimation(AdidasTextView v) {
            // Measure before showing
            container = AdidasInputContainer.this;
            target = v;

            // Measure its height before settings VISIBLE in order to hide from eyes
            v.measure(View.MeasureSpec.makeMeasureSpec(container.getWidth() - container.getPaddingLeft() - container.getPaddingRight(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            // Retrieve its real height
            this.initialHeight = v.getMeasuredHeight();

            // Height will be 1px when shown first time
            v.getLayoutParams().height = 1;

            // Set to VISIBLE for animation to start
            v.setVisibility(View.VISIBLE);

            final float density = v.getResources().getDisplayMetrics().density;
            // Same timing rule as CollapseAnimation, 4 ms per dp of the measured height.
            setDuration((int)(initialHeight / density) << 2);
        }

        @Override
        protected final void applyTransformation(float interpolatedTime, Transformation t) {
            // Height rises linearly, so 0.5 of a 60 px view gives 30 px. The last frame uses
            // WRAP_CONTENT so the view can later fit text of another length.
            target.getLayoutParams().height = interpolatedTime == 1 ? LayoutParams.WRAP_CONTENT : (int) (initialHeight * interpolatedTime);
            target.requestLayout();
        }

        @Override
        public final boolean willChangeBounds() {
            return true;
        }
    }
}
