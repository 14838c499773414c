package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.EventModel;

import io.reactivex.functions.Function;

final class GeofenceFunction implements Function
{
    private final EventMapper repository;
    private final AccountModel releaseFilter;


    /**
     * The parameter is called platform but is stored as releaseFilter. It is passed to
     * EventMapper.processEvent as the account.
     */
    private GeofenceFunction(EventMapper repository, AccountModel platform)
    {
        this.repository = repository;
        this.releaseFilter = platform;
    }


    public static Function create(EventMapper repository, AccountModel platform)
    {
        return new GeofenceFunction(repository, platform);
    }


    @Override
    public Object apply(Object o) throws Exception
    {
        return repository.processEvent((EventModel) o, releaseFilter);
    }
}
