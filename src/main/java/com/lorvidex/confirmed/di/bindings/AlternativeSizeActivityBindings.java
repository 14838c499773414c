/*
 * Declares the injector type for AlternativeSizeActivity and its abstract builder, both typed on
 * that one activity class.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.event_details.size.AlternativeSizeActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for AlternativeSizeActivity.
 */
public abstract class AlternativeSizeActivityBindings {
  /**
   * Its inherited inject(activity) fills the activity's injected members.
   */
  public interface AlternativeSizeActivitySubcomponent extends AndroidInjector<AlternativeSizeActivity> {
    abstract class Builder extends AndroidInjector.Builder<AlternativeSizeActivity> {}
  }
}
