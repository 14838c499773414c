/*
 * Shows the group logo drawable tinted with a theme colour, picking the main or secondary colour
 * according to the logoType attribute read in the constructor.
 */
package com.lorvidex.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.gpshopper.adidas.R;


public class AdidasGroupLogo extends ImageView
{
	// Private variables
	private int logoType;
	private int logoColor;

	public AdidasGroupLogo(Context context) {
		this(context, null);
	}

	public AdidasGroupLogo(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.adidasGroupLogoStyle);
	}

	public AdidasGroupLogo(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Logo type
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdidasGroupLogo, 0, 0);

		try
		{
			int value = a.getInt(R.styleable.AdidasGroupLogo_logoType, 0);
			// The attribute is an index into values(): 0, the default, gives MAIN and 1 gives
			// SECONDARY.
			logoType = AdidasGroupLogo.LogoType.values()[value];
		}
		finally
		{
			a.recycle();
		}

		// Logo style
		TypedArray b = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AdidasGroupIconStyle, defStyle, 0);

		try
		{
			if(logoType == AdidasGroupLogo.LogoType.MAIN)
			{
				logoColor = b.getColor(R.styleable.AdidasGroupIconStyle_mainColor, 0);
			}
			else
			{
				logoColor = b.getColor(R.styleable.AdidasGroupIconStyle_secondaryColor, 0);
			}
		}
		finally
		{
			b.recycle();
		}

		// Styling
		setImageResource(R.drawable.ic_group_logo);
		// SRC_IN keeps the drawable's shape and replaces its colours with logoColor; a missing
		// colour attribute yields 0, which is fully transparent.
		setColorFilter(logoColor, PorterDuff.Mode.SRC_IN);
	}

	/**
	 * Int constants used like an enum; values() returns a copy, so callers cannot change VALUES.
	 */
	static final class LogoType
	{
		public static final int MAIN = 1;
		public static final int SECONDARY = 2;

		private static final int[] VALUES = {MAIN, SECONDARY};

		public static int[] values()
		{
			return VALUES.clone();
		}
	}
}
