/*
 * Wraps EventMapper.selectLocation as an RxJava Function that maps each EventModel in a stream.
 */
package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.data.models.EventModel;

import io.reactivex.functions.Function;

final class LocationModelFunction implements Function
{
    private final EventMapper mapper;


    private LocationModelFunction(EventMapper mapper)
    {
        this.mapper = mapper;
    }


    public static Function create(EventMapper mapper)
    {
        return new LocationModelFunction(mapper);
    }


    @Override
    public Object apply(Object o)
    {
        // Any element that is not an EventModel fails this cast with ClassCastException.
        return mapper.selectLocation((EventModel) o);
    }
}
