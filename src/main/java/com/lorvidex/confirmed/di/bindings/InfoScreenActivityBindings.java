package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.more.privacy.InfoScreenActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for InfoScreenActivity.
 */
public abstract class InfoScreenActivityBindings {
  public interface InfoScreenActivitySubcomponent extends AndroidInjector<InfoScreenActivity> {
    abstract class Builder extends AndroidInjector.Builder<InfoScreenActivity> {}
  }
}
