/*
 * A delayed task that AdidasInputContainer posts after a validation result; when it runs, it
 * restores the container's default background on the given view and its leaves.
 */
package com.lorvidex.ui.widget;

import android.view.View;

final class DefaultBackgroundRunnable implements Runnable {
    private AdidasInputContainer container;
    private View view;

    DefaultBackgroundRunnable(AdidasInputContainer container, View view) {
        this.container = container;
        this.view = view;
    }

    public final void run() {
        container.setDefaultBackground(view);
    }
}
