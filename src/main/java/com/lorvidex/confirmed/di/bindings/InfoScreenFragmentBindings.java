package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.more.privacy.InfoScreenFragment;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for InfoScreenFragment.
 */
public abstract class InfoScreenFragmentBindings {
  public interface InfoScreenFragmentSubcomponent extends AndroidInjector<InfoScreenFragment> {
    abstract class Builder extends AndroidInjector.Builder<InfoScreenFragment> {}
  }
}
