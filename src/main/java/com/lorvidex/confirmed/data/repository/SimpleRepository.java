/*
 * Adapts a ResourceCache to the reactive ResourceRepository: load and save each wrap one
 * synchronous cache call, run it on the I/O scheduler when subscribed, and use a fixed key plus
 * the Type needed to read a value back from disk.
 */
package com.lorvidex.confirmed.data.repository;

import com.lorvidex.confirmed.data.api.ExecutorSchedulers;
import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.repository.cache.ResourceCache;

import java.lang.reflect.Type;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * Keeps one value in a ResourceCache under the name of its class.
 */
public class SimpleRepository<T> implements ResourceRepository<T> {

    private final Type type;
    private final String key;
    private final ResourceCache cache;

    /**
     * Keys by class name, so repositories built for the same class share one cache entry.
     */
    public SimpleRepository(Class<T> typeClass, ResourceCache cache) {
        this(typeClass, typeClass.getName(), cache);
    }

    protected SimpleRepository(Type type, String key, ResourceCache cache) {
        this.type = type;
        this.key = key;
        this.cache = cache;
    }

    @Override
    public Maybe<CacheEntry<T>> load() {
        // Maybe.fromCallable completes empty when get returns null, which is how a missing key
        // becomes an empty load.
        return Maybe.fromCallable(() -> cache.<T>get(key, type)).subscribeOn(ExecutorSchedulers.getIoScheduler());
    }

    @Override
    public Completable save(CacheEntry<T> entry) {
        return Completable.fromAction(() -> cache.put(key, entry)).subscribeOn(ExecutorSchedulers.getIoScheduler());
    }
}
