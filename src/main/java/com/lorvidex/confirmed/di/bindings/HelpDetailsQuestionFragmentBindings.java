/*
 * Declares the injector type for HelpDetailsQuestionFragment, the question counterpart in the same
 * help details package, with its builder.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.help.details.HelpDetailsQuestionFragment;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for HelpDetailsQuestionFragment.
 */
public abstract class HelpDetailsQuestionFragmentBindings {
  /**
   * inject(fragment) fills that fragment's injected members.
   */
  public interface HelpDetailsQuestionFragmentSubcomponent extends AndroidInjector<HelpDetailsQuestionFragment> {
    abstract class Builder extends AndroidInjector.Builder<HelpDetailsQuestionFragment> {}
  }
}
