/*
 * Bridges a validation callback to the new-code fragment. Each validity change of the watched
 * field is passed, with the bound fragment, to
 * AccountRequestNewCodeFragment.onCountryCodeValidated.
 */
package com.lorvidex.confirmed.ui.login.register;

import android.view.View;
import android.widget.EditText;

import com.lorvidex.confirmed.ui.common.validation.ValidationConsumer;

final class CodeFocusListener implements ValidationConsumer {

    private final AccountRequestNewCodeFragment fragment;

    private CodeFocusListener(final AccountRequestNewCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static ValidationConsumer create(final AccountRequestNewCodeFragment fragment) {
        return new CodeFocusListener(fragment);
    }

    @Override
    public void onValidityChanged(final View validated, final boolean valid) {
        // Assumes the validated view is an EditText; any other view throws ClassCastException.
        final EditText t = (EditText) validated;
        AccountRequestNewCodeFragment.onCountryCodeValidated(fragment, t, valid);
    }

}
