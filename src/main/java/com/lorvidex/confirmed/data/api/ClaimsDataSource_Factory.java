/*
 * Dagger factory that builds a new CachedApi on every get() call, passing it a Context, an
 * InvalidatedCache and a ResourceCache in that order. The three providers are stored once at
 * construction and asked again on each get(), so each CachedApi receives whatever those providers
 * hand out at that moment.
 */
package com.lorvidex.confirmed.data.api;

import android.content.Context;

import com.lorvidex.confirmed.data.cache.InvalidatedCache;
import com.lorvidex.confirmed.data.repository.cache.ResourceCache;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClaimsDataSource_Factory implements Factory<CachedApi> {
  private final Provider<Context> contextProvider;
  private final Provider<InvalidatedCache> clientProvider;
  private final Provider<ResourceCache> cacheProvider;

  public ClaimsDataSource_Factory(Provider<Context> contextProvider,
      Provider<InvalidatedCache> clientProvider,
      Provider<ResourceCache> cacheProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // throws a NullPointerException the first time get() uses it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CachedApi get() {
    return new CachedApi(contextProvider.get(), clientProvider.get(), cacheProvider.get());
  }

  public static Factory<CachedApi> create(Provider<Context> contextProvider,
      Provider<InvalidatedCache> clientProvider,
      Provider<ResourceCache> cacheProvider) {
    return new ClaimsDataSource_Factory(contextProvider, clientProvider, cacheProvider);
  }
}
