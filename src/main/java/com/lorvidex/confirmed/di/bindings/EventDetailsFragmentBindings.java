/*
 * Declares the Dagger Android injector subcomponent for EventDetailsFragment, with an abstract
 * builder through which that injector is created.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.event_details.EventDetailsFragment;

import dagger.android.AndroidInjector;

public abstract class EventDetailsFragmentBindings {
  public interface EventDetailsFragmentSubcomponent extends AndroidInjector<EventDetailsFragment> {
    abstract class Builder extends AndroidInjector.Builder<EventDetailsFragment> {}
  }
}
