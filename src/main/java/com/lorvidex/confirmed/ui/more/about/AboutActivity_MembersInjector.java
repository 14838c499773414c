/*
 * Injects the about activity. After rejecting a null target, it hands the Navigator provider to
 * the shared base activity injector; that is the only field set here.
 */
package com.lorvidex.confirmed.ui.more.about;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<Navigator> busRegistryProvider;

  public AboutActivity_MembersInjector(Provider<Navigator> busRegistryProvider) {
    assert busRegistryProvider != null;
    this.busRegistryProvider = busRegistryProvider;
  }

  public static MembersInjector<AboutActivity> create(Provider<Navigator> busRegistryProvider) {
    return new AboutActivity_MembersInjector(busRegistryProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // A null target fails at once with NullPointerException rather than later inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectBusRegistry(instance, busRegistryProvider);
  }
}
