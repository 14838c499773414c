/*
 * Extends the base page binder to fill an EventLoadFailPageView's gallery, about button, title and
 * body fields. bind first runs the parent, which does the optional refresh layout lookup, then
 * makes four required lookups and attaches a debounced listener that calls onAboutButtonClick.
 * unbind mirrors this, parent first.
 */
package com.lorvidex.confirmed.pages.event_details.pageviews;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.R;

public class EventLoadFailPageView_ViewBinding<T extends EventLoadFailPageView> extends EventDetailsBasePageView_ViewBinding<T>
{
  public EventLoadFailPageView_ViewBinding(T target, View source) {
    super(target, source);
  }

    @Override
    public void bind(final ViewBinderBase.Finder finder, final T target, Object source)
    {
        // Calling super first keeps _swipeRefreshLayout bound; skipping it would leave that field
        // null even in layouts that contain the view.
        super.bind(finder, target, source);

        // Required lookups fail bind when the layout lacks the view.
        target._gallery = finder.castView(finder.findRequiredView(source, R.id.gallery, "field '_gallery'"), R.id.gallery, "field '_gallery'");

        // One lookup serves both the field and the click handler. The debouncing listener drops
        // rapid repeat clicks.
        View view = finder.findRequiredView(source, R.id.about_button, "field '_aboutButton' and method 'onAboutButtonClick'");
        target._aboutButton = finder.castView(view, R.id.about_button, "field '_aboutButton'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onAboutButtonClick();
            }
        });

        // Title and body are looked up inline, since neither needs a listener.
        target._titleLabel = finder.castView(finder.findRequiredView(source, R.id.title, "field '_titleLabel'"), R.id.title, "field '_titleLabel'");
        target._bodyLabel = finder.castView(finder.findRequiredView(source, R.id.body, "field '_bodyLabel'"), R.id.body, "field '_bodyLabel'");
    }


    @Override
    public void unbind(T target)
    {
        // Super clears the inherited refresh layout field first.
        super.unbind(target);

        // The listener on about_button is not removed; only the field reference is dropped.
        target._gallery = null;
        target._aboutButton = null;
        target._titleLabel = null;
        target._bodyLabel = null;
    }
}
