/*
 * Declares the injector type for PermissionRequestActivity from the top ui package, with a nested
 * abstract builder.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.PermissionRequestActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for PermissionRequestActivity.
 */
public abstract class PermissionRequestActivityBindings {
  public interface PermissionRequestActivitySubcomponent extends AndroidInjector<PermissionRequestActivity> {
    /**
     * create(activity) seeds the activity and then builds the injector.
     */
    abstract class Builder extends AndroidInjector.Builder<PermissionRequestActivity> {}
  }
}
