/*
 * Pipeline step that passes each event to EventMapper.applyClaimWindow, which sets the open date.
 * It follows the joined-event and location steps, whose results that method reads.
 */
package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.data.models.EventModel;

import io.reactivex.functions.Function;

final class SignupTimesApplier implements Function {

    private final EventMapper mapper;

    private SignupTimesApplier(EventMapper mapper) {
        this.mapper = mapper;
    }

    public static Function create(EventMapper mapper) {
        return new SignupTimesApplier(mapper);
    }

    @Override
    public Object apply(Object o) {
        return mapper.applyClaimWindow((EventModel) o);
    }

}
