/*
 * For each emitted account, sends a leave-event request built from the account's user token, the
 * repository's SCV token and the fixed event id. It then passes the response through
 * PositionMapper for that event, moves to the main scheduler, and runs PositionRangeAction for the
 * event and location on completion.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

/**
 * Fixes the event id and location id at creation and passes them, in that order, with each emitted AccountModel to
 * the leaveEvent request (AccountRepository.leaveEvent).
 */
final class ForwardIntIntModelFunction implements Function {

    private final DataManager repository;
    private final int eventId;
    private final int locationId;

    private ForwardIntIntModelFunction(DataManager repository, int eventId, int locationId) {
        this.repository = repository;
        this.eventId = eventId;
        this.locationId = locationId;
    }

    public static Function of(DataManager repository, int eventId, int locationId) {
        return new ForwardIntIntModelFunction(repository, eventId, locationId);
    }

    @Override
    public Object apply(Object o) throws Exception {
        final AccountModel user = (AccountModel) o;
        // observeOn comes before doOnComplete, so the completion action runs on the main
        // scheduler.
        return repository.requestExecutor.load(repository.restApi.leaveEvent(user.getUserToken(), repository.getScvToken(), eventId),
                null, true, false)
                .flatMap(PositionMapper.create(repository, eventId))
                .observeOn(com.lorvidex.confirmed.data.api.ExecutorSchedulers.getMainScheduler())
                .doOnComplete(PositionRangeAction.create(eventId, locationId));
    }
}
