package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.event_details.size.SizeSelectorFragment;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for SizeSelectorFragment.
 */
public abstract class SizeSelectorFragmentBindings {
  public interface SizeSelectorFragmentSubcomponent extends AndroidInjector<SizeSelectorFragment> {
    abstract class Builder extends AndroidInjector.Builder<SizeSelectorFragment> {}
  }
}
