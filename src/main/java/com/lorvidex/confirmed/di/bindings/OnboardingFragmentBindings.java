package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.onboarding.OnboardingFragment;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for OnboardingFragment.
 */
public abstract class OnboardingFragmentBindings {
  public interface OnboardingFragmentSubcomponent extends AndroidInjector<OnboardingFragment> {
    abstract class Builder extends AndroidInjector.Builder<OnboardingFragment> {}
  }
}
