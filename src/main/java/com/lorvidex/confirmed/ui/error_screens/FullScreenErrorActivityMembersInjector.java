package com.lorvidex.confirmed.ui.error_screens;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects only the Navigator passed to BaseActivityMembersInjector.injectBusRegistry. The activity
 * declares nothing else to inject.
 */
public final class FullScreenErrorActivityMembersInjector implements MembersInjector<FullScreenErrorActivity> {
  private final Provider<Navigator> userProvider;

  public FullScreenErrorActivityMembersInjector(Provider<Navigator> userProvider) {
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  public static MembersInjector<FullScreenErrorActivity> create(Provider<Navigator> userProvider) {
      return new FullScreenErrorActivityMembersInjector(userProvider);
    }

  @Override
  public void injectMembers(FullScreenErrorActivity instance) {
    // A null instance throws before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectBusRegistry(instance, userProvider);
  }
}
