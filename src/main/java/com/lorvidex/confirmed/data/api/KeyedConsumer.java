package com.lorvidex.confirmed.data.api;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Consumer;

/**
 * Rx Consumer that hands each emitted CacheEntry, with the bound key, to CachedApi.refreshMemoryCache; any
 * other item fails the cast.
 */
final class KeyedConsumer implements Consumer {
  private final CachedApi repository;
  private final String key;

  private KeyedConsumer(CachedApi repository, String key) {
    this.repository = repository;
    this.key = key;
  }

  public static Consumer create(CachedApi repository, String key) {
    return new KeyedConsumer(repository, key);
  }

  @Override public void accept(Object o) throws Exception {
    CachedApi.refreshMemoryCache(repository, key, (CacheEntry) o);
  }
}
