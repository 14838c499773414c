/*
 * Adapts EventMapper.processEvent into an RxJava Function, so a stream of EventModel items can be
 * mapped against one fixed account. create builds the instance, and apply casts each element and
 * delegates to the mapper.
 */
package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.EventModel;

import io.reactivex.functions.Function;

final class GeofenceFunction implements Function
{
    private final EventMapper mapper;
    private final AccountModel preferences;


    /**
     * The account is passed to EventMapper.processEvent.
     */
    private GeofenceFunction(EventMapper mapper, AccountModel preferences)
    {
        this.mapper = mapper;
        this.preferences = preferences;
    }


    public static Function create(EventMapper mapper, AccountModel preferences)
    {
        return new GeofenceFunction(mapper, preferences);
    }


    @Override
    public Object apply(Object o) throws Exception
    {
        // An element that is not an EventModel fails the cast with ClassCastException. Any
        // exception from processEvent propagates into the stream.
        return mapper.processEvent((EventModel) o, preferences);
    }
}
