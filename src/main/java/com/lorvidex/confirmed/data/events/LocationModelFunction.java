package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.data.models.EventModel;

import io.reactivex.functions.Function;

final class LocationModelFunction implements Function
{
    private final EventMapper repository;


    private LocationModelFunction(EventMapper repository)
    {
        this.repository = repository;
    }


    public static Function create(EventMapper repository)
    {
        return new LocationModelFunction(repository);
    }


    /**
     * Unlike the sibling functions, this calls an instance method on the mapper and declares no
     * checked exception.
     */
    @Override
    public Object apply(Object o)
    {
        return repository.selectLocation((EventModel) o);
    }
}
