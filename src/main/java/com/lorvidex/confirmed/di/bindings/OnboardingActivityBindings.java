package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.onboarding.OnboardingActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for OnboardingActivity.
 */
public abstract class OnboardingActivityBindings {
  public interface OnboardingActivitySubcomponent extends AndroidInjector<OnboardingActivity> {
    abstract class Builder extends AndroidInjector.Builder<OnboardingActivity> {}
  }
}
