/*
 * Adapts a code-entry listener to the confirmation code view. It remembers which field position it
 * belongs to, so each text change is reported with that index.
 */
package com.lorvidex.confirmed.ui.common;

import com.lorvidex.confirmed.ui.common.validation.CodeEntry;

final class CodeEntryCallback implements CodeEntry.CodeEntryListener {
    private final ConfirmationCodeView view;
    private final int position;

    private CodeEntryCallback(ConfirmationCodeView view, int position) {
        this.view = view;
        this.position = position;
    }

    public static CodeEntry.CodeEntryListener create(ConfirmationCodeView view, int position) {
        return new CodeEntryCallback(view, position);
    }

    @Override
    public void onTextChanged(String text) {
        this.view.onCodeTextChanged(this.position, text);
    }
}
