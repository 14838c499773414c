/*
 * Injects the info screen activity: after rejecting a null target, it passes the Navigator
 * provider to the shared base activity injector.
 */
package com.lorvidex.confirmed.ui.more.privacy;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InfoScreenActivity_MembersInjector implements MembersInjector<InfoScreenActivity> {
  private final Provider<Navigator> busRegistryProvider;

  public InfoScreenActivity_MembersInjector(Provider<Navigator> busRegistryProvider) {
    // Checked only when Java assertions are enabled.
    assert busRegistryProvider != null;
    this.busRegistryProvider = busRegistryProvider;
  }

  public static MembersInjector<InfoScreenActivity> create(Provider<Navigator> busRegistryProvider) {
    return new InfoScreenActivity_MembersInjector(busRegistryProvider);
  }

  @Override
  public void injectMembers(InfoScreenActivity instance) {
    // A null target throws NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectBusRegistry(instance, busRegistryProvider);
  }

}
