/*
 * Declares the Dagger Android injector subcomponent for EnablePushNotificationsFragment, together
 * with the abstract builder through which that injector gets created.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.onboarding.EnablePushNotificationsFragment;

import dagger.android.AndroidInjector;

public abstract class EnablePushNotificationsFragmentBindings {
  public interface EnablePushNotificationsFragmentSubcomponent extends AndroidInjector<EnablePushNotificationsFragment> {
    abstract class Builder extends AndroidInjector.Builder<EnablePushNotificationsFragment> {}
  }
}
