/*
 * Injects a DateDialogActivity by handing its Navigator provider to the shared static helper
 * BaseActivityMembersInjector.injectBusRegistry; create is the factory that builds this injector.
 */
package com.lorvidex.confirmed.ui.dialog;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DateDialogActivity_MembersInjector implements MembersInjector<DateDialogActivity> {
  private final Provider<Navigator> navigatorProvider;

  public DateDialogActivity_MembersInjector(Provider<Navigator> navigatorProvider) {  
    // The assert rejects a null provider only when Java assertions are enabled; otherwise the null
    // is stored as is.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<DateDialogActivity> create(Provider<Navigator> navigatorProvider) {  
    return new DateDialogActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(DateDialogActivity instance) {
    // A null instance fails at once with NullPointerException instead of reaching the helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectBusRegistry(instance, navigatorProvider);
  }
}
