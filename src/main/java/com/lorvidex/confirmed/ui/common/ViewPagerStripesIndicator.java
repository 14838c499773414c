/*
 * Custom view that draws one stripe per pager page, growing the current page's stripe and
 * shrinking the others as the user scrolls. setViewPager attaches two listeners: the page-change
 * listener updates the fractional position, and the data observer updates the page count. Both
 * trigger a redraw through onDraw. Stripes are bottom-aligned in a view exactly one line height
 * tall.
 */
package com.lorvidex.confirmed.ui.common;

import android.content.Context;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.gpshopper.adidas.R;

public class ViewPagerStripesIndicator extends View {
    private int lineHeight;
    private int lineWidth;
    private Paint paint;
    /**
     * Set only by the data observer, so it stays zero until the adapter sends its first change
     * notification.
     */
    private int pageCount;
    /**
     * Fractional page index; for example, 2.5 lies halfway between pages 2 and 3.
     */
    private float position;

    public ViewPagerStripesIndicator(Context context) {
        super(context);
        this.init();
    }

    public ViewPagerStripesIndicator(Context context, AttributeSet attributes) {
        super(context, attributes);
        this.init();
    }

    public ViewPagerStripesIndicator(Context context, AttributeSet attributes, int defaultStyle) {
        super(context, attributes, defaultStyle);
        this.init();
    }

    private void init() {
        Resources resources = this.getResources();
        this.lineWidth = resources.getDimensionPixelOffset(R.dimen.event_details_viewpager_indicator_line_width);
        this.lineHeight = resources.getDimensionPixelOffset(R.dimen.event_details_viewpager_indicator_line_height);
        this.paint = new Paint();
        this.paint.setColor(ContextCompat.getColor(this.getContext(), R.color.white));
        this.paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a single page or none, nothing is drawn.
        if(this.pageCount > 1) {
            float currentPos = 0.0F;

            for(int i = 0; i < this.pageCount; ++i) {
                // The stripe of the current page is drawn wider and taller, blending towards its neighbours while scrolling
                float factor = 1.0F - Math.min(Math.abs(this.position - (float)i), 1.0F);
                // Width runs from 0.5 to 2 times lineWidth and height from 0.25 to 1 times
                // lineHeight. Example: lineWidth 20, lineHeight 8 and position 0.5 give page 0 a
                // factor of 0.5, so it gets a 25 by 5 stripe with its top at 3.
                float mWidth = (float)((int) ((double)this.lineWidth * (1.5D * (double)factor + 0.5D)));
                float mHeight = (float)((int) ((double)this.lineHeight * (0.75D * (double)factor + 0.25D)));
                float topOffset = (float)this.lineHeight - mHeight;
                canvas.drawRect(currentPos, topOffset, currentPos + mWidth, topOffset + mHeight, this.paint);
                // Each stripe is followed by a gap of a quarter lineWidth, and the row starts at
                // the left edge rather than being centred.
                currentPos = (float)((double)currentPos + ((double)mWidth + 0.25D * (double)this.lineWidth));
            }

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height ignores the spec's mode and always equals the stripe height.
        this.setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), this.lineHeight);
    }

    public void setViewPager(ViewPager pager) {
        // The pager must already have an adapter, since getAdapter is used straight away.
        pager.addOnPageChangeListener(new ViewPagerStripesIndicator.PageChangeListener());
        PagerAdapter adapter = pager.getAdapter();
        adapter.registerDataSetObserver(new ViewPagerStripesIndicator.AdapterDataObserver(adapter));
    }

    private class AdapterDataObserver extends DataSetObserver {
        private final PagerAdapter adapter;

        AdapterDataObserver(PagerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onChanged() {
            super.onChanged();
            ViewPagerStripesIndicator.this.pageCount = this.adapter.getCount();
            // Keeps the position no larger than the new count when pages are removed.
            if(ViewPagerStripesIndicator.this.position > (float)ViewPagerStripesIndicator.this.pageCount) {
                ViewPagerStripesIndicator.this.position = (float)ViewPagerStripesIndicator.this.pageCount;
            }

            ViewPagerStripesIndicator.this.invalidate();
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
        }

        /**
         * The float argument is the fraction scrolled towards the next page; for example, page 2
         * with 0.45678 gives a position of 2.456.
         */
        @Override
        public void onPageScrolled(int position, float factor, int positionOffset) {
            // The scroll offset is truncated to three decimals
            ViewPagerStripesIndicator.this.position = (float)position + (float)((int)(factor * 1000.0F)) / 1000.0F;
            ViewPagerStripesIndicator.this.invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
