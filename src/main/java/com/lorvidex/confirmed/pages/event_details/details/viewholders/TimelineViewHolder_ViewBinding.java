/*
 * Binds the four timeline views of a TimelineViewHolder from its item view into the holder's
 * fields, and clears them again. bind finds each view by id, casts it to the field's type and
 * stores it on the holder. unbind sets each field back to null, so the holder must not read these
 * fields after it runs.
 */
package com.lorvidex.confirmed.pages.event_details.details.viewholders;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;


import com.lorvidex.confirmed.R;

public class TimelineViewHolder_ViewBinding<T extends TimelineViewHolder> extends ViewBinderBase<T> {
  public TimelineViewHolder_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a description naming the target field, and castView takes its result type
    // from the field being assigned.
    view = finder.findRequiredView(source, R.id.timeline, "field '_timeline'");
    target._timeline = finder.castView(view, R.id.timeline, "field '_timeline'");
    view = finder.findRequiredView(source, R.id.signup_item, "field '_signupItem'");
    target._signupItem = finder.castView(view, R.id.signup_item, "field '_signupItem'");
    view = finder.findRequiredView(source, R.id.reservation_item, "field '_reservationItem'");
    target._reservationItem = finder.castView(view, R.id.reservation_item, "field '_reservationItem'");
    view = finder.findRequiredView(source, R.id.pickup_item, "field '_pickupItem'");
    target._pickupItem = finder.castView(view, R.id.pickup_item, "field '_pickupItem'");
  }

  @Override public void unbind(T target) {
    target._timeline = null;
    target._signupItem = null;
    target._reservationItem = null;
    target._pickupItem = null;
  }
}
