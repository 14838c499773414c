package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.EventModel;

import io.reactivex.functions.Function;

/**
 * Binds the mapper and account so EventMapper.applyClaimWindow runs on each EventModel in an
 * RxJava chain. Any other element type fails the cast.
 */
final class StockFunction implements Function
{
    private final EventMapper repository;
    private final AccountModel preferences;


    private StockFunction(EventMapper repository, AccountModel preferences)
    {
        this.repository = repository;
        this.preferences = preferences;
    }


    public static Function create(EventMapper repository, AccountModel preferences)
    {
        return new StockFunction(repository, preferences);
    }


    @Override
    public Object apply(Object o) throws Exception
    {
        return repository.processEvent((EventModel) o, preferences);
    }
}
