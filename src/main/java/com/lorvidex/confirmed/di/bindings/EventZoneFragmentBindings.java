package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.event_details.zone.EventZoneFragment;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for EventZoneFragment.
 */
public abstract class EventZoneFragmentBindings {
  public interface EventZoneFragmentSubcomponent extends AndroidInjector<EventZoneFragment> {
    abstract class Builder extends AndroidInjector.Builder<EventZoneFragment> {}
  }
}
