package com.lorvidex.confirmed.data.repository;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * A local store of one resource: load() is empty when nothing is stored.
 */
public interface ResourceRepository<T> {

    Maybe<CacheEntry<T>> load();

    Completable save(CacheEntry<T> entry);
}
