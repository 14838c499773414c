/*
 * Declares the injector type for CountrySelectionActivity from the onboarding package, together
 * with its abstract builder.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.onboarding.CountrySelectionActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for CountrySelectionActivity.
 */
public abstract class CountrySelectionActivityBindings {
  /**
   * Typed on CountrySelectionActivity, so inject accepts only that class or its subclasses.
   */
  public interface CountrySelectionActivitySubcomponent extends AndroidInjector<CountrySelectionActivity> {
    abstract class Builder extends AndroidInjector.Builder<CountrySelectionActivity> {}
  }
}
