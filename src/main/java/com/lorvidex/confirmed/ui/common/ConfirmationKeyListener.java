/*
 * Forwards key events from one field of the confirmation code view back to that view, together
 * with the field's fixed position.
 */
package com.lorvidex.confirmed.ui.common;

import android.view.KeyEvent;
import android.view.View;

final class ConfirmationKeyListener implements View.OnKeyListener {
    private final ConfirmationCodeView view;
    private final int position;

    private ConfirmationKeyListener(ConfirmationCodeView view, int position) {
        this.view = view;
        this.position = position;
    }

    public static View.OnKeyListener create(ConfirmationCodeView view, int position) {
        return new ConfirmationKeyListener(view, position);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning true tells the platform the key was consumed, so the view's answer decides
        // whether default key handling still runs.
        return this.view.onCodeKey(this.position, v, keyCode, event);
    }
}
