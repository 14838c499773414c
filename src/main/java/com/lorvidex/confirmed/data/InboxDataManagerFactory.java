/*
 * Dagger factory for InboxRepository. Each get() or newInstance() call builds a new repository and
 * asks each of the three providers for one value.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.api.CachedApi;
import com.lorvidex.confirmed.data.retrofit.RestApi;
import com.lorvidex.confirmed.data.database.SecureDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxDataManagerFactory implements Factory<InboxRepository> {
  private final Provider<CachedApi> cachedApiProvider;
  private final Provider<RestApi> restApiProvider;
  private final Provider<SecureDatabase> databaseProvider;

  public InboxDataManagerFactory(Provider<CachedApi> cachedApiProvider,
      Provider<RestApi> restApiProvider,
      Provider<SecureDatabase> databaseProvider) {
    // Assertions run only when the JVM enables them, so a null provider otherwise shows up later
    // as a NullPointerException in newInstance.
    assert cachedApiProvider != null;
    this.cachedApiProvider = cachedApiProvider;
    assert restApiProvider != null;
    this.restApiProvider = restApiProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public InboxRepository get() {
    return newInstance();
  }

  public InboxRepository newInstance() {
    // The providers are read in this order: cached API, REST API, then database. Their values are
    // passed in that order to the repository constructor.
    return new InboxRepository(cachedApiProvider.get(), restApiProvider.get(), databaseProvider.get());
  }

  public static Factory<InboxRepository> create(Provider<CachedApi> cachedApiProvider,
      Provider<RestApi> restApiProvider,
      Provider<SecureDatabase> databaseProvider) {
    return new InboxDataManagerFactory(cachedApiProvider, restApiProvider, databaseProvider);
  }
}
