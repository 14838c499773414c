/*
 * Binds the event list page's views. bind looks up the refresh layout, list, empty-state view,
 * progress container and progress bar by id and assigns each one to its field, and unbind clears
 * all five.
 */
package com.lorvidex.confirmed.pages.event.overview.pageviews;

import android.view.View;

import butterknife.ButterKnife;

import com.gpshopper.adidas.R;

public class EventListPageView$$ViewBinder<T extends EventListPageView> implements ButterKnife.ViewBinder<T>
{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    // Each lookup is required, so if the layout lacks one of these ids, binding fails with an
    // error that names the quoted field.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field \'_swipeRefreshLayout\'");
    target._swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field \'_swipeRefreshLayout\'");
    view = finder.findRequiredView(source, R.id.listview, "field \'_listView\'");
    target._listView = finder.castView(view, R.id.listview, "field \'_listView\'");
    view = finder.findRequiredView(source, R.id.no_event_view, "field \'_noEventView\'");
    target._noEventView = finder.castView(view, R.id.no_event_view, "field \'_noEventView\'");
    view = finder.findRequiredView(source, R.id.progress_container, "field \'_progressContainer\'");
    target._progressContainer = finder.castView(view, R.id.progress_container, "field \'_progressContainer\'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field \'_progressBar\'");
    target._progressBar = finder.castView(view, R.id.progress_bar, "field \'_progressBar\'");
  }

  /**
   * Drops the page's references to the five bound views.
   */
  @Override public void unbind(T target)
  {
    target._swipeRefreshLayout = null;
    target._listView = null;
    target._noEventView = null;
    target._progressContainer = null;
    target._progressBar = null;
  }
}
