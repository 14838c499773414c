package com.lorvidex.confirmed.ui.common;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * {@link SwipeRefreshLayout} that stops intercepting touch events once a horizontal drag
 * passes the paging touch slop, leaving the gesture to its child.
 */
public class SwipeRefreshLayoutPagingTouch extends SwipeRefreshLayout {

    private float lastTouchX;
    /**
     * System distance in pixels a horizontal drag must exceed before it counts as paging.
     */
    private int pagingTouchSlop =
            ViewConfiguration.get(getContext()).getScaledPagingTouchSlop();

    public SwipeRefreshLayoutPagingTouch(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayoutPagingTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw X is relative to the screen, so it stays comparable across moves even if
                // this layout shifts.
                lastTouchX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Past the paging touch slop horizontally: let the child handle the gesture.
                if (Math.abs(event.getRawX() - lastTouchX) > pagingTouchSlop) {
                    return false;
                }
                break;
        }
        // Small horizontal moves and all other actions still get the normal refresh interception.
        return super.onInterceptTouchEvent(event);
    }
}
