/*
 * Declares the Dagger Android injector subcomponent for ConfirmedSummaryFragment, with an abstract
 * builder through which that injector gets created.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.event_details.zone.ConfirmedSummaryFragment;

import dagger.android.AndroidInjector;

public abstract class ConfirmedSummaryFragmentBindings {
  public interface ConfirmedSummaryFragmentSubcomponent extends AndroidInjector<ConfirmedSummaryFragment> {
    abstract class Builder extends AndroidInjector.Builder<ConfirmedSummaryFragment> {}
  }
}
