/*
 * Declares the injector type for TermsAndConditionsFragment, nested inside
 * TermsAndConditionsActivity from the legal package, with its builder.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.legal.TermsAndConditionsActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for TermsAndConditionsFragment.
 */
public abstract class TermsAndConditionsFragmentBindings {
  /**
   * Typed on the nested fragment; the outer activity is imported only to reach it.
   */
  public interface TermsAndConditionsFragmentSubcomponent extends AndroidInjector<TermsAndConditionsActivity.TermsAndConditionsFragment> {
    abstract class Builder extends AndroidInjector.Builder<TermsAndConditionsActivity.TermsAndConditionsFragment> {}
  }
}
