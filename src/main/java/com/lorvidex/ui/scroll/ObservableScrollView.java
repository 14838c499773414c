/*
 * A ScrollView subclass that keeps the three standard view constructors and accepts a
 * DateListeners.DateChangeListener through setOnScrollChangedListener, storing it in a field. Its
 * onScrollChanged override passes each change of scroll position straight on to ScrollView's own
 * handling.
 */
package com.lorvidex.ui.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import common.DateListeners;

public class ObservableScrollView extends ScrollView {
    private DateListeners.DateChangeListener scrollListener;

    public ObservableScrollView(final Context context) {
        super(context);
    }

    public ObservableScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Forwards to ScrollView so its own scroll bookkeeping still runs.
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Replaces any listener stored before; passing null clears it.
     */
    public void setOnScrollChangedListener(DateListeners.DateChangeListener listener) {
        scrollListener = listener;
    }
}
