/*
 * Declares the Dagger Android injector subcomponent for PickupLocationActivity, with an abstract
 * builder through which that injector gets created.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.event_details.zone.PickupLocationActivity;

import dagger.android.AndroidInjector;

public abstract class PickupLocationActivityBindings {

  public interface PickupLocationActivitySubcomponent extends AndroidInjector<PickupLocationActivity> {

    abstract class Builder extends AndroidInjector.Builder<PickupLocationActivity> {
    }
  }
}
