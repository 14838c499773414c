/*
 * Handles the end of a hide animation on an AdidasProgressBar. It detaches and clears any stripe
 * animation so no loop restarts, hides the stripes, foreground and root layers, and then sets the
 * bar itself to INVISIBLE.
 */
package com.lorvidex.ui.widget;

import android.view.View;
import android.view.animation.Animation;

public final class HideAnimationListener extends AdidasProgressBar.EmptyAnimationListener {

    private int visibility;
    private AdidasProgressBar progressBar;

    public HideAnimationListener(AdidasProgressBar bar) {
        progressBar = bar;
        visibility = View.INVISIBLE;
    }

    public final void onAnimationEnd(Animation animation) {
        if (progressBar.foregroundStripes.getAnimation() != null) {
            (progressBar.foregroundStripes.getAnimation()).setAnimationListener(null);
        }

        progressBar.foregroundStripes.clearAnimation();
        progressBar.stripesContainer.setVisibility(View.INVISIBLE);
        progressBar.foregroundStripes.setVisibility(View.INVISIBLE);
        progressBar.rootLayout.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(visibility);
    }

}
