package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.EventModel;

import io.reactivex.functions.Function;

final class GeofenceFunction implements Function
{
    private final EventMapper repository;
    private final AccountModel preferences;


    /**
     * The account is passed to EventMapper.processEvent.
     */
    private GeofenceFunction(EventMapper repository, AccountModel preferences)
    {
        this.repository = repository;
        this.preferences = preferences;
    }


    public static Function create(EventMapper repository, AccountModel preferences)
    {
        return new GeofenceFunction(repository, preferences);
    }


    @Override
    public Object apply(Object o) throws Exception
    {
        return repository.processEvent((EventModel) o, preferences);
    }
}
