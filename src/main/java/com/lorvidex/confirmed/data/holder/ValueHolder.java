package com.lorvidex.confirmed.data.holder;

/**
 * Something that holds one value (a CacheEntry is one).
 */
public interface ValueHolder<T> {

    T getValue();
}
