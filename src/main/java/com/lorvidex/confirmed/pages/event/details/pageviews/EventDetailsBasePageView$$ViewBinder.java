/*
 * Binds the shared event-page views by id and nulls them on unbind; subclass binders call it
 * before adding their own views.
 */
package com.lorvidex.confirmed.pages.event.details.pageviews;

import android.view.View;

import butterknife.ButterKnife;

import com.gpshopper.adidas.R;

public class EventDetailsBasePageView$$ViewBinder<T extends EventDetailsBasePageView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Optional lookups yield null when the layout lacks the id, which is why the base page
    // null-checks each of these fields.
    view = finder.findOptionalView(source, R.id.swipeRefreshLayout, null);
    target._swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field '_swipeRefreshLayout'");
    view = finder.findOptionalView(source, R.id.location_error, null);
    target._locationError = finder.castView(view, R.id.location_error, "field '_locationError'");
    view = finder.findOptionalView(source, R.id.network_error, null);
    target._networkError = finder.castView(view, R.id.network_error, "field '_networkError'");
    view = finder.findOptionalView(source, R.id.header, null);
    target._header = finder.castView(view, R.id.header, "field '_header'");
    view = finder.findOptionalView(source, R.id.settings_button, null);
    target._settingsButton = finder.castView(view, R.id.settings_button, "field '_settingsButton'");
  }

  /**
   * Clearing the fields drops the view references once the page is unbound.
   */
  @Override public void unbind(T target) {
    target._swipeRefreshLayout = null;
    target._locationError = null;
    target._networkError = null;
    target._header = null;
    target._settingsButton = null;
  }
}
