/*
 * Draws one white bar per page along the bottom edge, sized by how close each page is to the
 * current scroll position, so the bar for the visible page is widest and tallest.
 */
package com.lorvidex.confirmed.ui.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.utils.LayoutUtils;
import com.lorvidex.confirmed.utils.ResUtils;

/**
 * Indicates viewpager position by drawing a bar per page, the bar of the current page growing larger.
 */
public class ViewPagerStripesIndicator extends FrameLayout
{
	public static final String TAG = ViewPagerStripesIndicator.class.getSimpleName();

	private Paint _fillPaint;
	private int _total;
	/**
	 * Fractional page position; setScrollPosition redraws on every update.
	 */
	private float _scrollPosition;

	public ViewPagerStripesIndicator(Context context)
	{
		super(context);
		init();
	}

	public ViewPagerStripesIndicator(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public ViewPagerStripesIndicator(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init()
	{
		_fillPaint = new Paint();
		_fillPaint.setColor(ResUtils.getColor(getResources(), R.color.white));
	}

	public void setTotal(int total)
	{
		_total = total;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		float startX = 0;
		for (int i=0;i<_total;i++)
		{
			// scroll is the distance from page i, capped at 1; e.g. at position 1.3, page 1 has
			// distance 0.3 and gets 1.55 columns by 0.775 rows, while page 0 has distance 1 and
			// gets the minimum 0.5 columns by 0.25 rows.
			float scroll = Math.min(Math.abs(_scrollPosition - i), 1f);
			float itemWidth = (int)(((1f-scroll)*1.5+0.5)*LayoutUtils.getColumnWidth());
			float itemHeight = (int)((0.25+(1f-scroll)*0.75)*LayoutUtils.getRowHeight());
			// Bars are bottom-aligned within one row height.
			float startY = LayoutUtils.getRowHeight()-itemHeight;

			// Draw bar
			canvas.drawRect(startX, startY, startX+itemWidth, startY+itemHeight, _fillPaint);

			// Init for next call
			startX += itemWidth + 0.25*LayoutUtils.getColumnWidth();
		}

		super.onDraw(canvas);
	}

	public void setScrollPosition(float scrollPosition)
	{
		_scrollPosition = scrollPosition;
		invalidate();
	}
}
