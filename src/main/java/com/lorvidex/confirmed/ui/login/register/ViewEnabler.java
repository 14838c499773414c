/*
 * Stateless shared ValidationConsumer that enables a button while its validated input is valid and
 * disables it otherwise.
 */
package com.lorvidex.confirmed.ui.login.register;

import android.view.View;
import android.widget.Button;

import com.lorvidex.confirmed.ui.common.validation.ValidationConsumer;

final class ViewEnabler implements ValidationConsumer {

    private static final ViewEnabler instance = new ViewEnabler();

    private ViewEnabler() {
    }

    public static ValidationConsumer getInstance() {
        return instance;
    }

    @Override
    public void onValidityChanged(final View validated, final boolean valid) {
        // Assumes the validated view is a Button; any other view throws ClassCastException.
        final Button b = (Button) validated;
        b.setEnabled(valid);
    }
}
