/*
 * Draws a row of numbered step circles for a ViewPager's pages, with a black oval that slides and
 * stretches between them as the pager scrolls. Steps before the current one show a check drawable
 * instead of a number. setViewPager registers this view as a page listener and as an adapter
 * observer, so count and position stay current. onPageScrolled stores the fractional position and
 * triggers a redraw. onMeasure sizes the view to count circles plus the margins between them.
 */
package com.lorvidex.confirmed.ui.common;

import android.content.Context;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.lorvidex.confirmed.ui.common.typeface.FontFile;
import com.lorvidex.confirmed.ui.common.typeface.TypefaceHelper;
import com.gpshopper.adidas.R;

public class SignUpPagerIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Rect textBounds = new Rect();
    private final RectF indicatorBounds = new RectF();
    private int indicatorHeight;
    private int indicatorMargin;
    private int textSize;
    private int selectedColor;
    private int unselectedColor;
    /**
     * Starts at 1 so an unattached indicator still measures one circle; setViewPager and the
     * adapter observer replace it.
     */
    private int count = 1;
    /**
     * Fractional page position from onPageScrolled, e.g. 1.5 halfway between the second and third
     * page.
     */
    private float position;

    private Paint fillPaint;
    private Paint textPaint;
    private Drawable checkDrawable;

    public SignUpPagerIndicator(Context context,
                                    AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SignUpPagerIndicator(Context context) {
        this(context, null);
    }

    public SignUpPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private void init() {
        // Shows five steps in the layout editor, where no pager is attached.
        if (isInEditMode()) {
            count = 5;
        }
        Resources r = getResources();
        indicatorHeight = r.getDimensionPixelSize(R.dimen.account_signup_indicator_height);
        indicatorMargin = r.getDimensionPixelSize(R.dimen.account_signup_indicator_margin);
        textSize = r.getDimensionPixelSize(R.dimen.account_signup_indicator_text_size);
        checkDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_checkbox_selected);
        // White text sits on the black oval for the current step; other steps draw in black.
        selectedColor = ContextCompat.getColor(getContext(), android.R.color.white);
        unselectedColor = ContextCompat.getColor(getContext(), android.R.color.black);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(ContextCompat.getColor(getContext(), android.R.color.black));
        fillPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(TypefaceHelper.getTypeface(
                getContext(), FontFile.ADIHAUS_BOLD));
        textPaint.setTextSize(r.getDimensionPixelSize(
                R.dimen.account_signup_indicator_text_size));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int y = indicatorHeight / 2;
        // Each slot is indicatorHeight wide plus a margin: with height 40, margin 10 and position
        // 1.5, the oval starts at 75. The sine of the fractional part is 0 on a whole page and 1
        // halfway, so mid-swipe the oval stretches by up to half a circle, to 60 instead of 40
        // here.
        float offsetPx = indicatorHeight * position + position * indicatorMargin;
        float overscroll =
                (float) (Math.sin(Math.PI * (position % 1)) * indicatorHeight);
        indicatorBounds.set(offsetPx, 0, offsetPx
                + indicatorHeight + overscroll / 2, indicatorHeight);

        // Drawn first so the labels land on top of it.
        canvas.drawOval(indicatorBounds, fillPaint);

        // Rounding picks the slot the oval mostly covers: 1.5 selects index 2.
        final int currentIndex = Math.round(position);
        for (int i = 0; i < count; i++) {
            int centerX = (indicatorHeight * i + indicatorHeight / 2) + indicatorMargin * i;
            textPaint.setColor(currentIndex == i ? selectedColor : unselectedColor);
            // Earlier steps show the check drawable as a textSize square centred in the slot.
            if (i < currentIndex) {
                int left = centerX - textSize / 2;
                checkDrawable.setBounds(left,
                        y - textSize / 2,
                        left + textSize,
                        y + textSize / 2);
                checkDrawable.draw(canvas);
            } else {
                final String txt = String.valueOf(i + 1);
                textPaint.getTextBounds(txt, 0, txt.length(), textBounds);
                // Text bounds are measured from the baseline, so subtracting their vertical centre
                // centres the digit on y.
                canvas.drawText(txt, centerX, y - textBounds.exactCenterY(), textPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs: count slots plus a margin between each pair, e.g. 3 slots of
        // 40 with margin 10 give 140 by 40.
        int width = (indicatorHeight * count) + indicatorMargin * (count - 1);
        setMeasuredDimension(width, indicatorHeight);
    }

    /**
     * Requires the pager to have an adapter already set. The observer keeps count in step with the
     * adapter and clamps position when pages are removed.
     */
    public void setViewPager(final ViewPager pager) {
        pager.addOnPageChangeListener(this);
        final PagerAdapter adapter = pager.getAdapter();
        count = adapter.getCount();
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                count = adapter.getCount();
                if (position > count) {
                    position = count;
                }
                invalidate();
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The only source of position; the selection and scroll-state callbacks below do nothing.
        this.position = position + positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
