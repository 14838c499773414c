/*
 * Declares the injector type for HelpDetailsCategoryFragment from the help details package,
 * together with its abstract builder.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.help.details.HelpDetailsCategoryFragment;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for HelpDetailsCategoryFragment.
 */
public abstract class HelpDetailsCategoryFragmentBindings {
  public interface HelpDetailsCategoryFragmentSubcomponent extends AndroidInjector<HelpDetailsCategoryFragment> {
    /**
     * create(fragment) seeds the fragment and then builds the injector.
     */
    abstract class Builder extends AndroidInjector.Builder<HelpDetailsCategoryFragment> {}
  }
}
