/*
 * Dagger members injector for the country-selection activity. It holds a Navigator provider and,
 * on each injection, passes the activity and that provider to the base activity injector's
 * injectBusRegistry; it adds no injection of its own.
 */
package com.lorvidex.confirmed.ui.onboarding;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountrySelectionActivityMembersInjector implements MembersInjector<CountrySelectionActivity> {
  private final Provider<Navigator> navigatorProvider;

  public CountrySelectionActivityMembersInjector(Provider<Navigator> navigatorProvider) {  
    // This is only checked when JVM assertions are enabled; otherwise a null provider is stored
    // as-is.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<CountrySelectionActivity> create(Provider<Navigator> navigatorProvider) {  
      return new CountrySelectionActivityMembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(CountrySelectionActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectBusRegistry(instance, navigatorProvider);
  }

}
