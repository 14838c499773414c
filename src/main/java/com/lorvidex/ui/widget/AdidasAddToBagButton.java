/*
 * An AdidasIconButton that takes its default styling from the theme's addToBagButtonStyle
 * attribute when inflated with two arguments. The three-argument constructor passes whatever style
 * attribute the caller chooses.
 */
package com.lorvidex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.gpshopper.adidas.R;

public class AdidasAddToBagButton extends AdidasIconButton {

    public AdidasAddToBagButton(final Context context, final AttributeSet attrs) {
        super(context, attrs, R.attr.addToBagButtonStyle);
    }

    public AdidasAddToBagButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
