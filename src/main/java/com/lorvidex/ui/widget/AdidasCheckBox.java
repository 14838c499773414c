/*
 * A CheckBox that applies the shared text style and, outside the layout editor, creates a
 * ValidationHelper for itself so it can take part in validation as a ValidatableField. Link text
 * takes its colours from the link_selector state list, so the colour follows the view's state.
 */
package com.lorvidex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.gpshopper.adidas.R;

import common.ValidatableField;
import common.ValidationHelper;
import common.ValidationVisualizer;
import common.TextStyleHelper;

/**
 * Implementation of the CheckBox that applies the shared text style attributes
 * and supports validation.
 */
public class AdidasCheckBox extends CheckBox implements ValidatableField {
    /**
     * Stays null in edit mode, because it is only created at runtime; setValidationVisualizer must
     * therefore only be called at runtime.
     */
    public ValidationHelper validator;

    public AdidasCheckBox(final Context context) {
        this(context, null);
    }

    public AdidasCheckBox(final Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public AdidasCheckBox(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            TextStyleHelper.applyStyle(context, attrs, defStyle, this);
            validator = new ValidationHelper(this, context);
        }
        // Runs in edit mode too, so previews also show the link colours.
        setLinkColors();
    }

    @Override
    public void setValidationVisualizer(ValidationVisualizer validationVisualizer) {
        validator.visualizer = validationVisualizer;
    }

    @Override
    public final int getValidationType() {
        // Returns the same constant, 0, for every instance.
        return 0;
    }

    @Override
    public final void markValid() {
    }

    @Override
    public final void markInvalid() {

    }

    public void setLinkColors() {
        setLinkTextColor(getResources().getColorStateList(R.color.link_selector));
    }
}
