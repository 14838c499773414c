/*
 * Adapter that forwards each text change reported through the CodeEntry listener interface to its
 * validator's checkText, so every reported change reruns all of that validator's rules.
 */
package com.lorvidex.confirmed.ui.common.validation;

final class ValidationWatcher implements CodeEntry.CodeEntryListener {

    private final EditTextValidator validator;

    private ValidationWatcher(EditTextValidator validator) {
		this.validator = validator;
    }

    public static CodeEntry.CodeEntryListener create(EditTextValidator validator) {
        return new ValidationWatcher( validator );
    }

    @Override
    public void onTextChanged(String text) {
        this.validator.checkText(text);
    }
}
