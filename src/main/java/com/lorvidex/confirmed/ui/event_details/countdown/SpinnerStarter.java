/*
 * Starts the countdown spinner animation on the fragment's progress view when run.
 * FullscreenCountdownFragment posts it 50 ms after its view is created.
 */
package com.lorvidex.confirmed.ui.event_details.countdown;

import android.view.animation.AnimationUtils;

import com.gpshopper.adidas.R;

final class SpinnerStarter implements Runnable {
    private final FullscreenCountdownFragment fragment;

    private SpinnerStarter(FullscreenCountdownFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(FullscreenCountdownFragment fragment) {
        return new SpinnerStarter(fragment);
    }

    @Override
    public void run() {
        // The view may have been unbound before this runs, which leaves the field null.
        if (fragment.progressSpin != null) {
            fragment.progressSpin.startAnimation(
                    AnimationUtils.loadAnimation(fragment.getContext(), R.anim.countdown_spinner));
        }
    }
}
