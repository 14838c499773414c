package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.event_details.zone.EventZoneActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for EventZoneActivity.
 */
public abstract class EventZoneActivityBindings {
  public interface EventZoneActivitySubcomponent extends AndroidInjector<EventZoneActivity> {
    abstract class Builder extends AndroidInjector.Builder<EventZoneActivity> {}
  }
}
