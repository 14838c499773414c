/*
 * Binds the claim-success page's two labels and its reservation button, with its click handler,
 * after the base page's views, and nulls them again on unbind.
 */
package com.lorvidex.confirmed.pages.event.details.pageviews;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gpshopper.adidas.R;

public class EventClaimSuccessPageView$$ViewBinder<T extends EventClaimSuccessPageView> extends EventDetailsBasePageView$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base optional views are bound first, so this binder only adds the subclass's own fields.
    super.bind(finder, target, source);

    View view;
    // Required lookups throw when the layout lacks the id, unlike the base binder's optional ones.
    view = finder.findRequiredView(source, R.id.txt_size, "field '_sizeLabel'");
    target._sizeLabel = finder.castView(view, R.id.txt_size, "field '_sizeLabel'");
    view = finder.findRequiredView(source, R.id.txt_name, "field '_nameLabel'");
    target._nameLabel = finder.castView(view, R.id.txt_name, "field '_nameLabel'");
    view = finder.findRequiredView(source, R.id.btn_event_claim_success_your_res, "field '_reservationButton' and method 'onYourReservationButtonClick'");
    target._reservationButton = finder.castView(view, R.id.btn_event_claim_success_your_res, "field '_reservationButton'");
    // The debouncing listener ignores rapid repeat taps before calling the page's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onYourReservationButtonClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target._sizeLabel = null;
    target._nameLabel = null;
    target._reservationButton = null;
  }
}
