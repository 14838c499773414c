/*
 * A swipe-to-refresh container whose spinner colour is set in init, which each constructor runs
 * after the superclass setup.
 */
package com.lorvidex.confirmed.ui.common;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * SwipeRefreshLayout whose subclasses set themselves up in init, called from each constructor.
 */
public class AdidasSwipeRefreshLayout extends SwipeRefreshLayout {

    public AdidasSwipeRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public AdidasSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * An override runs during construction, before the subclass's own field initialisers.
     * 0xFF000000 is opaque black in ARGB.
     */
    protected void init(Context context) {
        setColorSchemeColors(0xFF000000);
    }
}
