/*
 * Declares the injector type for PickupLocationFragment from the zone package, along with its
 * abstract builder.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.event_details.zone.PickupLocationFragment;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for PickupLocationFragment.
 */
public abstract class PickupLocationFragmentBindings {
  public interface PickupLocationFragmentSubcomponent extends AndroidInjector<PickupLocationFragment> {
    /**
     * create(fragment) seeds the fragment before building the injector.
     */
    abstract class Builder extends AndroidInjector.Builder<PickupLocationFragment> {}
  }
}
