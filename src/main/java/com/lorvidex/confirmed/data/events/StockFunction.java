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
    private final AccountModel releaseFilter;


    private StockFunction(EventMapper repository, AccountModel releaseFilter)
    {
        this.repository = repository;
        this.releaseFilter = releaseFilter;
    }


    public static Function create(EventMapper repository, AccountModel releaseFilter)
    {
        return new StockFunction(repository, releaseFilter);
    }


    @Override
    public Object apply(Object o) throws Exception
    {
        return repository.processEvent((EventModel) o, releaseFilter);
    }
}
