package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.data.models.EventModel;

import io.reactivex.c.f;

/**
 * Pipeline step delegating to EventMapper.applyClaimWindow, which sets the open date of joined
 * events.
 */
final class SignupTimesApplier implements f {

    private final EventMapper mapper;

    private SignupTimesApplier(EventMapper mapper) {
        this.mapper = mapper;
    }

    public static f create(EventMapper mapper) {
        return new SignupTimesApplier(mapper);
    }

    @Override
    public Object a(Object o) {
        return mapper.applyClaimWindow((EventModel) o);
    }

}
