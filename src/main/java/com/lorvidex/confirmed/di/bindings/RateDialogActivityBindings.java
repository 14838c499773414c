/*
 * Declares the Dagger Android injector subcomponent for RateDialogActivity, with an abstract
 * builder through which that injector is created.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.dialog.rate.RateDialogActivity;

import dagger.android.AndroidInjector;

public abstract class RateDialogActivityBindings {

  public interface RateDialogActivitySubcomponent extends AndroidInjector<RateDialogActivity> {

    abstract class Builder extends AndroidInjector.Builder<RateDialogActivity> {
    }
  }
}
