package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.EventModel;

import io.reactivex.functions.Function;

/**
 * Binds the mapper and account so EventMapper.processEvent runs on each EventModel in an RxJava
 * chain. Non-EventModel elements throw ClassCastException.
 */
final class OrderFunction implements Function
{
    private final EventMapper mapper;
    private final AccountModel preferences;


    private OrderFunction(EventMapper mapper, AccountModel preferences)
    {
        this.mapper = mapper;
        this.preferences = preferences;
    }


    public static Function create(EventMapper mapper, AccountModel preferences)
    {
        return new OrderFunction(mapper, preferences);
    }


    @Override
    public Object apply(Object o) throws Exception
    {
        return mapper.processEvent((EventModel) o, preferences);
    }
}
