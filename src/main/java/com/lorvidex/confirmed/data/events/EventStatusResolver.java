/*
 * Pipeline step that hands each event to EventMapper.resolveStatus. It runs last in processEvent,
 * so the status is decided after the other steps have filled in the event.
 */
package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.data.models.EventModel;

import io.reactivex.functions.Function;

final class EventStatusResolver implements Function {

    private final EventMapper mapper;

    private EventStatusResolver(EventMapper mapper) {
        this.mapper = mapper;
    }

    public static Function create(EventMapper mapper) {
        return new EventStatusResolver(mapper);
    }

    @Override
    public Object apply(Object o) {
        return mapper.resolveStatus((EventModel) o);
    }

}
