/*
 * Declares the injector type for FullscreenCountdownFragment from the countdown package, with a
 * nested abstract builder.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.event_details.countdown.FullscreenCountdownFragment;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for FullscreenCountdownFragment.
 */
public abstract class FullscreenCountdownFragmentBindings {
  public interface FullscreenCountdownFragmentSubcomponent extends AndroidInjector<FullscreenCountdownFragment> {
    /**
     * create(fragment) seeds the fragment instance and then returns the built injector.
     */
    abstract class Builder extends AndroidInjector.Builder<FullscreenCountdownFragment> {}
  }
}
