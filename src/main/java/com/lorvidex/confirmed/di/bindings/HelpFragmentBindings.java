package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.help.HelpFragment;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for HelpFragment.
 */
public abstract class HelpFragmentBindings {
  public interface HelpFragmentSubcomponent extends AndroidInjector<HelpFragment> {
    abstract class Builder extends AndroidInjector.Builder<HelpFragment> {}
  }
}
