/*
 * Dagger factory that builds an EventSelectedLocationTable from the SecureDatabase provider and
 * then runs member injection on it. No instance is cached, so each get() yields a separate table
 * object. That object is bound to whatever SecureDatabase the provider returns at that moment.
 */
package com.lorvidex.confirmed.data.cache2;

import com.lorvidex.confirmed.data.database.SecureDatabase;

/**
 * Creates a new EventSelectedLocationTable on each get() call and passes it with membersInjector to
 * MembersInjectors.injectMembers.
 */
public final class EventSelectedLocationTableFactory implements dagger.internal.Factory<EventSelectedLocationTable> {
  private final dagger.MembersInjector<EventSelectedLocationTable> membersInjector;

  private final javax.inject.Provider<SecureDatabase> secureDatabaseProvider;

  public EventSelectedLocationTableFactory(
      dagger.MembersInjector<EventSelectedLocationTable> membersInjector,
      javax.inject.Provider<SecureDatabase> secureDatabaseProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null argument is stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert secureDatabaseProvider != null;
    this.secureDatabaseProvider = secureDatabaseProvider;
  }

  @Override
  public EventSelectedLocationTable get() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new EventSelectedLocationTable(secureDatabaseProvider.get()));
  }

  public static dagger.internal.Factory<EventSelectedLocationTable> create(
      dagger.MembersInjector<EventSelectedLocationTable> membersInjector,
      javax.inject.Provider<SecureDatabase> secureDatabaseProvider) {
    return new EventSelectedLocationTableFactory(membersInjector, secureDatabaseProvider);
  }
}
