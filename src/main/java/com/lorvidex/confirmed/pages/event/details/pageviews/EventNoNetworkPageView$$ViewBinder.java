/*
 * Binds the no-network event page's photo gallery. bind first lets the base binder attach the
 * shared fields, then finds the gallery by id and assigns it to the target. unbind clears it after
 * the base fields.
 */
package com.lorvidex.confirmed.pages.event.details.pageviews;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvidex.confirmed.pages.event.details.ui.PhotoGallery;
import com.gpshopper.adidas.R;

public class EventNoNetworkPageView$$ViewBinder<T extends com.lorvidex.confirmed.pages.event.details.pageviews.EventNoNetworkPageView> extends com.lorvidex.confirmed.pages.event.details.pageviews.EventDetailsBasePageView$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.gallery, "field '_gallery'");
    target._gallery = finder.castView(view, R.id.gallery, "field '_gallery'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target._gallery = null;
  }
}
