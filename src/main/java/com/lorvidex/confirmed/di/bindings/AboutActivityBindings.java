/*
 * Declares the Dagger Android injector subcomponent for AboutActivity, plus the abstract builder
 * used to create it.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.more.about.AboutActivity;

import dagger.android.AndroidInjector;

public abstract class AboutActivityBindings {

  public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {

    abstract class Builder extends AndroidInjector.Builder<AboutActivity> {
    }
  }
}
