/*
 * Supplies the one navigator dependency that SizeRangeConfirmDialogActivity inherits from its base
 * activity. For each non-null instance it hands the stored Provider to
 * BaseActivityMembersInjector.injectBusRegistry.
 */
package com.lorvidex.confirmed.ui.dialog;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SizeRangeConfirmDialogActivityMembersInjector
    implements MembersInjector<SizeRangeConfirmDialogActivity> {
  private final Provider<Navigator> busRegistryProvider;

  public SizeRangeConfirmDialogActivityMembersInjector(Provider<Navigator> busRegistryProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is kept.
    assert busRegistryProvider != null;
    this.busRegistryProvider = busRegistryProvider;
  }

  public static MembersInjector<SizeRangeConfirmDialogActivity> create(
      Provider<Navigator> busRegistryProvider) {
    // Each call builds a new injector around the given provider.
    return new SizeRangeConfirmDialogActivityMembersInjector(busRegistryProvider);
  }

  @Override
  public void injectMembers(SizeRangeConfirmDialogActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectBusRegistry(instance, busRegistryProvider);
  }
}
