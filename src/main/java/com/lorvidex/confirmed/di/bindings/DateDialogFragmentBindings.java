/*
 * Declares the Dagger Android injector subcomponent for DateDialogFragment, plus the abstract
 * builder used to create it.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.dialog.DateDialogFragment;

import dagger.android.AndroidInjector;

public abstract class DateDialogFragmentBindings {
  public interface DateDialogFragmentSubcomponent extends AndroidInjector<DateDialogFragment> {
    abstract class Builder extends AndroidInjector.Builder<DateDialogFragment> {}
  }
}
