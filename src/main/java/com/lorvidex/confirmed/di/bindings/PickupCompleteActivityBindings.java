/*
 * Declares the Dagger Android injector subcomponent for PickupCompleteActivity, with an abstract
 * builder through which that injector gets created.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.event_details.voucher.PickupCompleteActivity;

import dagger.android.AndroidInjector;

public abstract class PickupCompleteActivityBindings {

  public interface PickupCompleteActivitySubcomponent extends AndroidInjector<PickupCompleteActivity> {

    abstract class Builder extends AndroidInjector.Builder<PickupCompleteActivity> {
    }
  }
}
