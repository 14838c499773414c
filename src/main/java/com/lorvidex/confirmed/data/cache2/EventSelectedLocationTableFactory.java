package com.lorvidex.confirmed.data.cache2;

import com.lorvidex.confirmed.data.database.SecureDatabase;

/**
 * Creates a new EventSelectedLocationTable on each c() call and passes it with membersInjector to
 * dagger.a.g.a.
 */
public final class EventSelectedLocationTableFactory implements dagger.a.d<EventSelectedLocationTable> {
  private final dagger.b<EventSelectedLocationTable> membersInjector;

  private final javax.a.a_2<SecureDatabase> secureDatabaseProvider;

  public EventSelectedLocationTableFactory(
      dagger.b<EventSelectedLocationTable> membersInjector,
      javax.a.a_2<SecureDatabase> secureDatabaseProvider) {
    // These asserts run only with assertions enabled; otherwise null arguments are stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert secureDatabaseProvider != null;
    this.secureDatabaseProvider = secureDatabaseProvider;
  }

  @Override
  public EventSelectedLocationTable c() {
    return dagger.a.g.a(
        membersInjector, new EventSelectedLocationTable(secureDatabaseProvider.c()));
  }

  public static dagger.a.d<EventSelectedLocationTable> create(
      dagger.b<EventSelectedLocationTable> membersInjector,
      javax.a.a_2<SecureDatabase> secureDatabaseProvider) {
    return new EventSelectedLocationTableFactory(membersInjector, secureDatabaseProvider);
  }
}
