/*
 * An EditText whose constructors all lead to the three-argument one with the platform
 * editTextStyle as default; it applies TextStyleHelper styling except in the layout editor preview
 * and always makes itself focusable, also in touch mode.
 */
package com.lorvidex.ui.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import common.TextStyleHelper;

public class AdidasSimpleEditText extends EditText {

    public AdidasSimpleEditText(Context context) {
        this(context, null);
    }

    public AdidasSimpleEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public AdidasSimpleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            TextStyleHelper.apply(context, attrs, defStyleAttr, this);
        }
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

}
