/*
 * A horizontal, snapping size picker: an adapter supplies one view per item, laid out in a row
 * inside a scroll view, and a label overlay shows the current item's text. Every item is at least
 * a third of the width. The row is padded at each end by the end item's width so the end items can
 * be centered. Touching hides the label, and releasing polls until scrolling settles and then
 * snaps to the item whose center is nearest. Every selection ends in setActiveItem, which stores
 * the index, shows the label and smooth-scrolls once layout has run.
 */
package com.lorvidex.confirmed.ui.event_details.size;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvidex.confirmed.data.models.ProductStock;
import com.gpshopper.adidas.R;

import si.garratia.inuit.android.util.DisplayUtils;

public class SizeList extends FrameLayout {
  public SizeList(Context context) {
    super(context);
    init(context);
  }

  public SizeList(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public SizeList(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  public SizeList(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context);
  }

  private float snapThreshold;

  private ScrollContainer scrollContainer;
  private ItemsLayout itemsLayout;

  private TextView selectedText;

  private void init(Context context) {
    // Snapping treats the scroll as settled when it moves at most this many pixels between two
    // polls; for example, 5 dp is 10 px at density 2.
    snapThreshold = DisplayUtils.dpToPx(5, context);

    scrollContainer = new ScrollContainer(context);
    // -1 is MATCH_PARENT, so the scroller fills this frame in both directions.
    scrollContainer.setLayoutParams(new LayoutParams(-1, -1));

    itemsLayout = new ItemsLayout(context);
    scrollContainer.addView(itemsLayout);

    addView(scrollContainer);

    View selectedTextContainer = LayoutInflater.from(context).inflate(
        R.layout.partial_size_list_selected_text, this, false);
    selectedText = ButterKnife.findById(selectedTextContainer, R.id.size_list_tv_selected_text_tv);
    // The label is added after the scroller, so the FrameLayout draws it on top of the items.
    addView(selectedTextContainer);
  }

  private Adapter adapter;

  /**
   * Replaces all item views with fresh ones from the adapter, and each view selects its own index
   * when clicked. selectedIndex must be a valid adapter index, because setActiveItem immediately
   * asks the adapter for that item's label.
   */
  public void setAdapter(Adapter adapter, int selectedIndex) {
    this.adapter = adapter;

    itemsLayout.removeAllViews();

    LayoutInflater inflater = LayoutInflater.from(getContext());
    for (int i = 0; i < adapter.getCount(); i++) {
      // Copied into a final local because the lambda can't capture the changing loop variable.
      final int index = i;
      View itemView = adapter.createItemView(i, inflater, itemsLayout);
      itemView.setOnClickListener(v -> setActiveItem(index));
      itemsLayout.addView(itemView);
    }

    setActiveItem(selectedIndex);
  }

  public interface Adapter {
    int getCount();

    View createItemView(int index, LayoutInflater inflater, ViewGroup parent);

    String getItemLabel(int index);

    ProductStock getItem(int index);
  }

  private int containerWidth;

  private class ScrollContainer extends HorizontalScrollView {
    public ScrollContainer(Context context) {
      super(context);
      setHorizontalScrollBarEnabled(false);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Only use whatever vertical space we need, but always take the whole width
      itemsLayout.measure(widthMeasureSpec, heightMeasureSpec);
      // The scroller takes the full offered width but only as much height as the item row
      // measured.
      setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), itemsLayout.getMeasuredHeight());

      // Re-centering after every measure keeps the selected item in the middle when the width
      // changes; before the first layout, the laidOut flag makes this a no-op.
      scrollToSelected();
    }

