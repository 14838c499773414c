/*
 * Declares the Dagger Android injector subcomponent for EnableLocationFragment, with an abstract
 * builder through which that injector is created.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.onboarding.EnableLocationFragment;

import dagger.android.AndroidInjector;

public abstract class EnableLocationFragmentBindings {
  public interface EnableLocationFragmentSubcomponent extends AndroidInjector<EnableLocationFragment> {
    abstract class Builder extends AndroidInjector.Builder<EnableLocationFragment> {}
  }
}
