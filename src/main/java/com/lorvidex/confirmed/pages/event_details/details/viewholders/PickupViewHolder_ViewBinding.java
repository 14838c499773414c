/*
 * Binds a pickup row's store location label and pickup button by id, with no listeners, and clears
 * both fields on unbind.
 */
package com.lorvidex.confirmed.pages.event_details.details.viewholders;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;


import com.lorvidex.confirmed.R;

public class PickupViewHolder_ViewBinding<T extends PickupViewHolder> extends ViewBinderBase<T> {
  public PickupViewHolder_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.store_location, "field \'_storeLocationLabel\'");
    target._storeLocationLabel = finder.castView(view, R.id.store_location, "field \'_storeLocationLabel\'");
    // The pickup button is only stored here; its taps are not wired by this binding.
    view = finder.findRequiredView(source, R.id.pickup_button, "field \'_pickupButton\'");
    target._pickupButton = finder.castView(view, R.id.pickup_button, "field \'_pickupButton\'");
  }

  @Override public void unbind(T target) {
    target._storeLocationLabel = null;
    target._pickupButton = null;
  }
}
