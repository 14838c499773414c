package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.event_details.error.EventErrorFragment;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for EventErrorFragment.
 */
public abstract class EventErrorFragmentBindings {
  public interface EventErrorFragmentSubcomponent extends AndroidInjector<EventErrorFragment> {
    abstract class Builder extends AndroidInjector.Builder<EventErrorFragment> {}
  }
}
