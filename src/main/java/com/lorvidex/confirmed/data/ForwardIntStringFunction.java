package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

/**
 * Fixes the event id and pickup id at creation and passes them with each emitted AccountModel to requestClaim (AccountRepository.startPickupAsync).
 */
final class ForwardIntStringFunction implements Function {

    private final DataManager repository;
    private final int eventId;
    private final String pickupId;

    private ForwardIntStringFunction(DataManager repository, int eventId, String pickupId) {
        this.repository = repository;
        this.eventId = eventId;
        this.pickupId = pickupId;
    }

    public static Function of(DataManager repository, int eventId, String pickupId) {
        return new ForwardIntStringFunction(repository, eventId, pickupId);
    }

    @Override
    public Object apply(Object o) throws Exception {
        return repository.requestClaim(eventId, AccountNameCallable.create(repository, (AccountModel) o, pickupId));
    }
}
