/*
 * Declares the injector type for SizeRangeConfirmDialogFragment from the dialog package, with a
 * nested abstract builder.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.dialog.SizeRangeConfirmDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for SizeRangeConfirmDialogFragment.
 */
public abstract class SizeRangeConfirmDialogFragmentBindings {
  /**
   * inject(fragment) fills that dialog fragment's injected members; the builder supplies the
   * instance.
   */
  public interface SizeRangeConfirmDialogFragmentSubcomponent extends AndroidInjector<SizeRangeConfirmDialogFragment> {
    abstract class Builder extends AndroidInjector.Builder<SizeRangeConfirmDialogFragment> {}
  }
}
