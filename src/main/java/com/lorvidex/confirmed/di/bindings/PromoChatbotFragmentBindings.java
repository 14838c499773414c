/*
 * Declares the injector type for PromoChatbotFragment, nested inside PromoChatbotActivity, which
 * has its own bindings.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.notifications.promo.PromoChatbotActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for PromoChatbotFragment.
 */
public abstract class PromoChatbotFragmentBindings {
  /**
   * create(fragment) seeds the nested fragment and then builds the injector.
   */
  public interface PromoChatbotFragmentSubcomponent extends AndroidInjector<PromoChatbotActivity.PromoChatbotFragment> {
    abstract class Builder extends AndroidInjector.Builder<PromoChatbotActivity.PromoChatbotFragment> {}
  }
}
