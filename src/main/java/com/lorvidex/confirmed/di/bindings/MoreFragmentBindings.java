package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.more.MoreFragment;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for MoreFragment.
 */
public abstract class MoreFragmentBindings {
  public interface MoreFragmentSubcomponent extends AndroidInjector<MoreFragment> {
    abstract class Builder extends AndroidInjector.Builder<MoreFragment> {}
  }
}
