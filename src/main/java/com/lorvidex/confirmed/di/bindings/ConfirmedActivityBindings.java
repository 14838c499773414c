package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.event_details.confirmed.ConfirmedActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for ConfirmedActivity.
 */
public abstract class ConfirmedActivityBindings {
  public interface ConfirmedActivitySubcomponent extends AndroidInjector<ConfirmedActivity> {
    abstract class Builder extends AndroidInjector.Builder<ConfirmedActivity> {}
  }
}
