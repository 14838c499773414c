/*
 * Declares the injector type for SignupCompleteFragment from the zone package, along with its
 * abstract builder.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.event_details.zone.SignupCompleteFragment;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for SignupCompleteFragment.
 */
public abstract class SignupCompleteFragmentBindings {
  public interface SignupCompleteFragmentSubcomponent extends AndroidInjector<SignupCompleteFragment> {
    /**
     * create(fragment) seeds the fragment and then builds the injector.
     */
    abstract class Builder extends AndroidInjector.Builder<SignupCompleteFragment> {}
  }
}
