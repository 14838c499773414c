/*
 * Button that centres its left or right icon and its text together as one block. Padding is
 * recomputed on every layout from the icon width, the measured text width and its own drawable
 * padding. The icon's side and width are recorded whenever compound drawables are set with
 * intrinsic bounds.
 */
package com.lorvidex.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.gpshopper.adidas.R;

public class AdidasIconButton extends AdidasButton
{
	/**
	 * Which side the icon sits on, chosen in setCompoundDrawablesWithIntrinsicBounds and read in
	 * onLayout.
	 */
	static final class IconPosition
	{
		public static final int NONE = 1;
		public static final int LEFT = 2;
		public static final int RIGHT = 3;
	}

	private int iconPosition;
	private int iconWidth;
	/**
	 * Own copy of android:drawablePadding, kept because onLayout overwrites the TextView's
	 * compound drawable padding.
	 */
	private int drawablePadding = 0;
	private Rect textBounds = new Rect();

	public AdidasIconButton(Context context) {
		this(context, null);
	}

	public AdidasIconButton(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.buttonStyle);
	}

	public AdidasIconButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		TypedArray a = context.getTheme().obtainStyledAttributes(
				attrs, R.styleable.AdidasIconButton, defStyle, 0);

		try
		{
			int dp = a.getDimensionPixelSize(R.styleable.AdidasIconButton_android_drawablePadding, 0);
			this.setDrawablePadding(dp);
		}
		finally
		{
			a.recycle();
		}
	}

	public void setDrawablePadding(int i)
	{
		drawablePadding = i;

		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);

		Paint textPaint = getPaint();
		String text = getText().toString();

		// Measures the transformed text when a transformation method is set, so the width matches
		// what is drawn.
		if(getTransformationMethod() == null)
		{
			textPaint.getTextBounds(text, 0, text.length(), textBounds);
		}
		else
		{
			String trText = getTransformationMethod().getTransformation(text, this).toString();
			textPaint.getTextBounds(trText, 0, trText.length(), textBounds);
		}

		// Center the icon and the text horizontally
		int textWidth = textBounds.width();
		int contentsWidth = iconWidth + drawablePadding + textWidth;
		// With width 300, a 24px icon, padding 8 and text 100px wide, contents are 132 and startX
		// is 150 - 66 = 84, so the compound padding becomes 8 - 84 = -76 and a left icon gets left
		// padding 84.
		int startX = (int) (getWidth() / 2.0f - contentsWidth / 2.0f);

		// Set padding
		setCompoundDrawablePadding(-startX + drawablePadding);

		switch(iconPosition)
		{
			case IconPosition.LEFT:
				setPadding(startX, 0, 0, 0);
				break;
			case IconPosition.RIGHT:
				setPadding(0, 0, startX, 0);
				break;
			default:
				setPadding(0, 0, 0, 0);
		}
	}

	@Override
	public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom)
	{
		super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);

		// A left drawable wins when both sides are set; with neither, iconWidth keeps its previous
		// value.
		if(left != null)
		{
			iconWidth = left.getIntrinsicWidth();
			iconPosition = IconPosition.LEFT;
		}
		else if(right != null)
		{
			iconWidth = right.getIntrinsicWidth();
			iconPosition = IconPosition.RIGHT;
		}
		else
		{
			iconPosition = IconPosition.NONE;
		}

		requestLayout();
	}

	public void setTintColor(int color)
	{
		// Index 0 is the left drawable, so a left icon must be set before this is called; the text
		// takes the same colour.
		getCompoundDrawables()[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
		setTextColor(color);
	}
}
