/*
 * Injects the one dependency FullScreenErrorActivity takes: a Navigator provider, handed to the
 * base activity helper as the bus registry.
 */
package com.lorvidex.confirmed.ui.error_screens;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FullScreenErrorActivityMembersInjector implements MembersInjector<FullScreenErrorActivity> {
  private final Provider<Navigator> busRegistryProvider;

  public FullScreenErrorActivityMembersInjector(Provider<Navigator> busRegistryProvider) {
    // Assertions run only when enabled; otherwise a null provider is stored as is.
    assert busRegistryProvider != null;
    this.busRegistryProvider = busRegistryProvider;
  }

  public static MembersInjector<FullScreenErrorActivity> create(Provider<Navigator> busRegistryProvider) {
      return new FullScreenErrorActivityMembersInjector(busRegistryProvider);
    }

  @Override
  public void injectMembers(FullScreenErrorActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider itself, not an instance, to the base activity helper.
    BaseActivityMembersInjector.injectBusRegistry(instance, busRegistryProvider);
  }
}
