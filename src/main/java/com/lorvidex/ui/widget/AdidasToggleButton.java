/*
 * The constructors chain to the three-argument form, which defaults to the platform toggle-button
 * style attribute. TextStyleHelper.applyStyle runs only outside the layout editor, so previews
 * render without it.
 */
package com.lorvidex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import common.TextStyleHelper;

/**
 * A ToggleButton with the app's text style applied.
 **/
public class AdidasToggleButton extends ToggleButton {

    public AdidasToggleButton(Context context) {
        this(context, null);
    }

    public AdidasToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyleToggle);
    }

    public AdidasToggleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (!isInEditMode()) {
            TextStyleHelper.applyStyle(context, attrs, defStyle, this);
        }
    }
}
