/*
 * Custom view that draws one bottom-aligned white bar per page and enlarges the bars nearest the
 * current scroll position. setTotal sets the bar count, and setScrollPosition stores a fractional
 * page position and triggers a redraw.
 */
package com.lorvidex.confirmed.pages.introduction.howto;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.utils.LayoutUtils;
import com.lorvidex.confirmed.utils.ResUtils;

public class HowtoIndicator extends FrameLayout {

    public static final String TAG = HowtoIndicator.class.getSimpleName();

    private Paint _fillPaint;
    private int _total;
    private float _scrollPosition;


    public HowtoIndicator(Context context) {
        super(context);
        init();
    }

    public HowtoIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HowtoIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        _fillPaint = new Paint();
        _fillPaint.setColor(ResUtils.getColor(getResources(),R.color.white));
    }

    public void setTotal(int total) {
        _total = total;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        float x = 0;

        for (int i = 0; i < _total; i++) {
            // diff is 1 at the bar matching the scroll position and falls linearly to 0 one page
            // away. At position 1.25, bar 1 gets 0.75, making it 1.625 columns wide and 0.8125
            // rows high, while bar 2 gets 0.25.
            float diff = 1.0f - Math.min(Math.abs(_scrollPosition-i),1.0f);
            float width = (int)((0.5f + diff * 1.5) * LayoutUtils.getColumnWidth());
            float height = (int)((0.25f + diff * 0.75) * LayoutUtils.getRowHeight());
            float y = LayoutUtils.getRowHeight() - height;
            canvas.drawRect(x, y, x + width, y + height, _fillPaint);

            // Bars are separated by a quarter-column gap.
            x += (width + LayoutUtils.getColumnWidth() * 0.25);
        }

        super.onDraw(canvas);
    }

    public void setScrollPosition(float position) {
        _scrollPosition = position;
        invalidate();
    }
}
