/*
 * Declares the injector type for RateDialogFragment, nested inside RateDialogActivity, plus its
 * abstract builder.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.dialog.rate.RateDialogActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for RateDialogFragment.
 */
public abstract class RateDialogFragmentBindings {
  /**
   * inject(fragment) fills the nested fragment's injected members.
   */
  public interface RateDialogFragmentSubcomponent extends AndroidInjector<RateDialogActivity.RateDialogFragment> {
    abstract class Builder extends AndroidInjector.Builder<RateDialogActivity.RateDialogFragment> {}
  }
}
