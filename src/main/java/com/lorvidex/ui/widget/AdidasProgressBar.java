/*
 * Draws a striped progress bar that either runs an indeterminate loop or jumps to a percentage.
 * The first setProgress call makes the bar visible, sets shown and plays an entry animation. When
 * that ends, the foreground stripes either start the sliding loop, which StripesAnimationListener
 * keeps restarting, or are moved to the stored progress. Each animation step checks shown,
 * indeterminate and visibility first, so clearing any of them stops later steps. While shown, the
 * bar consumes touches.
 */
package com.lorvidex.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.gpshopper.adidas.R;


public class AdidasProgressBar extends FrameLayout {
    /**
     * Set on the first setProgress call; it gates every animation step and whether touches are
     * consumed.
     */
    public boolean shown;
    View foregroundStripes;
    View stripesContainer;
    /**
     * Starts true; setProgress turns it off, and StripesAnimationListener stops looping once it is
     * false.
     */
    boolean indeterminate = true;
    View rootLayout;
    private int progress = 0;

    public AdidasProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // In the layout editor nothing is inflated, so the child view fields stay null.
        if (isInEditMode()) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.progressbar, this, true);

        rootLayout = findViewById(R.id.rootLayout);
        foregroundStripes = findViewById(R.id.foregroundStripes);
        stripesContainer = findViewById(R.id.stripesContainer);

        // All layers start hidden; the entry animation reveals the root and the stripe animations
        // reveal the stripes.
        rootLayout.setVisibility(INVISIBLE);
        stripesContainer.setVisibility(INVISIBLE);
        foregroundStripes.setVisibility(INVISIBLE);

        // Theme-wide stripe colors, read at index 0 and 1 of this array, are the fallback for the
        // layout attributes below.
        TypedArray defaultValues = getContext().getTheme().obtainStyledAttributes(new int[] { R.attr.progressBarBackgroundStripesColor ,
                                                                                       R.attr.progressBarProgressStripesColor });

        int defaultBackgroundColor = getColorOrDefault(defaultValues, 0, Color.BLACK);
        int defaultProgressColor = getColorOrDefault(defaultValues, 1, Color.WHITE);
        defaultValues.recycle();

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AdidasProgressBar, 0, 0);
        int backgroundStripesColor = getColorOrDefault(a, R.styleable.AdidasProgressBar_backgroundStripesColor, defaultBackgroundColor);
        int progressStripesColor = getColorOrDefault(a, R.styleable.AdidasProgressBar_progressStripesColor, defaultProgressColor);
        a.recycle();

        setStripeColors(new int[] { R.id.backgroundStripe0, R.id.backgroundStripe1, R.id.backgroundStripe2 }, backgroundStripesColor);
        setStripeColors(new int[] { R.id.foregroundStriep0, R.id.foregroundStriep1, R.id.foregroundStriep2 }, progressStripesColor);
    }

    /**
     * Any exception from getColor, such as a value that isn't a color, falls back to the given
     * default.
     */
    private static int getColorOrDefault(TypedArray a, int i, int defaultValue) {
        try {
            return a.getColor(i, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public AdidasProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdidasProgressBar(Context context) {
        this(context, null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returns shown without calling super, so children never get touches and, once shown,
        // every touch is consumed here.
        return shown;
    }

    private void setStripeColors(int viewIds[], int color) {
        // Reads exactly three ids and skips any view that is not found.
        for (int ind = 0; ind < 3; ind++) {
            View view = findViewById(viewIds[ind]);
            if (view != null) {
                view.setBackgroundColor(color);
            }
        }
    }

    /**
     * Does nothing when the mode is unchanged. Turning the mode off detaches the running stripe
     * animation's listener before clearing it, so the loop can't restart. Turning it on only sets
     * the flag; the loop begins only at the end of a later entry animation.
     */
    public void setIndetermined(boolean indetermined) {

        if (indetermined == indeterminate) {
            return;
        }

        this.indeterminate = indetermined;

        if (!indetermined) {
            if (foregroundStripes.getAnimation() != null) {
                (foregroundStripes.getAnimation()).setAnimationListener(null);
            }

            foregroundStripes.clearAnimation();
        }
    }

    /**
     * Clamps to 0..100 (140 becomes 100, -5 becomes 0) and switches to determinate mode. The first
     * call shows the bar and plays the entry animation. Progress is stored afterwards, which works
     * because that animation's end callback reads the field later.
     */
    public void setProgress(int newProgress) {
        if (newProgress < 0) {
            newProgress = 0;
        }

        if (newProgress > 100) {
            newProgress = 100;
        }

        setIndetermined(false);

        if (shown) {
            animateStripesTo(newProgress);
        } else {
            setVisibility(VISIBLE);
            shown = true;
            showWithAnimation();
        }

        progress = newProgress;
    }

    private void animateStripesTo(int newProgress) {
        if (!shown || getContext() == null || getVisibility() != VISIBLE || indeterminate) {
            return;
        }

        // The foreground is shifted left by 1 - p/100 of the parent width: 0 gives -1 (fully
        // hidden), 50 gives -0.5, and 100 gives 0 (full).
        float half = newProgress / 100f;
        float from = half - 1;
        float to = half - 1;

        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, from, Animation.RELATIVE_TO_PARENT, to, Animation.RELATIVE_TO_PARENT, 0,
                                                              Animation.RELATIVE_TO_PARENT, 0);
        animation.setInterpolator(new LinearInterpolator());
        // Start and end are equal, the duration is zero and fill-after is on, so the foreground
        // jumps to the new offset and stays there.
        animation.setDuration(0);
        animation.setFillAfter(true);

        if (foregroundStripes.getAnimation() != null) {
            (foregroundStripes.getAnimation()).setAnimationListener(null);
        }

        foregroundStripes.clearAnimation();
        stripesContainer.setVisibility(VISIBLE);
        foregroundStripes.setVisibility(VISIBLE);
        foregroundStripes.startAnimation(animation);
    }

    /**
     * Plays the entry animation on the whole bar with the stripes container hidden. Its listener
     * reveals the root at the start, and at the end starts the loop or applies the stored
     * progress.
     */
    public final void showWithAnimation() {
        if (!shown || getContext() == null || getVisibility() != VISIBLE) {
            return;
        }

        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.progressbar_in);
        anim.setAnimationListener(new EmptyAnimationListener() {
            public final void onAnimationEnd(Animation entryAnimation) {
                if (indeterminate) {
                    // The conditions are checked again because the bar may have been hidden or
                    // changed mode while the entry animation ran.
                    if (shown && getContext() != null && getVisibility() == View.VISIBLE && indeterminate) {
                        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.progressbar_stripes_sliding);

                        animation.setInterpolator(new EaseOutCubicInterpolator());
                        animation.setAnimationListener(new StripesAnimationListener(AdidasProgressBar.this));

                        stripesContainer.setVisibility(VISIBLE);
                        foregroundStripes.setVisibility(VISIBLE);
                        foregroundStripes.startAnimation(animation);
                    }

                } else {
                    animateStripesTo(progress);
                }
            }

            public final void onAnimationStart(Animation animation) {
                if (shown && getContext() != null && getVisibility() == VISIBLE) {
                    rootLayout.setVisibility(VISIBLE);
                }
            }
        });

        stripesContainer.setVisibility(View.INVISIBLE);

        // The previous animation's listener is detached before clearing, so its callbacks don't
        // fire for the replaced run.
        if ((getAnimation()) != null) {
            getAnimation().setAnimationListener(null);
        }

        clearAnimation();
        startAnimation(anim);
    }

    /**
     * A no-op listener, so subclasses override only the callbacks they need.
     */
    @SuppressWarnings("EmptyClass")
    static class EmptyAnimationListener implements Animation.AnimationListener {

        public void onAnimationStart(Animation animation) {
        }

        public void onAnimationEnd(Animation animation) {
        }

        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * Maps t to 0.5 * (1 + (2t - 1)^3): 0 gives 0, 0.25 gives 0.4375, 0.5 gives 0.5 and 1 gives 1,
     * so motion is fastest at the ends and slowest at the midpoint.
     */
    static final class EaseOutCubicInterpolator implements Interpolator {

        public final float getInterpolation(float input) {
            input = (input - 1.0f) * 2.0f + 1.0f;
            return 0.5f * (1.0f + input * (input * input));
        }
    }
}
