/*
 * A single stateless instance, shared by every caller, turns a validation group's verdict into a
 * view's enabled state. The view passed in must be a Button, or the cast throws.
 */
package com.lorvidex.confirmed.ui.login;

import android.view.View;
import android.widget.Button;

import com.lorvidex.confirmed.ui.common.validation.ValidationConsumer;

final class ButtonEnabler implements ValidationConsumer {
    private static final ButtonEnabler INSTANCE = new ButtonEnabler();

    private ButtonEnabler() {}

    public static ValidationConsumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void onValidityChanged(View v, boolean isValid) {
        ((Button) v).setEnabled(isValid);
    }
}