    /**
     * On a press, pending snap polls stop and the label hides. On release, polling starts so the
     * snap waits for any fling to settle. On cancel, the list snaps at once. The event is still
     * passed on so the scroll view keeps scrolling normally.
     */
    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
      switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
          stopSnapping();
          hideSelectedText();
          break;
        case MotionEvent.ACTION_UP:
          startSnapping();
          break;
        case MotionEvent.ACTION_CANCEL:
          snapToNearest();
          break;
      }

      return super.dispatchTouchEvent(ev);
    }
  }

  private class ItemsLayout extends LinearLayout {
    public ItemsLayout(Context context) {
      super(context);
      setOrientation(HORIZONTAL);
      setClipToPadding(false);
      setGravity(Gravity.CENTER_VERTICAL);
      setBaselineAligned(true);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Measure children
      containerWidth = MeasureSpec.getSize(widthMeasureSpec);
      // For example, a 1080 px container gives minSize 360.
      int minSize = (int) (containerWidth * (1f / 3f));


      // An UNSPECIFIED width lets each child report its natural width first.
      int normalSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
      int paddingSpec = MeasureSpec.makeMeasureSpec(minSize, MeasureSpec.EXACTLY);

      int maxHeight = 0;
      int totalWidth = 0;

      int childCount = getChildCount();
      for (int i = 0; i < childCount; i++) {
        View child = getChildAt(i);
        child.measure(normalSpec, heightMeasureSpec);

        // Ensure minimum size of "minSize" for all children
        if (child.getMeasuredWidth() < minSize) {
          // For example, a child that is naturally 200 px wide in a 1080 px container is measured
          // again at exactly 360.
          child.measure(paddingSpec, heightMeasureSpec);
        }

        totalWidth += child.getMeasuredWidth();
        maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
      }

      // Add padding for first and last item in the list
      View firstChild = getChildAt(0);
      View lastChild = getChildAt(getChildCount() - 1);
      if (firstChild != null && lastChild != null) {
        // The padding equals the end items' widths. With three 360 px items in a 1080 px
        // container, the first item's left is 360, so centerOf gives 360 - 540 + 180 = 0, and
        // scroll position 0 centers it.
        int padStart = firstChild.getMeasuredWidth();
        int padEnd = lastChild.getMeasuredWidth();
        setPadding(padStart, 0, padEnd, 0);
      }

      // Set measurements
      setMeasuredDimension(getPaddingLeft() + totalWidth + getPaddingRight(),
                           getPaddingTop() + maxHeight + getPaddingBottom());
    }
  }

  /**
   * Requires setAdapter to have run; the item is looked up by the currently stored index.
   */
  public ProductStock getSelectedSize() {
    return adapter.getItem(selectedIndex);
  }

  /**
   * Stays -1 until the first setActiveItem call.
   */
  private int selectedIndex = -1;

  public int getSelectedIndex() {
    return selectedIndex;
  }

  @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);

    // Children have no positions before the first layout, so scrolls requested earlier are skipped
    // until this flag is set. Each layout then re-centers the selection.
    laidOut = true;
    scrollToSelected();
  }

  private boolean laidOut;

  private void scrollToSelected() {
    if (laidOut) {
      // getChildAt returns null for an index outside the row, so an index of -1 or one past the
      // end causes no scroll.
      View item = itemsLayout.getChildAt(selectedIndex);
      if (item != null) {
        int targetX = centerOf(item);
        scrollContainer.smoothScrollTo(targetX, 0);
      }
    }
  }

  /**
   * Polls the scroll position every 15 ms after a release. When the position moved at most
   * snapThreshold since the last poll, for example from 400 to 406 with a threshold of 10, the
   * scroll counts as settled and the list snaps. Otherwise it records the position and polls
   * again.
   */
  private class SnapRunnable implements Runnable {
    public void reset() {
      lastScrollX = -1;
    }

    private int lastScrollX;

    @Override public void run() {
      if (Math.abs(lastScrollX - scrollContainer.getScrollX()) <= snapThreshold) {
        stopSnapping();
        snapToNearest();
      } else {
        lastScrollX = scrollContainer.getScrollX();
        // postDelayed belongs to the enclosing SizeList, so stopSnapping's removeCallbacks on the
        // same view cancels this poll.
        postDelayed(this, 15);
      }
    }
  }

  private final SnapRunnable snapRunnable = new SnapRunnable();

  private void snapToNearest() {
    hideSelectedText();

    // The result is clamped into the range from 0 to count minus 1. With an empty adapter, min
    // gives -1 and max lifts it back to 0.
    int nearest = nearestIndex(scrollContainer.getScrollX());
    nearest = Math.min(nearest, adapter.getCount() - 1);
    nearest = Math.max(nearest, 0);

    setActiveItem(nearest);
  }

  /**
   * Returns the child whose center scroll position is closest to searchX; the square root of the
   * square is just the absolute distance. Only a strictly smaller distance replaces the best
   * match, so ties keep the earlier index. For example, with centers 0, 360 and 720, a searchX of
   * 370 gives distances 370, 10 and 350, so the result is 1.
   */
  private int nearestIndex(double searchX) {
    int nearestIndex = 0;
    double lastDelta = -1;

    int count = itemsLayout.getChildCount();
    for (int i = 0; i < count; i++) {
      View child = itemsLayout.getChildAt(i);
      double childCenter = centerOf(child);
      double delta = Math.sqrt((searchX - childCenter) * ((searchX - childCenter)));

      if (lastDelta == -1 || lastDelta > delta) {
        lastDelta = delta;
        nearestIndex = i;
      }
    }

    return nearestIndex;
  }

  // Scroll position at which the child sits in the middle of the container
  private int centerOf(View child) {
    // For example, a 360 px child at left 720 in a 1080 px container gives 720 - 540 + 180 = 360.
    return child.getLeft() - containerWidth / 2 + child.getMeasuredWidth() / 2;
  }

  private void startSnapping() {
    snapRunnable.reset();
    // post defers the first poll to the next message, and reset makes that poll compare against
    // -1.
    post(snapRunnable);
  }

  private void stopSnapping() {
    removeCallbacks(snapRunnable);
  }

  /**
   * The index is not range-checked here; it must be valid for the adapter, or the label lookup
   * receives an out-of-range index.
   */
  final void setActiveItem(int index) {
    selectedIndex = index;
    showSelectedText(selectedIndex);
    scrollToSelected();
  }

  private void showSelectedText(int index) {
    selectedText.setVisibility(VISIBLE);
    selectedText.setText(adapter.getItemLabel(index));
  }

  private void hideSelectedText() {
    selectedText.setVisibility(INVISIBLE);
  }
}
