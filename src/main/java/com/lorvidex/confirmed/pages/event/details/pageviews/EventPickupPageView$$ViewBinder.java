/*
 * Wires the pickup page's views to its fields and click handlers after the base binder has run.
 * Each required view is found by id, and four of them are cast into fields. Four buttons get a
 * DebouncingOnClickListener that forwards to the matching handler, so rapid repeat taps do not
 * fire twice. Unbind nulls only the fields and leaves the listeners on the views.
 */
package com.lorvidex.confirmed.pages.event.details.pageviews;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.pages.event.details.ui.PhotoGallery;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.gpshopper.adidas.R;

public class EventPickupPageView$$ViewBinder<T extends com.lorvidex.confirmed.pages.event.details.pageviews.EventPickupPageView> extends com.lorvidex.confirmed.pages.event.details.pageviews.EventDetailsBasePageView$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an exception that names the given description when the id is
    // absent, so every one of these ids must exist in the pickup layout.
    view = finder.findRequiredView(source, R.id.store_location, "field '_storeLocation'");
    target._storeLocation = finder.castView(view, R.id.store_location, "field '_storeLocation'");
    view = finder.findRequiredView(source, R.id.pickup_text, "field '_pickupText'");
    target._pickupText = finder.castView(view, R.id.pickup_text, "field '_pickupText'");
    view = finder.findRequiredView(source, R.id.gallery, "field '_gallery'");
    target._gallery = finder.castView(view, R.id.gallery, "field '_gallery'");
    // The pickup button is both a field and a click target, so one lookup serves both and the
    // listener is set on that same view.
    view = finder.findRequiredView(source, R.id.pickup_button, "field '_pickupButton' and method 'onPickupButtonClick'");
    target._pickupButton = finder.castView(view, R.id.pickup_button, "field '_pickupButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onPickupButtonClick();
      }
    });
    // The calendar, store location and about buttons are bound only for clicks; no field keeps
    // them.
    view = finder.findRequiredView(source, R.id.calendar_button, "method 'onCalendarButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onCalendarButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.store_location_button, "method 'onStoreLocationButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onStoreLocationButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.about_button, "method 'onAboutButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onAboutButtonClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target._storeLocation = null;
    target._pickupText = null;
    target._gallery = null;
    target._pickupButton = null;
  }
}
