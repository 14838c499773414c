/*
 * Declares the Dagger Android injector subcomponent for SizeSelectorActivity, with an abstract
 * builder through which that injector is created.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.event_details.size.SizeSelectorActivity;

import dagger.android.AndroidInjector;

public abstract class SizeSelectorActivityBindings {

  public interface SizeSelectorActivitySubcomponent extends AndroidInjector<SizeSelectorActivity> {

    abstract class Builder extends AndroidInjector.Builder<SizeSelectorActivity> {
    }
  }
}
