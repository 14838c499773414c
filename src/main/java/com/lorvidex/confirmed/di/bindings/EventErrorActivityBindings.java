package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.event_details.error.EventErrorActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for EventErrorActivity.
 */
public abstract class EventErrorActivityBindings {
  public interface EventErrorActivitySubcomponent extends AndroidInjector<EventErrorActivity> {
    abstract class Builder extends AndroidInjector.Builder<EventErrorActivity> {}
  }
}
