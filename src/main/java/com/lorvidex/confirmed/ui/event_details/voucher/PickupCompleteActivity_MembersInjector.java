/*
 * Dagger members injector for the pickup-complete activity: it keeps one Navigator provider and,
 * on each injection, passes that provider to the shared base-activity step that fills the bus
 * registry.
 */
package com.lorvidex.confirmed.ui.event_details.voucher;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PickupCompleteActivity_MembersInjector
    implements MembersInjector<PickupCompleteActivity> {
  private final Provider<Navigator> navigatorProvider;

  public PickupCompleteActivity_MembersInjector(Provider<Navigator> navigatorProvider) {  
    // Java asserts run only with assertions enabled, so a null provider may get past here and fail
    // later at injection.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PickupCompleteActivity> create(
      Provider<Navigator> navigatorProvider) {  
    return new PickupCompleteActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(PickupCompleteActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectBusRegistry(instance, navigatorProvider);
  }
}
