package com.lorvidex.confirmed.data.api;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Consumer;

/**
 * Same shape as KeyedConsumer but routes to CachedApi.putInMemoryCache; the item must be a CacheEntry or
 * the cast throws.
 */
final class KeyedErrorConsumer implements Consumer {
  private final CachedApi api;
  private final String key;

  private KeyedErrorConsumer(CachedApi api, String key) {
    this.api = api;
    this.key = key;
  }

  public static Consumer create(CachedApi api, String key) {
    return new KeyedErrorConsumer(api, key);
  }

  @Override public void accept(Object o) throws Exception {
    CachedApi.putInMemoryCache(api, key, (CacheEntry) o);
  }
}
