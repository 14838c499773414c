/*
 * Runs in processEvent right after the location step, so the upcoming list is rebuilt on every
 * pass. The mapper changes and returns the same event object.
 */
package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.data.models.EventModel;

import io.reactivex.functions.Function;

/**
 * Pipeline step delegating to EventMapper.filterUpcomingLocations, which keeps locations reserved
 * after server time.
 */
final class UpcomingSizesFilter implements Function {

    private final EventMapper mapper;

    private UpcomingSizesFilter(EventMapper mapper) {
        this.mapper = mapper;
    }

    public static Function create(EventMapper mapper) {
        return new UpcomingSizesFilter(mapper);
    }

    @Override
    public Object apply(Object o) {
        return mapper.filterUpcomingLocations((EventModel) o);
    }

}
