package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.EventModel;

import io.reactivex.functions.Function;

/**
 * Binds the mapper and account so EventMapper.resolveStatus runs on each EventModel in an RxJava
 * chain. Non-EventModel elements throw ClassCastException.
 */
final class OrderFunction implements Function
{
    private final EventMapper repository;
    private final AccountModel preferences;


    private OrderFunction(EventMapper repository, AccountModel preferences)
    {
        this.repository = repository;
        this.preferences = preferences;
    }


    public static Function create(EventMapper repository, AccountModel preferences)
    {
        return new OrderFunction(repository, preferences);
    }


    @Override
    public Object apply(Object o) throws Exception
    {
        return repository.processEvent((EventModel) o, preferences);
    }
}
