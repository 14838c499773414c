package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.help.details.HelpDetailsActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for HelpDetailsActivity.
 */
public abstract class HelpDetailsActivityBindings {
  public interface HelpDetailsActivitySubcomponent extends AndroidInjector<HelpDetailsActivity> {
    abstract class Builder extends AndroidInjector.Builder<HelpDetailsActivity> {}
  }
}
