/*
 * Dagger members injector that writes a LocalStrings instance from its provider into
 * NotificationRecyclerItem's strings field on each injectMembers call.
 */
package com.lorvidex.confirmed.ui.notifications;

import com.lorvidex.confirmed.LocalStrings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationRecyclerItemMembersInjector implements MembersInjector<NotificationRecyclerItem> {
  private final Provider<LocalStrings> resourcesProvider;

  public NotificationRecyclerItemMembersInjector(Provider<LocalStrings> resourcesProvider) {  
    // The assert runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored.
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<NotificationRecyclerItem> create(Provider<LocalStrings> resourcesProvider) {  
      return new NotificationRecyclerItemMembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(NotificationRecyclerItem instance) {  
    // Null instances fail early with a descriptive NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.strings = resourcesProvider.get();
  }
}
