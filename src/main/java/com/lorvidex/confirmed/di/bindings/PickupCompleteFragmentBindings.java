/*
 * Declares the injector type for PickupCompleteFragment from the voucher package, along with its
 * abstract builder.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.event_details.voucher.PickupCompleteFragment;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for PickupCompleteFragment.
 */
public abstract class PickupCompleteFragmentBindings {
  /**
   * inject(fragment) fills that fragment's injected members once the builder has been given the
   * instance.
   */
  public interface PickupCompleteFragmentSubcomponent extends AndroidInjector<PickupCompleteFragment> {
    abstract class Builder extends AndroidInjector.Builder<PickupCompleteFragment> {}
  }
}
