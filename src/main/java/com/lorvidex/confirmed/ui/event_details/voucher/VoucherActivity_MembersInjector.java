/*
 * Dagger members injector for the voucher activity: it passes its Navigator provider to the shared
 * base-activity step and then assigns a LocalStrings value to the activity's resources field.
 */
package com.lorvidex.confirmed.ui.event_details.voucher;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VoucherActivity_MembersInjector
    implements MembersInjector<VoucherActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LocalStrings> resourcesProvider;

  /**
   * Null checks are asserts only, active just when assertions are enabled.
   */
  public VoucherActivity_MembersInjector(Provider<Navigator> navigatorProvider, Provider<LocalStrings> resourcesProvider) {  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<VoucherActivity> create(Provider<Navigator> navigatorProvider, Provider<LocalStrings> resourcesProvider) {  
    return new VoucherActivity_MembersInjector(navigatorProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(VoucherActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectBusRegistry(instance, navigatorProvider);
    // The base step runs first; resources is fetched with get() on each injection, and a null
    // instance is rejected before either step.
    instance.resources = resourcesProvider.get();
  }
}
