package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.notifications.NotificationsFragment;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for NotificationsFragment.
 */
public abstract class NotificationsFragmentBindings {
  public interface NotificationsFragmentSubcomponent extends AndroidInjector<NotificationsFragment> {
    abstract class Builder extends AndroidInjector.Builder<NotificationsFragment> {}
  }
}
