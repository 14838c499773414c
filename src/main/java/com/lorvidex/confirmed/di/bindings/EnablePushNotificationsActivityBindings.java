/*
 * Declares the injector type for EnablePushNotificationsActivity from the onboarding package, with
 * an abstract builder nested inside it.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.onboarding.EnablePushNotificationsActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for EnablePushNotificationsActivity.
 */
public abstract class EnablePushNotificationsActivityBindings {
  public interface EnablePushNotificationsActivitySubcomponent extends AndroidInjector<EnablePushNotificationsActivity> {
    /**
     * The builder's create(activity) seeds that activity and then builds the injector.
     */
    abstract class Builder extends AndroidInjector.Builder<EnablePushNotificationsActivity> {}
  }
}
