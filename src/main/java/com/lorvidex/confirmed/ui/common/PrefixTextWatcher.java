package com.lorvidex.confirmed.ui.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a fixed prefix (the "+" of a phone country code) in front of what the user types: text
 * typed without it gets it put in front, and the cursor stays at the end.
 */
public class PrefixTextWatcher implements TextWatcher {
    private final String prefix;
    private final EditText field;

    public PrefixTextWatcher(String prefix, EditText field) {
        this.prefix = prefix;
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field stays empty, so the hint shows; setText re-enters here once, with the
        // prefix already in place.
        if (s.length() > 0 && !s.toString().startsWith(prefix)) {
            String digits = s.toString().replace(prefix, "");
            field.setText(prefix + digits);
            field.setSelection(field.getText().length());
        }
    }
}
