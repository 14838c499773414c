/*
 * Injects the bus registry provider into a VerifyPhoneLoadingActivity through the shared
 * base-activity helper, after rejecting a null target.
 */
package com.lorvidex.confirmed.ui.login.register.loading;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VerifyPhoneLoadingActivity_MembersInjector
    implements MembersInjector<VerifyPhoneLoadingActivity> {
  private final Provider<Navigator> busRegistryProvider;

  public VerifyPhoneLoadingActivity_MembersInjector(Provider<Navigator> busRegistryProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored as it is.
    assert busRegistryProvider != null;
    this.busRegistryProvider = busRegistryProvider;
  }

  /**
   * Equivalent to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<VerifyPhoneLoadingActivity> create(
      Provider<Navigator> busRegistryProvider) {
    return new VerifyPhoneLoadingActivity_MembersInjector(busRegistryProvider);
  }

  @Override
  public void injectMembers(VerifyPhoneLoadingActivity instance) {
    // Rejected before the helper is called, so no partial injection occurs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      BaseActivityMembersInjector.injectBusRegistry(
          instance,
          busRegistryProvider);
    }
  }
}
