/*
 * Supplies the disk-backed ResourceCache by passing the provider's Context to
 * DataProviders.provideLruCache on each get().
 */
package com.lorvidex.confirmed.modules;

import android.content.Context;

import com.lorvidex.confirmed.data.repository.cache.ResourceCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LruCacheFactory implements Factory<ResourceCache> {
  private final Provider<Context> contextProvider;

  public LruCacheFactory(Provider<Context> contextProvider) {
    // The assert checks the provider only when assertions are enabled. Otherwise a null provider
    // surfaces on the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceCache get() {
    // A failure to open the cache reaches here as an IllegalStateException from provideLruCache
    // and is not caught.
    return Preconditions.checkNotNull(DataProviders.provideLruCache(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResourceCache> create(Provider<Context> contextProvider) {
    return new LruCacheFactory(contextProvider);
  }
}
