package com.lorvidex.confirmed.pages.event_details.pageviews;

import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;

public class EventDetailsBasePageView$$ViewBinder<T extends EventDetailsBasePageView> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // An optional lookup: a layout without swipeRefreshLayout leaves the field null instead of
        // failing.
        target._swipeRefreshLayout = finder.castView(finder.findOptionalView(source, R.id.swipeRefreshLayout, null), R.id.swipeRefreshLayout, "field '_swipeRefreshLayout'");
    }


    @Override
    public void unbind(T target)
    {
        // Cleared so the page does not keep the view after unbind.
        target._swipeRefreshLayout = null;
    }
}
