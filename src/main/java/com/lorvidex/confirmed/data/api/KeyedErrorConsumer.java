package com.lorvidex.confirmed.data.api;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Consumer;

/**
 * Same shape as KeyedConsumer but routes to CachedApi.putInMemoryCache; the item must be a CacheEntry or
 * the cast throws.
 */
final class KeyedErrorConsumer implements Consumer {
  private final CachedApi repository;
  private final String key;

  private KeyedErrorConsumer(CachedApi repository, String key) {
    this.repository = repository;
    this.key = key;
  }

  public static Consumer create(CachedApi repository, String key) {
    return new KeyedErrorConsumer(repository, key);
  }

  @Override public void accept(Object o) throws Exception {
    CachedApi.putInMemoryCache(repository, key, (CacheEntry) o);
  }
}
