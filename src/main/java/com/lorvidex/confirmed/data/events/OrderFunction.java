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
    private final AccountModel releaseFilter;


    private OrderFunction(EventMapper repository, AccountModel releaseFilter)
    {
        this.repository = repository;
        this.releaseFilter = releaseFilter;
    }


    public static Function create(EventMapper repository, AccountModel releaseFilter)
    {
        return new OrderFunction(repository, releaseFilter);
    }


    @Override
    public Object apply(Object o) throws Exception
    {
        return repository.processEvent((EventModel) o, releaseFilter);
    }
}
