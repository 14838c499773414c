package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.landing.LandingActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for LandingActivity.
 */
public abstract class LandingActivityBindings {
  public interface LandingActivitySubcomponent extends AndroidInjector<LandingActivity> {
    abstract class Builder extends AndroidInjector.Builder<LandingActivity> {}
  }
}
