/*
 * Binds the enable button of the no-location event page view and sends its clicks to
 * onEnableButtonClick, through a debouncing listener.
 */
package com.lorvidex.confirmed.pages.event_overview;

import android.view.View;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;

public class EventNoLocationPageView_ViewBinding<T extends EventNoLocationPageView> extends ViewBinderBase<T>
{
  public EventNoLocationPageView_ViewBinding(T target, View source) {
    super(target, source);
  }

    @Override
    public void bind(final ViewBinderBase.Finder finder, final T target, Object source)
    {
        View view;
        // One lookup provides both the field and the view that gets the listener.
        view = finder.findRequiredView(source, R.id.enable_button, "field '_enableButton' and method 'onEnableButtonClick'");
        target._enableButton = finder.castView(view, R.id.enable_button, "field '_enableButton'");
        // The listener keeps its reference to target, so clicks still reach the page view after
        // unbind nulls the field.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onEnableButtonClick();
            }
        });
    }

    @Override
    public void unbind(T target)
    {
        target._enableButton = null;
    }
}
