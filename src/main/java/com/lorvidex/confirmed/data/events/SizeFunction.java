package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.models.EventModel;

import io.reactivex.functions.Function;

/**
 * Wraps each EventModel in a CacheEntry with the fixed cache entry's timing. Any other
 * element type fails the cast.
 */
final class SizeFunction implements Function
{
    private final CacheEntry source;


    private SizeFunction(CacheEntry source)
    {
        this.source = source;
    }


    public static Function create(CacheEntry source)
    {
        return new SizeFunction(source);
    }


    @Override
    public Object apply(Object o) throws Exception
    {
        return new CacheEntry<>((EventModel) o, source);
    }
}
