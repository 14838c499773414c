/*
 * A toolbar whose container can be slid up out of view by scroll deltas, clamped between fully
 * shown and fully hidden. Each time the container attaches, init registers a one-shot global
 * layout listener. On the first layout, that listener captures the container's layout params and
 * uses its bottom edge as the maximum scroll, then removes itself. scroll and resetScroll move the
 * container by changing its top margin, and both do nothing until that first layout has run.
 * onDestroy unregisters both listeners before the base class cleanup.
 */
package com.lorvidex.confirmed.pages.event_overview.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.ui.navigation.ToolBar;

public class ScrollableToolBar extends ToolBar
{
    private static final String TAG = ScrollableToolBar.class.getSimpleName();

    /**
     * The pixel distance that fully hides the container, taken from its bottom edge at layout. The
     * top margin is kept within -_maxScroll to 0.
     */
    private int _maxScroll;

    private LinearLayout.LayoutParams _layoutParams;

    private ViewTreeObserver.OnGlobalLayoutListener _layoutListener;

    private View.OnAttachStateChangeListener _attachStateChangeListener;

    private ScrollableToolBarListener _scrollableToolBarListener;

    public ScrollableToolBar(Context context)
    {
        super(context);
    }

    public ScrollableToolBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ScrollableToolBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context, AttributeSet attrs)
    {
        super.init(context, attrs);

        _layoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
        {
            public void onGlobalLayout()
            {
                // scroll and resetScroll change these same params later. The cast requires the
                // container's parent to be a LinearLayout.
                _layoutParams = (LinearLayout.LayoutParams) _container.getLayoutParams();
                _maxScroll = _container.getBottom();

                // The app model is only updated when a listener is set, so a value measured before
                // setScrollableToolBarListener is called is not stored.
                if (_scrollableToolBarListener != null)
                {
                    _scrollableToolBarListener.onMaxScrollChanged(_maxScroll);
                    AdidasApplication.getAppModel().setToolBarMaxScroll(_maxScroll);
                }

                // The listener is removed after its first call, so the value is measured once per
                // attach. Attaching again registers it again.
                _container.getViewTreeObserver().removeOnGlobalLayoutListener(_layoutListener);
            }
        };

        _attachStateChangeListener = new OnAttachStateChangeListener()
        {
            @Override
            public void onViewAttachedToWindow(View view)
            {
                _container.getViewTreeObserver().addOnGlobalLayoutListener(_layoutListener);
            }

            @Override
            public void onViewDetachedFromWindow(View view)
            {
                _container.getViewTreeObserver().removeOnGlobalLayoutListener(_layoutListener);
            }
        };

        _container.addOnAttachStateChangeListener(_attachStateChangeListener);
    }

    public void scroll(int delta)
    {
        // Before the first layout there are no params, so nothing happens. A positive delta hides
        // the toolbar by lowering the top margin and a negative delta reveals it. A request that
        // pushes past an edge already reached is dropped.
        if (_layoutParams == null) return;

        // See if we are at the boundaries and ignore the scroll request when either boundary is reached.
        if ((delta > 0 && _layoutParams.topMargin <= -_maxScroll) || (delta < 0 && _layoutParams.topMargin >= 0))
        {
            return;
        }

        // With _maxScroll at 120, a topMargin of -100 and a delta of 50 gives -150, which is
        // clamped to -120. With a topMargin of -10 and a delta of -30 the result is 20, which is
        // clamped to 0.
        _layoutParams.topMargin = Math.max(-_maxScroll, Math.min(_layoutParams.topMargin  - delta, 0));
        _container.setLayoutParams(_layoutParams);
    }

    public void resetScroll()
    {
        if (_layoutParams == null) return;

        // Reset the top margin
        _layoutParams.topMargin = 0;
        // This fully reveals the container.
        _container.setLayoutParams(_layoutParams);
    }

    @Override
    public void onDestroy()
    {
        // The layout listener is removed here as well, for the case where the container is still
        // attached and the first layout has not yet run.
        _container.removeOnAttachStateChangeListener(_attachStateChangeListener);
        _container.getViewTreeObserver().removeOnGlobalLayoutListener(_layoutListener);
        setScrollableToolBarListener(null);

        _layoutListener = null;
        _attachStateChangeListener = null;

        super.onDestroy();
    }

    public void setScrollableToolBarListener(ScrollableToolBarListener scrollableToolBarListener)
    {
        this._scrollableToolBarListener = scrollableToolBarListener;
    }

    public interface ScrollableToolBarListener
    {
        void onMaxScrollChanged(int maxScroll);
    }
}
