/*
 * Declares the Dagger Android injector subcomponent for ConfirmedFragment, with an abstract
 * builder through which that injector is created.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.event_details.confirmed.ConfirmedFragment;

import dagger.android.AndroidInjector;

public abstract class ConfirmedFragmentBindings {
  public interface ConfirmedFragmentSubcomponent extends AndroidInjector<ConfirmedFragment> {
    abstract class Builder extends AndroidInjector.Builder<ConfirmedFragment> {}
  }
}
