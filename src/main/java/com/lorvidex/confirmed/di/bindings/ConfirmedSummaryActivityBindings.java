/*
 * Declares the injector type for ConfirmedSummaryActivity, the one from the zone package, plus its
 * abstract builder.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.event_details.zone.ConfirmedSummaryActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for ConfirmedSummaryActivity.
 */
public abstract class ConfirmedSummaryActivityBindings {
  public interface ConfirmedSummaryActivitySubcomponent extends AndroidInjector<ConfirmedSummaryActivity> {
    /**
     * create(activity) seeds the instance before building, so callers need not order the two
     * steps.
     */
    abstract class Builder extends AndroidInjector.Builder<ConfirmedSummaryActivity> {}
  }
}
