/*
 * Keeps the indeterminate stripes sliding. Each time a slide ends, it loads the sliding animation
 * again with the cubic interpolator and itself as listener, provided the bar is shown, visible,
 * has a context and is still indeterminate. Clearing any of these ends the loop after the current
 * slide.
 */
package com.lorvidex.ui.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.gpshopper.adidas.R;

final class StripesAnimationListener extends AdidasProgressBar.EmptyAnimationListener {

    private AdidasProgressBar progressBar;

    StripesAnimationListener(AdidasProgressBar bar) {
        progressBar = bar;
    }

    public final void onAnimationEnd(Animation animation) {
        if (!progressBar.shown || progressBar.getContext() == null || progressBar.getVisibility() != View.VISIBLE || !progressBar.indeterminate) {
            return;
        }

        Animation anim = AnimationUtils.loadAnimation(progressBar.getContext(), R.anim.progressbar_stripes_sliding);
        anim.setInterpolator(new AdidasProgressBar.EaseOutCubicInterpolator());
        anim.setAnimationListener(this);
        progressBar.foregroundStripes.startAnimation(anim);
    }

}
