/*
 * Declares the Dagger Android injector subcomponent for CountrySelectionFragment, with an abstract
 * builder through which that injector gets created.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.onboarding.CountrySelectionFragment;

import dagger.android.AndroidInjector;

public abstract class CountrySelectionFragmentBindings {
  public interface CountrySelectionFragmentSubcomponent extends AndroidInjector<CountrySelectionFragment> {
    abstract class Builder extends AndroidInjector.Builder<CountrySelectionFragment> {}
  }
}
