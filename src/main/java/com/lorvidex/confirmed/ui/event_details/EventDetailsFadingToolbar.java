/*
 * A toolbar frame that holds a title and fades another view in once an anchor view has scrolled
 * out of sight in a ScrollView. attachScroll stores the three views and registers for layout and
 * scroll events on the scroll view's tree. Each event recomputes the anchor's position relative to
 * the scroll view, and alpha is animated only when the visible state changes.
 */
package com.lorvidex.confirmed.ui.event_details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gpshopper.adidas.R;

public class EventDetailsFadingToolbar extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener {
    private View fadingView;
    private View anchorView;
    private ScrollView scrollView;

    private TextView titleView;


    public EventDetailsFadingToolbar(Context context) {
        super(context);
        initViews(context);
    }

    public EventDetailsFadingToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EventDetailsFadingToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public EventDetailsFadingToolbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflated with attachToRoot false and then added, so inflate returns the title view
        // itself rather than this frame.
        titleView = (TextView) LayoutInflater.from(context)
                .inflate(R.layout.partial_event_details_fading_toolbar_title, this, false);
        addView(titleView);

        setBackgroundResource(R.drawable.event_details_toolbar_background);
    }

    /**
     * Must be called before any fading works: updateFading uses all three views, and the listeners
     * that call it are registered only here.
     */
    public void attachScroll(ScrollView scrollView, View viewToFadeIn, View anchor) {
        this.scrollView = scrollView;
        this.fadingView = viewToFadeIn;
        this.anchorView = anchor;

        // Starts hidden, and fadingVisible is set to match, so the first update animates only if
        // the anchor is already out of view.
        fadingView.setAlpha(0);
        fadingVisible = false;

        ViewTreeObserver viewTreeObserver = scrollView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(this);
        viewTreeObserver.addOnScrollChangedListener(this);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void onScrollChanged() {
        updateFading();
    }

    @Override
    public void onGlobalLayout() {
        updateFading();
    }

    /**
     * Reused on every update instead of allocating arrays for each scroll event.
     */
    private int[] scrollLocation = new int[2];
    private int[] anchorLocation = new int[2];
    private boolean fadingVisible = true;

    private void updateFading() {
        // Both locations are in window coordinates, so anchor y minus scroll view y plus anchor
        // height is the anchor's bottom relative to the scroll view's top. With the scroll view at
        // y=100 and an anchor 80 high, an anchor at y=40 gives 20 and stays hidden, and one at
        // y=10 gives -10 and shows.
        scrollView.getLocationInWindow(scrollLocation);
        anchorView.getLocationInWindow(anchorLocation);

        // visible once the anchor's bottom edge has scrolled above the scroll view's top
        setFadingViewVisibility(anchorLocation[1] - scrollLocation[1] + anchorView.getMeasuredHeight() < 0);
    }

    private void setFadingViewVisibility(boolean visible) {
        if (fadingVisible != visible) {
            this.fadingVisible = visible;
            fadingView
                    .animate()
                    .alpha(visible ? 1 : 0);
        }
    }
}
