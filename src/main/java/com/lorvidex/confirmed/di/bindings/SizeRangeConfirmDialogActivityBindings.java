/*
 * Declares the Dagger Android injector subcomponent for SizeRangeConfirmDialogActivity, together
 * with the abstract builder through which that injector gets created.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.dialog.SizeRangeConfirmDialogActivity;

import dagger.android.AndroidInjector;

public abstract class SizeRangeConfirmDialogActivityBindings {

  public interface SizeRangeConfirmDialogActivitySubcomponent extends AndroidInjector<SizeRangeConfirmDialogActivity> {

    abstract class Builder extends AndroidInjector.Builder<SizeRangeConfirmDialogActivity> {
    }
  }
}
