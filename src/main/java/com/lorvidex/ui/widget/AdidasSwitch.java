/*
 * Switch whose thumb, track and thumb text padding come from styled attributes and resources, with
 * its on and off labels set to empty strings.
 */
package com.lorvidex.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Switch;

import com.lorvidex.sso_lib.R;


/**
 * <p> A customised {@link android.widget.Switch}.
 */
public class AdidasSwitch extends Switch {
	public AdidasSwitch(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.switchStyle);
	}

	public AdidasSwitch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AdidasSwitch, defStyle, 0);


		// Made clickable before the drawables are applied.
		setClickable(true);

		try {

			setThumbDrawable(attributes.getDrawable(R.styleable.AdidasSwitch_switchThumb));
			setTrackDrawable(attributes.getDrawable(R.styleable.AdidasSwitch_switchTrack));
			setThumbTextPadding(context.getResources().getDimensionPixelSize(com.gpshopper.adidas.R.dimen.size_30px));

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			attributes.recycle();
		}

		// disabling the text
		setTextOff("");
		setTextOn("");
	}
}
