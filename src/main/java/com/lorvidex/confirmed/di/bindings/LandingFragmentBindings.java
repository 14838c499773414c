package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.landing.LandingFragment;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for LandingFragment.
 */
public abstract class LandingFragmentBindings {
  public interface LandingFragmentSubcomponent extends AndroidInjector<LandingFragment> {
    abstract class Builder extends AndroidInjector.Builder<LandingFragment> {}
  }
}
