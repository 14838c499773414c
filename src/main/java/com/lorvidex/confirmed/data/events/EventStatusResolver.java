package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.data.models.EventModel;

import io.reactivex.c.f;

/**
 * Final pipeline step delegating to resolveStatus, which throws when the signup date is missing.
 */
final class EventStatusResolver implements f {

    private final EventMapper mapper;

    private EventStatusResolver(EventMapper mapper) {
        this.mapper = mapper;
    }

    public static f create(EventMapper mapper) {
        return new EventStatusResolver(mapper);
    }

    @Override
    public Object a(Object o) {
        return mapper.resolveStatus((EventModel) o);
    }

}
