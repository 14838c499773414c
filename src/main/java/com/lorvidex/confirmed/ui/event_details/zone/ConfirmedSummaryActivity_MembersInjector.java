/*
 * Injects a ConfirmedSummaryActivity by passing the Navigator provider to
 * BaseActivityMembersInjector.injectBusRegistry. create is a static shortcut for the constructor.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConfirmedSummaryActivity_MembersInjector
    implements MembersInjector<ConfirmedSummaryActivity> {
  private final Provider<Navigator> navigatorProvider;

  public ConfirmedSummaryActivity_MembersInjector(Provider<Navigator> navigatorProvider) {
    // The JVM checks this assert only when assertions are enabled, so without them a null provider
    // is stored as given.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ConfirmedSummaryActivity> create(
      Provider<Navigator> navigatorProvider) {
    return new ConfirmedSummaryActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(ConfirmedSummaryActivity instance) {
    // A null target throws NullPointerException before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectBusRegistry(instance, navigatorProvider);
  }
}
