package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.models.EventCollection;

import io.reactivex.functions.Function;

/**
 * RxJava Function that wraps each EventCollection in a CacheEntry with the fixed cache entry's timing. Input
 * that is not an EventCollection fails the cast.
 */
final class ReservationFunction implements Function
{
    private final CacheEntry source;


    private ReservationFunction(CacheEntry  source)
    {
        this.source = source;
    }


    public static Function create(CacheEntry  source)
    {
        return new ReservationFunction(source);
    }


    @Override
    public Object apply(Object o) throws Exception
    {
        return new CacheEntry<>((EventCollection) o, source);
    }
}
