/*
 * CoordinatorLayout calls layoutDependsOn to tie the button to any RecyclerView sibling, then
 * calls onDependentViewChanged whenever that list changes. That callback caches the list's top and
 * height and the parent's height, and every positioning step reads these cached values. Nested
 * scrolls are always accepted, and a finished scroll recomputes the position once. A fling starts
 * a ScrollerCompat that serves only as a frame clock for the runnable. The followed item comes
 * from the stickyToPosition XML attribute and defaults to adapter position 0.
 */
package com.lorvidex.ui.coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.lorvidex.ui.widget.AdidasButton;

import com.gpshopper.adidas.R;
import android.support.v4.widget.ScrollerCompat;
import android.support.v4.view.ViewCompat;

/**
 * Keeps an {@link AdidasButton} aligned with the item at a given adapter position of the
 * dependent {@link RecyclerView}, clamped between the top of the list and the bottom of the
 * layout. While a fling runs, the position is updated on every animation frame.
 */
public class AdidasButtonStickyBehaviour extends CoordinatorLayout.Behavior {

    /**
     * The runnable currently posted for a fling, kept so that a new fling can cancel it.
     */
    private AdidasButtonScrollRunnable pendingRunnable;
    private ScrollerCompat scroller;
    private int stickyPosition;
    private float recyclerTop = 0;
    /**
     * Holds the RecyclerView's height, set in onDependentViewChanged.
     */
    private int buttonHeight = 0;
    private int layoutHeight = 0;

    public AdidasButtonStickyBehaviour() {
    }

    public AdidasButtonStickyBehaviour(Context context, AttributeSet attrs) {
        // Only the stickyToPosition value is read; the typed array is recycled even if that read
        // throws.
        final TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.AdidasButton, 0, 0);
        try {

            stickyPosition = attributes
                    .getInt(R.styleable.AdidasButton_stickyToPosition, 0);
        } finally {
            attributes.recycle();
        }
    }

    @Override
    public final void onStopNestedScroll(CoordinatorLayout coordinatorLayout,
                        View child,
                        View target,
                        int type) {

        updateButtonPosition((AdidasButton) child, (RecyclerView) target);
    }

    @Override
    public final boolean onNestedFling(CoordinatorLayout coordinatorLayout,
                           View child,
                           View target,
                           float velocityX,
                               float velocityY,
                           boolean consumed) {


        final AdidasButton button = (AdidasButton) child;
        final RecyclerView scrollTarget = (RecyclerView) target;
        // Cancels the previous fling's runnable so that two runnables do not drive the same
        // restarted scroller.
        if (pendingRunnable != null) {
            button.removeCallbacks(pendingRunnable);
        }

        if (scroller == null) {
            scroller = ScrollerCompat.create(button.getContext());
        }

        // Only vertical velocity is used and the bounds are unlimited. The scroller's offsets are
        // never read, only whether it is still running, so the per-frame updates last as long as
        // the fling would.
        scroller.fling(0, 0, 0, Math.round(velocityY), 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        // False means the fling ended at once, as with zero velocity; the method then reports the
        // fling as not consumed.
        if (scroller.computeScrollOffset()) {
            pendingRunnable = new AdidasButtonScrollRunnable(scrollTarget, button);
            ViewCompat.postOnAnimation(button, pendingRunnable);
            return true;
        }
        pendingRunnable = null;
        return false;
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {

        return dependency instanceof RecyclerView;
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent,
                           View child,
                           View dependency) {

        AdidasButton button = (AdidasButton) child;
        RecyclerView scrollTarget = (RecyclerView) dependency;

        this.buttonHeight = dependency.getHeight();
        this.recyclerTop = scrollTarget.getTop();
        this.layoutHeight = parent.getHeight();

        updateButtonPosition(button, scrollTarget);

        return true;
    }


    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                           View child,
                           View directTargetChild,
                                           View target,
                           int nestedScrollAxes) {
        // Accepting every axis makes this behavior receive the stop and fling callbacks for any
        // nested scroll.
        return true;
    }

    private void updateButtonPosition(AdidasButton child, RecyclerView target) {

        float minPosition = 0;

        // The list must use a LinearLayoutManager, or this cast throws.
        LinearLayoutManager layoutManager = (LinearLayoutManager) target.getLayoutManager();

        // Three cases, with the last match winning. If the sticky item scrolled above the list,
        // the button goes to the list top; if it is below, the button goes to the list bottom. If
        // the item's view is attached, the button goes to that view's top. Example: list top 100
        // and item view top 40 give 140; with parent height 1000 and button height 80, the result
        // is capped at 920.
        if (layoutManager.findFirstVisibleItemPosition() > stickyPosition) {
            minPosition = recyclerTop;
        }
        if (layoutManager.findLastVisibleItemPosition() < stickyPosition) {
            minPosition = buttonHeight + recyclerTop;
        }

        View viewByPosition = layoutManager.findViewByPosition(stickyPosition);
        if (viewByPosition != null) {
            minPosition = viewByPosition.getTop() + recyclerTop;
        }

        minPosition = Math.max(minPosition, recyclerTop);
        minPosition = Math.min(minPosition, layoutHeight - child.getHeight());
        child.setTranslationY(minPosition);
    }

    final class AdidasButtonScrollRunnable implements Runnable {
        private final RecyclerView recyclerView;
        private final AdidasButton button;

        /**
         * Refers to the enclosing behavior so that each frame uses its shared scroller and cached
         * sizes.
         */
        private AdidasButtonStickyBehaviour behaviour = AdidasButtonStickyBehaviour.this;

        AdidasButtonScrollRunnable(RecyclerView recyclerView, AdidasButton button) {
            this.recyclerView = recyclerView;
            this.button = button;
        }

        @Override
        public final void run() {
            // Each frame advances the scroller; once it reports finished, the runnable stops
            // reposting itself.
            if (behaviour.scroller.computeScrollOffset()) {
                behaviour.updateButtonPosition(button, recyclerView);
                ViewCompat.postOnAnimation(button, this);
            }
        }
    }
}
