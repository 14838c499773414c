package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.data.domain.ReleaseEvent;
import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

/**
 * RxJava Function that passes each ReleaseEvent, with the captured mapper and account, to the
 * EventMapper.convertEvent. Any other input type fails the cast.
 */
final class ReleaseEventFunction implements Function
{
    private final EventMapper mapper;
    private final AccountModel preferences;


    private ReleaseEventFunction(EventMapper mapper, AccountModel preferences)
    {
        this.mapper = mapper;
        this.preferences = preferences;
    }


    public static Function create(EventMapper mapper, AccountModel preferences)
    {
        return new ReleaseEventFunction(mapper, preferences);
    }


    @Override
    public Object apply(Object o) throws Exception
    {
        return mapper.convertEvent((ReleaseEvent) o, preferences);
    }
}
