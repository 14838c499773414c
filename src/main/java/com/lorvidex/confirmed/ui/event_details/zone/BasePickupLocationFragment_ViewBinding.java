/*
 * Binds the three store text views of a pickup location fragment to views found by id in the
 * source layout, and nulls them again on unbind.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.gpshopper.adidas.R;

public class BasePickupLocationFragment_ViewBinding<T extends BasePickupLocationFragment> extends BaseFragment_ViewBinding<T> {
  public BasePickupLocationFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup throws if the id is missing or the view is not a TextView, naming the field in
    // the message.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.pickup_location_tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.pickup_location_tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.tvStoreHours = Utils.findRequiredViewAsType(source, R.id.pickup_location_tv_store_hours, "field 'tvStoreHours'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is kept locally before super.unbind runs, so its fields can still be cleared
    // after it.
    T target = this.target;
    super.unbind();

    target.tvStoreName = null;
    target.tvStoreAddress = null;
    target.tvStoreHours = null;
  }
}
