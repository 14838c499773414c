package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.NotImplementedFragment;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for NotImplementedFragment.
 */
public abstract class NotImplementedFragmentBindings {
  public interface NotImplementedFragmentSubcomponent extends AndroidInjector<NotImplementedFragment> {
    abstract class Builder extends AndroidInjector.Builder<NotImplementedFragment> {}
  }
}
