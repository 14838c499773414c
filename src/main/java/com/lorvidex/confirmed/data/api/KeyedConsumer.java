package com.lorvidex.confirmed.data.api;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Consumer;

/**
 * Rx Consumer that hands each emitted CacheEntry, with the bound key, to CachedApi.refreshMemoryCache; any
 * other item fails the cast.
 */
final class KeyedConsumer implements Consumer {
  private final CachedApi api;
  private final String key;

  private KeyedConsumer(CachedApi api, String key) {
    this.api = api;
    this.key = key;
  }

  public static Consumer create(CachedApi api, String key) {
    return new KeyedConsumer(api, key);
  }

  @Override public void accept(Object o) throws Exception {
    CachedApi.refreshMemoryCache(api, key, (CacheEntry) o);
  }
}
