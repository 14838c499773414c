/*
 * Lays out one SizeListItem per size in a horizontally scrolling row and highlights the item at
 * selectedIndex. After a drag, the touch listener starts a 200 ms timer that snaps to the nearest
 * slot. A fling cancels that timer and snaps further along by an offset based on velocity. Each
 * snap recomputes selectedIndex from the scroll position, scrolls to that item and highlights it
 * again. In range mode the scroll is shifted by half an item and the labels just outside a
 * four-item range are dimmed, while any new touch or drag restores full alpha.
 */
package com.lorvidex.confirmed.pages.event.details.size.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lorvidex.confirmed.data.vo.event.SizeVO;

import java.util.ArrayList;

/**
 * Horizontal scroll of size listItems
 */
public class SizeList extends HorizontalScrollView implements GestureDetector.OnGestureListener{

    /**
     * Set by setItems, which every other method assumes has run; itemWidth is a fifth of the
     * display width in pixels.
     */
    ArrayList<SizeListItem> items;
    int itemWidth;
    int selectedIndex = 0;

    private GestureDetector gestureDetector;
    private CountDownTimer scrollTimer;
    private boolean scrollEnabled = true;
    private int rangeOffset = 0;
    private boolean rangeMode;

    public SizeList(Context context){
        super(context);
    }
    public SizeList(Context context, AttributeSet attrs){
        super(context, attrs);
    }
    public SizeList(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    public void setItems(ArrayList<SizeVO> sizes){

        // calculate listItem width based on screen size
        Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
        Point size = new Point();

        display.getSize(size);
        // A 1080-pixel-wide display gives 216-pixel items, five across the screen.
        itemWidth = (int)(size.x * 0.2f);

        // create container
        LinearLayout container = new LinearLayout(getContext());
        container.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // When the list is as wide as the display, left padding of two items puts item 0 in the
        // third slot at scrollX 0. Right padding of two and a half items makes the largest scroll
        // exactly (n - 1) * w + w / 2, so the last item can still reach that slot with the
        // half-item range offset.
        container.setPadding(itemWidth << 1, 0, (itemWidth << 1) + itemWidth / 2, 0);
        container.setOrientation(LinearLayout.HORIZONTAL);

        // add container to scrollview
        addView(container);
        // create an item per size
        items = new ArrayList<>();
        for (int i = 0; i < sizes.size(); ++i) {
            // create SizeListItem objects
            final SizeListItem item = new SizeListItem(getContext());

            item.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, LayoutParams.MATCH_PARENT));

            item.setIndex(i);
            item.setData(sizes.get(i));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Outside range mode a tap selects by size id; in range mode it selects by
                    // position and reapplies the half-item offset and dimming through
                    // setToRangeMode.
                    if (!rangeMode) {
                        selectSizeId(item.size.id);
                    } else {
                        showAllItems();
                        selectedIndex = item.index;
                        highlightItem(selectedIndex);
                        setToRangeMode();
                    }
                }
            });
            container.addView(item);
            items.add(item);
        }

        // add gesture listener
        gestureDetector = new GestureDetector(this, new GestureHandler());

        // timed scroll
        final SizeList sizeList = this;
        // Ticks do nothing, so this is a one-shot 200 ms delay before snapping with no extra
        // offset.
        scrollTimer = new CountDownTimer(200, 200) {
            public void onTick(long millisUntilFinished) {}

            public void onFinish() {
                sizeList.snapToOffset(0);
            }
        };

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // On release the timer starts before the event reaches the detector; if the
                // detector sees a fling on that same event, onFling cancels the timer, so only one
                // snap runs.
                if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    scrollTimer.start();
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showAllItems();
                }
                // Only onFling returns true, so other events stay unconsumed and the scroll view
                // keeps handling its own dragging.
                return sizeList.gestureDetector.onTouchEvent(event);
            }
        });
    }

    public final void selectSizeId(int sizeId) {
        // i trails the loop by one, so i + 1 is the position of the matching item; a match on the
        // first item gives -1 + 1 = 0.
        int i = -1;
        selectedIndex = -1;
        for (SizeListItem item: items) {
            if (item.size.id == sizeId) {
                selectedIndex = i + 1;
                break;
            }
            i++;
        }
        if (selectedIndex == -1) {
            // With no match the middle item is used: 5 items give round(2.0) = 2, 4 items give 2.
            selectedIndex = Math.round((items.size() - 1) * 0.5f);
        }

        // scroll
        scrollToSelected(false);
        // select
        highlightItem(selectedIndex);
    }

    private void scrollToSelected(boolean animate) {
        if (animate) {
            // true adds the half-item range offset; both branches scroll with animation.
            smoothScrollTo((selectedIndex * itemWidth) + (itemWidth / 2), 0);
        } else {
            smoothScrollTo(selectedIndex * itemWidth, 0);
        }
    }

    public void setToRangeMode() {
        rangeMode = true;
        scrollToSelected(true);
        // Set after the scroll, which already adds the half item itself; later snaps apply this
        // offset.
        rangeOffset = itemWidth / 2;
        showAllItems();
        dimNeighbors(selectedIndex);
    }

    /**
     * Passed to the GestureDetector as its Handler; the gesture callbacks are SizeList's own
     * OnGestureListener methods.
     */
    final class GestureHandler extends Handler {
        private SizeList sizeList;

        GestureHandler() {
            super();
            sizeList = SizeList.this;
        }
    }
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }
    @Override
    public void onShowPress(MotionEvent e) {}
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Any drag clears range-mode dimming while the row moves; the next snap dims again.
        showAllItems();
        return false;
    }
    @Override
    public void onLongPress(MotionEvent e) {}

    /**
     * A negative velocityX is a leftward swipe that raises scrollX, so -velocityX * 0.1 moves the
     * selection forward: velocityX -2000 gives an offset of 200 pixels, one item at a 200-pixel
     * width.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // cancel scroll timer
        scrollTimer.cancel();
        //snap to offset
        snapToOffset((int) (-velocityX * 0.1f));
        return true;
    }

    private void highlightItem(int index) {
        try {
            // Clamping makes -1 highlight item 0; an empty list throws, the exception is caught
            // and nothing is highlighted.
            SizeListItem selectedItem = this.items.get(Math.max(Math.min(index, this.items.size() - 1), 0));
            new StringBuilder("selectItem: ").append(selectedItem);
            for (SizeListItem item: items) {
                item.setSelected(item.equals(selectedItem));
            }
        } catch (IndexOutOfBoundsException ae) {
            // nothing to highlight
        }
    }

    private void snapToOffset(int offset) {
        // calculate selection
        selectedIndex = (getScrollX() - rangeOffset + offset + (itemWidth / 2)) / itemWidth;
        // Clamping keeps overscroll and long flings on the first or last item.
        selectedIndex = Math.max(Math.min(selectedIndex, items.size() - 1), 0);

        smoothScrollTo(selectedIndex * itemWidth + rangeOffset, 0);

        // select
        highlightItem(selectedIndex);

        showAllItems();
        if (rangeMode) {
            dimNeighbors(selectedIndex);
        }
    }

    private void dimNeighbors(int index) {
        // dim the labels just outside the range
        index = Math.min(index, items.size() -1);

        // With the half-item shift, items index-1 to index+2 lie under the four-item bottom
        // indicator, so index-2 and index+3 are the neighbours dimmed; the bounds checks skip
        // neighbours that do not exist.
        if (index - 2 >= 0) items.get(index - 2).getLabel().setAlpha(0.2f);
        if (index + 3 < items.size()) items.get(index + 3).getLabel().setAlpha(0.2f);
    }

    private void showAllItems() {
        for (SizeListItem item: items) {
            item.getLabel().setAlpha(1.0f);
        }

    }
}
