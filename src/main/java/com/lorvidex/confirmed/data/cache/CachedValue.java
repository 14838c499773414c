package com.lorvidex.confirmed.data.cache;

/**
 * A value read from a cache (a CacheEntry is one).
 */
public interface CachedValue<T> {

    T getValue();
}
