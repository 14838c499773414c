package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.notifications.promo.PromoChatbotActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for PromoChatbotActivity.
 */
public abstract class PromoChatbotActivityBindings {
  public interface PromoChatbotActivitySubcomponent extends AndroidInjector<PromoChatbotActivity> {
    abstract class Builder extends AndroidInjector.Builder<PromoChatbotActivity> {}
  }
}
