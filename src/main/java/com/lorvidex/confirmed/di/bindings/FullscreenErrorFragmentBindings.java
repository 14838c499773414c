/*
 * Declares the injector type for FullscreenErrorFragment, a class nested inside
 * FullScreenErrorActivity, plus its abstract builder.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.error_screens.FullScreenErrorActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for FullscreenErrorFragment.
 */
public abstract class FullscreenErrorFragmentBindings {
  /**
   * The outer activity is imported only to reach this nested fragment class.
   */
  public interface FullscreenErrorFragmentSubcomponent extends AndroidInjector<FullScreenErrorActivity.FullscreenErrorFragment> {
    abstract class Builder extends AndroidInjector.Builder<FullScreenErrorActivity.FullscreenErrorFragment> {}
  }
}
