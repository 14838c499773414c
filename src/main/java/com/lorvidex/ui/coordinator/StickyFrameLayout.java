/*
 * The annotation makes CoordinatorLayout attach StickyBehavior to this view by default, and each
 * behavior instance serves one view. The view supplies the adapter position to follow and a bottom
 * margin, taken from the stickyMarginBottom attribute or the setters. The behavior reads both from
 * the child on every update, so a change applies at the next scroll stop, fling frame or list
 * change. The behavior caches the RecyclerView's top and height and the parent's height in
 * onDependentViewChanged and accepts every nested scroll. It repositions the view once when a
 * scroll stops and uses a ScrollerCompat as a per-frame clock while a fling runs.
 */
package com.lorvidex.ui.coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.gpshopper.adidas.R;
import android.support.v4.widget.ScrollerCompat;
import android.support.v4.view.ViewCompat;

/**
 * FrameLayout that stays aligned with the item at its adapter position in the dependent
 * {@link RecyclerView}, clamped between the top of the list and the bottom of the layout
 * minus the sticky bottom margin.
 */
@CoordinatorLayout.DefaultBehavior(StickyFrameLayout.StickyBehavior.class)
public class StickyFrameLayout extends FrameLayout {

    /**
     * A pixel value, since getDimension converts the attribute's units; it lowers the bottom
     * clamp.
     */
    private float stickyMarginBottom;

    /**
     * Package-private so that StickyBehavior can read it; defaults to item 0.
     */
    int adapterPosition;

    public StickyFrameLayout(final Context context) {
        this(context, null);
    }

    public StickyFrameLayout(final Context context,
                             final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyFrameLayout(final Context context,
                             final AttributeSet attrs,
                             final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With the null AttributeSet from the one-argument constructor, the default margin 0
        // applies.
        final TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.StickyFrameLayout, 0, 0);

        try {
            stickyMarginBottom = attributes
                    .getDimension(R.styleable.StickyFrameLayout_stickyMarginBottom, 0f);
        } finally {
            attributes.recycle();
        }
    }

    public void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }

    public void setStickyMarginBottom(float stickyMarginBottom) {
        this.stickyMarginBottom = stickyMarginBottom;
    }

    public static class StickyBehavior extends CoordinatorLayout.Behavior {

        private StickyFrameScrollRunnable pendingRunnable;
        private ScrollerCompat scroller;
        private float recyclerTop = 0;
        /**
         * Holds the RecyclerView's height, set in onDependentViewChanged.
         */
        private int layoutHeightBelowStickyTop = 0;
        private int layoutHeight = 0;
        private Context context;

        public StickyBehavior() {
        }

        public StickyBehavior(Context context, AttributeSet attrs) {
            this.context = context;
        }

        @Override
        public final void onStopNestedScroll(CoordinatorLayout coordinatorLayout,
                            View child,
                            View target,
                            int type) {

            updateStickyPosition((StickyFrameLayout) child, (RecyclerView) target);
        }

        @Override
        public final boolean onNestedFling(CoordinatorLayout coordinatorLayout,
                               View child,
                               View target,
                               float velocityX,
                               float velocityY,
                               boolean consumed) {

            final StickyFrameLayout stickyLayout = (StickyFrameLayout) child;
            final RecyclerView scrollTarget = (RecyclerView) target;
            // Cancels the previous fling's runnable before the scroller is restarted, so that only
            // one runnable runs per view.
            if (pendingRunnable != null) {
                stickyLayout.removeCallbacks(pendingRunnable);
            }

            if (scroller == null) {
                scroller = ScrollerCompat.create(stickyLayout.getContext());
            }

            // The offsets are never read; the scroller only tells the runnable whether the fling
            // would still be moving.
            scroller.fling(0, 0, 0, Math.round(velocityY), 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
            // An instant finish, such as with zero velocity, posts nothing and reports the fling
            // as not consumed.
            if (scroller.computeScrollOffset()) {
                pendingRunnable = new StickyFrameScrollRunnable(scrollTarget, stickyLayout);
                ViewCompat.postOnAnimation(stickyLayout, pendingRunnable);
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

            StickyFrameLayout stickyLayout = (StickyFrameLayout) child;
            RecyclerView scrollTarget = (RecyclerView) dependency;

            // These cached values are used by every later update, including fling frames, until
            // the list changes again.
            this.layoutHeightBelowStickyTop = dependency.getHeight();
            this.recyclerTop = scrollTarget.getTop();
            this.layoutHeight = parent.getHeight();

            updateStickyPosition(stickyLayout, scrollTarget);

            return true;
        }


        @Override
        public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                               View child,
                               View directTargetChild,
                                           View target,
                               int nestedScrollAxes) {
            return true;
        }

        private void updateStickyPosition(StickyFrameLayout child, RecyclerView target) {

            float minPosition = 0;

            // The list must use a LinearLayoutManager, or this cast throws.
            LinearLayoutManager layoutManager = (LinearLayoutManager) target.getLayoutManager();

            // The last match wins. If the item is above the visible range, the view is pinned to
            // the list top; if it is below, the view goes to the list bottom. If the item's view
            // is attached, the view takes that view's top.
            if (layoutManager.findFirstVisibleItemPosition() > child.adapterPosition) {
                minPosition = recyclerTop;
            }
            if (layoutManager.findLastVisibleItemPosition() < child.adapterPosition) {
                minPosition = layoutHeightBelowStickyTop + recyclerTop;
            }

            View viewByPosition = layoutManager.findViewByPosition(child.adapterPosition);
            if (viewByPosition != null) {
                minPosition = viewByPosition.getTop() + recyclerTop;
            }

            minPosition = Math.max(minPosition, recyclerTop);
            // Example: parent height 1000, child height 120 and margin 24 cap the translation at
            // 856.
            minPosition = Math.min(minPosition, layoutHeight - child.getHeight() - child.stickyMarginBottom);

            child.setTranslationY(minPosition);
        }

        final class StickyFrameScrollRunnable implements Runnable {
            private final RecyclerView recyclerView;
            private final StickyFrameLayout stickyLayout;

            private StickyBehavior behavior = StickyBehavior.this;

            StickyFrameScrollRunnable(RecyclerView recyclerView, StickyFrameLayout stickyLayout) {
                this.recyclerView = recyclerView;
                this.stickyLayout = stickyLayout;
            }

            @Override
            public final void run() {
                // Runs once per animation frame until the scroller finishes, then stops reposting.
                if (behavior.scroller.computeScrollOffset()) {
                    behavior.updateStickyPosition(stickyLayout, recyclerView);
                    ViewCompat.postOnAnimation(stickyLayout, this);
                }
            }
        }
    }
}
