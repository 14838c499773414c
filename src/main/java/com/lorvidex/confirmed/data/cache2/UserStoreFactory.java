package com.lorvidex.confirmed.data.cache2;

import com.lorvidex.confirmed.data.database.SecureDatabase;

/**
 * Builds a new UserStore on each c() call; no instance is kept here.
 */
public final class UserStoreFactory implements dagger.a.d<UserStore> {
  private final javax.a.a_2<SecureDatabase> secureDatabaseProvider;

  public UserStoreFactory(
      javax.a.a_2<SecureDatabase> secureDatabaseProvider) {
    // A Java assert runs only with assertions enabled, so otherwise a null provider passes.
    assert secureDatabaseProvider != null;
    this.secureDatabaseProvider = secureDatabaseProvider;
  }

  @Override
  public UserStore c() {
    return new UserStore(secureDatabaseProvider.c());
  }

  public static dagger.a.d<UserStore> create(
      javax.a.a_2<SecureDatabase> secureDatabaseProvider) {
    return new UserStoreFactory(secureDatabaseProvider);
  }
}
