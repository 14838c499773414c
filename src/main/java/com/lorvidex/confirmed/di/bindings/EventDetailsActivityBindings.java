package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.event_details.EventDetailsActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for EventDetailsActivity.
 */
public abstract class EventDetailsActivityBindings {
  public interface EventDetailsActivitySubcomponent extends AndroidInjector<EventDetailsActivity> {
    abstract class Builder extends AndroidInjector.Builder<EventDetailsActivity> {}
  }
}
