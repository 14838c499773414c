/*
 * Builds one dot image per pager page inside this LinearLayout and marks one as selected by
 * swapping between two drawables read from styled attributes. setTotal must come before
 * setCurrent. setTotal discards any earlier dots and creates a new set with the first dot
 * selected, while setCurrent only repaints the dots that already exist. A count below two produces
 * no dots.
 */
package com.lorvidex.confirmed.ui.indicators;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gpshopper.adidas.R;

import java.util.ArrayList;


public class ViewPagerIndicator extends LinearLayout {

    private int unselectedResId;
    private int selectedResId;
    private Context context;
    private ArrayList<ImageView> indicators;

    public ViewPagerIndicator(Context context) {
        super(context);

        this.context = context;

        readAttributes(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        readAttributes(context, attrs);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        readAttributes(context, attrs);
    }

    // Public Methods

    public void setTotal(int pagesCount) {
        // Removes the earlier dots from both the layout and the list, so repeated calls don't
        // stack up indicators.
        if (indicators != null) {
            while (indicators.size() > 0) {
                removeView(indicators.remove(0));
            }
            indicators.clear();
        }
        // With zero or one page, the list is left empty, or null on the first call, so later
        // setCurrent calls do nothing.
        if (pagesCount < 2) { return; }

        indicators = new ArrayList<ImageView>();
        // The same padding on all four sides spaces the dots apart.
        int indicatorPadding = (int) getResources().getDimension(R.dimen.indicator_item_padding);

        for (int i = 0; i < pagesCount; i++) {
            ImageView view = new ImageView(getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Dot 0 starts selected until setCurrent picks another.
            int resource = i == 0 ? selectedResId : unselectedResId;
            // On Lollipop and later, the two-argument getDrawable is called with a null theme.
            // Older versions use the single-argument form.
            view.setImageDrawable(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? getResources().getDrawable(resource, null) : getResources().getDrawable(resource));
            view.setPadding(indicatorPadding, indicatorPadding, indicatorPadding, indicatorPadding);
            addView(view);
            indicators.add(view);
        }
    }

    public void setCurrent(int currentIndex) {
        if (indicators == null) { return; }

        int total = indicators.size();
        // Out-of-range indices leave the dots unchanged. For example, with 4 dots, an index of 4
        // or -1 does nothing.
        if (currentIndex >= 0 && currentIndex < indicators.size()) {
            for (int i = 0; i < total; i++) {
                ImageView indicator = indicators.get(i);

                // Every dot is reset, so only the dot at currentIndex shows the selected drawable.
                int resource = i == currentIndex ? selectedResId : unselectedResId;
                indicator.setImageDrawable(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? getResources().getDrawable(resource, null) : getResources().getDrawable(resource));
            }
        }
    }

    // Private Methods

    private void readAttributes(Context context, AttributeSet attrs) {
        // In the layout editor no attributes are read, so both ids stay 0.
        if (isInEditMode()) { return; }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator);

        // These indexes must match the attribute order in R.styleable.ViewPagerIndicator. Both
        // ids are 0 when an attribute is absent.
        unselectedResId = a.getResourceId(R.styleable.ViewPagerIndicator_unselectedDrawable, 0);
        selectedResId = a.getResourceId(R.styleable.ViewPagerIndicator_selectedDrawable, 0);

        a.recycle();
    }
}
