/*
 * Dagger factory that creates a new UserStore from the current SecureDatabase on each get(), with
 * no caching and no member injection. It can call the package-private constructor because it sits
 * in the same package.
 */
package com.lorvidex.confirmed.data.cache2;

import com.lorvidex.confirmed.data.database.SecureDatabase;

public final class UserStoreFactory implements dagger.internal.Factory<UserStore> {
  private final javax.inject.Provider<SecureDatabase> secureDatabaseProvider;

  public UserStoreFactory(
      javax.inject.Provider<SecureDatabase> secureDatabaseProvider) {
    assert secureDatabaseProvider != null;
    this.secureDatabaseProvider = secureDatabaseProvider;
  }

  @Override
  public UserStore get() {
    return new UserStore(secureDatabaseProvider.get());
  }

  public static dagger.internal.Factory<UserStore> create(
      javax.inject.Provider<SecureDatabase> secureDatabaseProvider) {
    return new UserStoreFactory(secureDatabaseProvider);
  }
}
