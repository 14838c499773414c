package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.dialog.DateDialogActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for DateDialogActivity.
 */
public abstract class DateDialogActivityBindings {
  public interface DateDialogActivitySubcomponent extends AndroidInjector<DateDialogActivity> {
    abstract class Builder extends AndroidInjector.Builder<DateDialogActivity> {}
  }
}
