package com.lorvidex.confirmed.ui.common.validation;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher that hands each finished change of the text to a listener as a plain string.
 */
public class CodeEntry implements TextWatcher {

    private final CodeEntryListener listener;

    public CodeEntry(CodeEntryListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        listener.onTextChanged(s.toString());
    }

    public interface CodeEntryListener {
        void onTextChanged(String text);
    }
}
