/*
 * Gives RateDialogActivity the navigator field it inherits from its base activity by passing the
 * stored Provider to BaseActivityMembersInjector for each non-null instance.
 */
package com.lorvidex.confirmed.ui.dialog.rate;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RateDialogActivityMembersInjector
    implements MembersInjector<RateDialogActivity> {
  private final Provider<Navigator> busRegistryProvider;

  public RateDialogActivityMembersInjector(Provider<Navigator> busRegistryProvider) {
    // This check runs only with assertions enabled, so otherwise a null provider may be stored.
    assert busRegistryProvider != null;
    this.busRegistryProvider = busRegistryProvider;
  }

  public static MembersInjector<RateDialogActivity> create(Provider<Navigator> busRegistryProvider) {
    // Builds a fresh injector on each call.
    return new RateDialogActivityMembersInjector(busRegistryProvider);
  }

  @Override
  public void injectMembers(RateDialogActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectBusRegistry(instance, busRegistryProvider);
  }
}
