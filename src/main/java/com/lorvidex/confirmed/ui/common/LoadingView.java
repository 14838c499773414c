/*
 * Shows a refresh spinner the user cannot pull: init disables the layout, show makes it visible
 * and starts refreshing, and hide stops refreshing but leaves visibility unchanged.
 */
package com.lorvidex.confirmed.ui.common;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Non-interactive refresh spinner used as a loading indicator.
 */
public class LoadingView extends AdidasSwipeRefreshLayout {

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        setEnabled(false);
    }

    /**
     * Both steps are guarded, so repeated calls leave an already applied state alone.
     */
    public void show() {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
        if (!isRefreshing()) {
            setRefreshing(true);
        }
    }

    public void hide() {
        if (isRefreshing()) {
            setRefreshing(false);
        }
    }

}
