/*
 * Dagger members injector for AlternativeSizeActivity. create and the constructor keep one
 * Navigator provider. injectMembers throws NullPointerException for a null activity; otherwise it
 * passes the activity and that provider to BaseActivityMembersInjector.injectBusRegistry, the only
 * member this class fills.
 */
package com.lorvidex.confirmed.ui.event_details.size;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AlternativeSizeActivityMembersInjector
  implements MembersInjector<AlternativeSizeActivity> {
  private final Provider<Navigator> navigatorProvider;

  public AlternativeSizeActivityMembersInjector(
    Provider<Navigator> navigatorProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<AlternativeSizeActivity> create(
    Provider<Navigator> navigatorProvider) {
    return new AlternativeSizeActivityMembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(AlternativeSizeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectBusRegistry(instance, navigatorProvider);
  }

}
