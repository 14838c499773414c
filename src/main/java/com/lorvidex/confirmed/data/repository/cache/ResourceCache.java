package com.lorvidex.confirmed.data.repository.cache;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import java.lang.reflect.Type;

/**
 * Key-value store of CacheEntries. get() returns null for a missing key; a null type reads only
 * what is still held in memory.
 */
public interface ResourceCache {

    <T> CacheEntry<T> get(String key, Type type);

    void put(String key, CacheEntry<?> entry);

    void remove(String key);

    void clear();
}
