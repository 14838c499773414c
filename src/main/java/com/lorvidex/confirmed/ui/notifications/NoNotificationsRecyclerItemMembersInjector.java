/*
 * Dagger members injector that writes a LocalStrings instance from its provider into
 * NoNotificationsRecyclerItem's strings field on each injectMembers call.
 */
package com.lorvidex.confirmed.ui.notifications;

import com.lorvidex.confirmed.LocalStrings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoNotificationsRecyclerItemMembersInjector implements MembersInjector<NoNotificationsRecyclerItem> {
  private final Provider<LocalStrings> resourcesProvider;

  public NoNotificationsRecyclerItemMembersInjector(Provider<LocalStrings> resourcesProvider) {  
    // The assert runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored.
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<NoNotificationsRecyclerItem> create(Provider<LocalStrings> resourcesProvider) {  
      return new NoNotificationsRecyclerItemMembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(NoNotificationsRecyclerItem instance) {  
    // A null instance fails early with a descriptive NullPointerException rather than at the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.strings = resourcesProvider.get();
  }
}
