/*
 * Lets the user move along a horizontal row of timeline items that snaps to one item at a time.
 * After inflation it gathers every child of the inner container as a timeline item, then routes
 * touches first to a gesture detector for flings. A fast horizontal fling steps to the next or
 * previous item. Any other release or cancel snaps to whichever item is nearest the current scroll
 * position. Both paths go through selectItem, which clamps the index, stores it as the selection
 * and smooth-scrolls to that item's left edge plus its offset.
 */
package com.lorvidex.confirmed.pages.event_details.details.timeline;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.utils.TrackingUtils;

import java.util.ArrayList;
import java.util.List;

public class TimelineScrollView extends HorizontalScrollView {
    private static final String TAG = TimelineScrollView.class.getSimpleName();

    /**
     * The threshold for a fling to be detected.
     */
    private static final float SWIPE_MIN_DISTANCE = 5;
    /**
     * The minimal velocity for our fling.
     */
    private static final float SWIPE_THRESHOLD_VELOCITY = 300;
    /**
     * Our selected item.
     */
    private int _selectedIndex = 0;
    /**
     * Our list of items.
     */
    private List<AbstractTimelineItem> _items;
    /**
     * Our gesture detector.
     */
    private GestureDetector _gestureDetector;


    /**
     * Selects the item at the given index and scrolls to it.
     *
     * @param index the index
     */
    public void selectItem(int index) {
        // Out-of-range indexes are clamped rather than rejected: with 3 items, 5 becomes 2 and -1
        // becomes 0. This lets a fling past either end stay put.
        if (index < 0) {
            index = 0;
        } else if (index >= _items.size()) {
            index = _items.size() - 1;
        }

        _selectedIndex = index;

        AbstractTimelineItem item = _items.get(_selectedIndex);
        smoothScrollTo(item.getLeft() + item.getOffsetX(), 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Requires a LinearLayout with id container inside this view, and every child of it must
        // be a timeline item, or the cast fails here.
        LinearLayout container = (LinearLayout) findViewById(R.id.container);
        int count = container.getChildCount();
        _items = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            _items.add((AbstractTimelineItem) container.getChildAt(i));
        }

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On ACTION_UP the detector returns the result of onFling. A release that is not a
                // valid fling therefore falls through to the snap below.
                if (_gestureDetector.onTouchEvent(event)) {
                    // fling gesture is detected
                    return true;
                } else {
                    // other gestures
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        double x = getScrollX();
                        int closest = closestToItem(x);
                        onScrollToItem(closest);

                        return true;
                    }
                }

                return false;
            }
        });

        // Created here rather than in a constructor; the listener above only reads it when a touch
        // arrives, which is after inflation.
        _gestureDetector = new GestureDetector(getContext(), new GestureListener());
    }

    private void onScrollToItem(int position) {
        selectItem(position);
        // Every snap and every fling step is tracked, even when clamping leaves the selection
        // unchanged.
        TrackingUtils.trackEvent("Release Milestones");
    }

    private int closestToItem(double x) {
        double smallest = -1;
        int resultIndex = 0;
        int i = 0;

        for (AbstractTimelineItem item : _items) {
            // The anchor is the left edge plus half the offset, so it lies midway between where
            // the item starts and where selectItem scrolls. Example: left 400, offset 40 gives
            // 420, so a scroll position of 430 picks this item over one anchored at 0. Ties keep
            // the earlier index, because only a strictly smaller distance replaces it.
            double itemX = item.getLeft() + (0.5 * item.getOffsetX());
            // Square root of the square is just the absolute distance.
            double dx = Math.sqrt((x - itemX) * (x - itemX));

            if (smallest == -1 || smallest > dx) {
                smallest = dx;
                resultIndex = i;
            }

            i++;
        }

        return resultIndex;
    }

    public void onDestroy() {
        // Detaching the listener stops further touches from scrolling or tracking while the items
        // are torn down.
        setOnTouchListener(null);

        for (AbstractTimelineItem item : _items) {
            item.onDestroy();
        }
    }

    public TimelineScrollView(Context context) {
        this(context, null);
    }

    public TimelineScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TimelineScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // A fling counts only above 300 px/s horizontally and more than 5 px of horizontal
                // travel. Anything smaller returns false, and the release snap handles it.
                if (Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE) {
                        // right to left swipe
                        onScrollToItem(_selectedIndex + 1);
                        return true;

                    } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE) {
                        // left to right swipe
                        onScrollToItem(_selectedIndex - 1);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }

            return false;
        }
    }

}
