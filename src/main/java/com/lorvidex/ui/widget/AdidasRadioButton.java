/*
 * Radio button that adds no behaviour of its own. With attributes it uses the platform
 * radioButtonStyle attribute; with only a context it passes null attributes and style 0.
 */
package com.lorvidex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class AdidasRadioButton extends RadioButton {

	public AdidasRadioButton(Context context) {
		this(context, null, 0);
	}

	public AdidasRadioButton(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.radioButtonStyle);
	}

	public AdidasRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
}
