package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.onboarding.EnableLocationActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for EnableLocationActivity.
 */
public abstract class EnableLocationActivityBindings {
  public interface EnableLocationActivitySubcomponent extends AndroidInjector<EnableLocationActivity> {
    abstract class Builder extends AndroidInjector.Builder<EnableLocationActivity> {}
  }
}
