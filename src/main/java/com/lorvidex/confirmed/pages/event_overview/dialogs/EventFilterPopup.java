/*
 * A filter overlay that lets the user choose between an "all" and a "mine" event filter. init
 * inflates the layout into this view, binds its children, selects "all" and starts hidden. show,
 * hide and toggleVisibility keep the _isShown flag in step with the view's visibility. Tapping a
 * label selects it, reports "all" or "mine" to the registered listener and hides the popup. A
 * touch on the background also hides it while it is shown. selectType changes the selection
 * without notifying anyone, and onDestroy clears the listeners and releases the bindings.
 */
package com.lorvidex.confirmed.pages.event_overview.dialogs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.lorvidex.confirmed.ui.paging.ViewBinderBase;
import butterknife.OnClick;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

public class EventFilterPopup extends LinearLayout
{
    private static final String TAG = EventFilterPopup.class.getSimpleName();

    @BindView(R.id.all_text)
    MultiLanguageTextView _filterAllText;

    @BindView(R.id.mine_text)
    MultiLanguageTextView _filterMineText;

    @BindView(R.id.all_label)
    LinearLayout _allLabel;

    @BindView(R.id.mine_label)
    LinearLayout _mineLabel;

    @BindView(R.id.background)
    View _background;

    /**
     * Holds what inflate returns. With attachToRoot set to true, inflate returns this view itself,
     * so setTopMargin changes the popup's own layout params.
     */
    private View _popup;

    /**
     * The background touch listener and toggleVisibility read this flag rather than getVisibility,
     * so it has to change together with every visibility change.
     */
    private boolean _isShown;

    private FilterSelectionListener _filterSelectionListener;

    public EventFilterPopup(Context context)
    {
        super(context);
        init();
    }

    public EventFilterPopup(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public EventFilterPopup(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        _popup = LayoutInflater.from(getContext()).inflate(R.layout.popup_event_filter, this, true);
        ButterKnife.bind(this, _popup);
        // "All" is the default filter until selectType or a tap changes it.
        _allLabel.setSelected(true);

        _background.setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // The touch is consumed only while the popup is shown. Returning false lets the
                // event go on to other handlers.
                if (_isShown)
                {
                    hide();
                    return true;
                }
                else
                {
                    return false;
                }
            }
        });

        // Hide by default
        setVisibility(GONE);
    }

    /**
     * The cast requires the popup to sit inside a FrameLayout, or it throws ClassCastException.
     * The params are set back on the view so the new margin takes effect.
     */
    public void setTopMargin(int topMargin)
    {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) _popup.getLayoutParams();
        layoutParams.topMargin = topMargin;
        _popup.setLayoutParams(layoutParams);
    }

    public void show()
    {
        _isShown = true;
        setVisibility(VISIBLE);
    }

    public void hide()
    {
        _isShown = false;
        setVisibility(GONE);
    }

    public void toggleVisibility()
    {
        if (_isShown)
        {
            hide();
        }
        else
        {
            show();
        }
    }

    /**
     * Any value other than "all" or "mine" leaves both labels unselected, and a null value throws
     * NullPointerException. The listener is not called from here.
     */
    public void selectType(String filterType)
    {
        _allLabel.setSelected(filterType.equals("all"));
        _mineLabel.setSelected(filterType.equals("mine"));
    }

    /**
     * The listener is notified before the popup hides. A tap on the label that is already selected
     * still notifies it.
     */
    @OnClick({R.id.all_label, R.id.mine_label})
    protected void onLabelClick(View view)
    {
        switch (view.getId())
        {
            case R.id.all_label:
                _allLabel.setSelected(true);
                _mineLabel.setSelected(false);

                if (_filterSelectionListener != null) _filterSelectionListener.onFilterSelected("all");
                break;

            case R.id.mine_label:
                _allLabel.setSelected(false);
                _mineLabel.setSelected(true);

                if (_filterSelectionListener != null) _filterSelectionListener.onFilterSelected("mine");
                break;
        }

        hide();
    }

    /**
     * After this runs, taps and background touches do nothing and no listener is notified.
     */
    public void onDestroy()
    {
        _allLabel.setOnClickListener(null);
        _mineLabel.setOnClickListener(null);

        _background.setOnTouchListener(null);
        _filterSelectionListener = null;

        ViewBinderBase.release(this);
    }

    public void setFilterSelectionListener(FilterSelectionListener filterSelectionListener)
    {
        _filterSelectionListener = filterSelectionListener;
    }

    /**
     * onLabelClick only ever passes "all" or "mine".
     */
    public interface FilterSelectionListener
    {
        void onFilterSelected(String type);
    }
}
