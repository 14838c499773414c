/*
 * Declares the injector type for FullScreenErrorActivity and its abstract builder; the fragment
 * nested in that activity has its own bindings.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.error_screens.FullScreenErrorActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for FullScreenErrorActivity.
 */
public abstract class FullScreenErrorActivityBindings {
  /**
   * inject(activity) fills the activity's injected members.
   */
  public interface FullScreenErrorActivitySubcomponent extends AndroidInjector<FullScreenErrorActivity> {
    abstract class Builder extends AndroidInjector.Builder<FullScreenErrorActivity> {}
  }
}
