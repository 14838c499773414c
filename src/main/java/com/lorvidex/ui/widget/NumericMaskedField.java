/*
 * Shows a fixed-length numeric entry as the typed digits followed by the untyped tail of a mask
 * string, with that tail greyed out. A text watcher turns each edit of the shown text back into a
 * new digits string and redraws everything through setDigits. Meanwhile onSelectionChanged keeps
 * the cursor within the typed digits. Losing focus left-pads a partial entry with zeros, and a
 * filled field notifies the completion listener.
 */
package com.lorvidex.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import java.io.Serializable;
import java.util.Arrays;

import com.gpshopper.adidas.R;
import common.FormValidator;
import common.SimpleTextWatcher;
import common.ValidationResult;
import common.ValidationTrigger;
import common.ValidationVisualizer;
import common.ValueSource;

public class NumericMaskedField extends AdidasEditText implements ValueSource {

    private String mask;

    private int maskLength;
    /**
     * Holds typed digits only, and must not be longer than the mask, because setDigits takes the
     * mask tail from this length.
     */
    public String digits = "";

    private CompletionListener listener;

    public interface CompletionListener {
        void onComplete(NumericMaskedField field);
    }

    public NumericMaskedField(Context context) {
        super(context);
        applyAttributes(null, 0);
    }

    public NumericMaskedField(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs, 0);
    }

    public NumericMaskedField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(attrs, defStyle);
    }

    /**
     * Without an attribute set no mask is read, so setMask must run before any edit reaches
     * setDigits.
     */
    private void applyAttributes(AttributeSet attrs, int defStyleAttr) {

        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.NumericMaskedField, defStyleAttr, 0);
            try {
                setMask(a.getString(R.styleable.NumericMaskedField_mask));
            } finally {
                a.recycle();
            }
        }

        setInputType(InputType.TYPE_CLASS_NUMBER);

        final NumericMaskedField field = this;
        addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                // setDigits leaves the shown text exactly maskLength long, so a shorter text means
                // a deletion and a longer one an insertion; its own redraw matches neither branch,
                // so the watcher does not loop.
                if (s.length() < maskLength) {
                    // A character was removed: drop the digit at the cursor
                    int selector = field.getSelectionStart();
                    // With digits "123" and the middle digit deleted, the cursor sits at 1: "1" is
                    // kept, index 1 is skipped and "3" is appended, giving "13".
                    String o = field.digits.substring(0, selector);
                    if (field.digits.length() > selector + 1) {
                        o += field.digits.substring(selector + 1, field.digits.length());
                    }
                    field.setDigits(o, selector);

                } else if (s.length() > maskLength) {

                    // A character was typed: keep it in front of the remaining digits
                    int selection = field.getSelectionStart();

                    if (selection > 0) {

                        if (selection > maskLength) {
                            field.setDigits(field.digits, selection - 1);
                        } else {
                            // Takes the text up to the cursor, which ends with the new character,
                            // plus the old digits from there on, capped at maskLength in total.
                            // With mask "MMYY" and digits "1", typing 5 after the 1 gives "15".
                            String str = s.subSequence(0, selection) + field.digits.substring(selection - 1, Math.min(maskLength - 1, field.digits.length()));
                            field.setDigits(str, selection);
                        }
                    }
                }
            }
        });

        validator = new FormValidator();
    }

    public void setMask(String mask) {
        this.mask = mask;
        maskLength = this.mask.length();
        setDigits("", 0);
    }

    private void setDigits(String d, int selectPos) {
        digits = d;
        if (digits == null) digits = "";
        // With mask "MMYY", digits "15" show as "15YY", with "YY" in grey.
        SpannableString str = new SpannableString(digits + mask.substring(digits.length()));
        str.setSpan(new ForegroundColorSpan(Color.GRAY), digits.length(), maskLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(str);
        setSelection(selectPos);

        int size = digits.length();
        // Reports completion only when every mask position holds a digit and the cursor is at the
        // end.
        if (size == maskLength && selectPos == maskLength && listener != null) {
            Integer.valueOf(digits);
            listener.onComplete(this);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // Field initializers run after the base constructor, so digits is still null if the
        // selection changes while the base class is being built.
        if (digits == null) {
            super.onSelectionChanged(selStart, selEnd);
        } else if (selStart != selEnd || selStart > digits.length() || selEnd > digits.length()) {
            setSelection(Math.min(digits.length(), selStart));
        } else {
            super.onSelectionChanged(selStart, selEnd);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // With mask length 4 and digits "7", the entry becomes "0007" with the cursor at the end,
        // so a set listener is also notified.
        if (!hasFocus && digits != null && digits.length() > 0 && digits.length() < maskLength) {
            char[] zeroFill = new char[maskLength - digits.length()];
            Arrays.fill(zeroFill, '0');
            setDigits(new String(zeroFill) + digits, maskLength);
        }
        super.onFocusChange(v, hasFocus);
    }

    @Override
    public final Serializable getValue() {
        // An empty entry gives 0, and "0007" gives 7.
        return TextUtils.isEmpty(digits) ? 0 : Integer.valueOf(digits);
    }

    FormValidator validator;
    private ValidationVisualizer validationVisualizer;

    @Override
    public void setValidationVisualizer(ValidationVisualizer visualizer) {
        validationVisualizer = visualizer;
    }

    @Override
    public final boolean validate(ValidationTrigger trigger) {
        ValidationResult result = validator.validate(this);
        // A SILENT trigger validates without showing anything.
        if (!ValidationTrigger.SILENT.equals(trigger)) {
            validationVisualizer.showValidationResult(result, this);
        }
        return result.valid;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void showDefaultState() {
        if (validationVisualizer != null) {
            validationVisualizer.resetValidation(this);
        }
    }

    @Override
    public final void clearErrorState() {
        validationVisualizer.resetValidation(this);
    }

    @Override
    public final void onValidationCleared() {
    }

    public void setListener(CompletionListener listener) {
        this.listener = listener;
    }

}
