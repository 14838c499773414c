package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.events_list.ReleaseEventsFragment;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for ReleaseEventsFragment.
 */
public abstract class ReleaseEventsFragmentBindings {
  public interface ReleaseEventsFragmentSubcomponent extends AndroidInjector<ReleaseEventsFragment> {
    abstract class Builder extends AndroidInjector.Builder<ReleaseEventsFragment> {}
  }
}
