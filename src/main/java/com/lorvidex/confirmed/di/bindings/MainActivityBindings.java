package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.main.MainActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for MainActivity.
 */
public abstract class MainActivityBindings {
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
