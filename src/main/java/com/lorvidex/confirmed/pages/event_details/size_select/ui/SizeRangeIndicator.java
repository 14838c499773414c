package com.lorvidex.confirmed.pages.event_details.size_select.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvidex.confirmed.R;

/**
 * Transparent container for the component_range_indicator layout. All three constructors share
 * init.
 */
public class SizeRangeIndicator extends FrameLayout {

	private Context _context;

	/**
	 * Constructor
	 *
	 * @param context context
	 */
	public SizeRangeIndicator(Context context) {
		super(context);

		init(context);
	}

	/**
	 * Constructor
	 *
	 * @param context     context
	 * @param attributeSet xml attributes
	 */
	public SizeRangeIndicator(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);

		init(context);
	}

	/**
	 * Constructor
	 *
	 * @param context     context
	 * @param attributeSet xml attributes
	 * @param defStyle     default style
	 */
	public SizeRangeIndicator(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);

		init(context);
	}

	private void init(Context context) {

		_context = context;

		// Set background to transparent
		setBackgroundColor(Color.TRANSPARENT);

		// With a null root, the layout's own width and height attributes are dropped. addView then
		// gives the view FrameLayout's default match_parent params.
		View indicator = LayoutInflater.from(_context).inflate(R.layout.component_range_indicator, null);

		addView(indicator);
	}
}
