package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.onboarding.OnboardingPageFragment;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for OnboardingPageFragment.
 */
public abstract class OnboardingPageFragmentBindings {
  public interface OnboardingPageFragmentSubcomponent extends AndroidInjector<OnboardingPageFragment> {
    abstract class Builder extends AndroidInjector.Builder<OnboardingPageFragment> {}
  }
}
