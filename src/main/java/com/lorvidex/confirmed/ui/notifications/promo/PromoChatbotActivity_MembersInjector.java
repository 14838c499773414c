/*
 * Injects the chatbot activity's one dependency by passing the Navigator provider to the shared
 * base-activity injector. The static create method only wraps the constructor. injectMembers
 * throws a NullPointerException for a null instance before it delegates.
 */
package com.lorvidex.confirmed.ui.notifications.promo;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PromoChatbotActivity_MembersInjector implements MembersInjector<PromoChatbotActivity> {
  private final Provider<Navigator> busRegistryProvider;

  public PromoChatbotActivity_MembersInjector(Provider<Navigator> busRegistryProvider) {
    // Checked only when Java assertions are enabled.
    assert busRegistryProvider != null;
    this.busRegistryProvider = busRegistryProvider;
  }

  public static MembersInjector<PromoChatbotActivity> create(Provider<Navigator> busRegistryProvider) {
    return new PromoChatbotActivity_MembersInjector(busRegistryProvider);
  }

  @Override
  public void injectMembers(PromoChatbotActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectBusRegistry(instance, busRegistryProvider);
  }
}
