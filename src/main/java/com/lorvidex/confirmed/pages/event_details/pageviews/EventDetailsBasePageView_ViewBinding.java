/*
 * Binds only the swipe-refresh layout of an event details page view. Subclass bindings, such as
 * the zone page's, call it before binding their own views.
 */
package com.lorvidex.confirmed.pages.event_details.pageviews;

import android.view.View;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;


import com.lorvidex.confirmed.R;

public class EventDetailsBasePageView_ViewBinding<T extends EventDetailsBasePageView> extends ViewBinderBase<T>
{
  public EventDetailsBasePageView_ViewBinding(T target, View source) {
    super(target, source);
  }

    @Override
    public void bind(final ViewBinderBase.Finder finder, final T target, Object source)
    {
        // Unlike every other lookup in these bindings, this one uses the optional lookup with no
        // description, so code using the field should not assume the view was found.
        target._swipeRefreshLayout = finder.castView(finder.findOptionalView(source, R.id.swipeRefreshLayout, null), R.id.swipeRefreshLayout, "field '_swipeRefreshLayout'");
    }


    @Override
    public void unbind(T target)
    {
        target._swipeRefreshLayout = null;
    }
}
