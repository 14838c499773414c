package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

/**
 * Fixes the event id and location id at creation and passes them, in that order, with each emitted AccountModel to
 * observeEventDetails (AccountRepository.observeEventsWithPickup).
 */
final class ForwardIntIntFunction implements Function {

    private final DataManager repository;
    private final int eventId;
    private final int locationId;

    private ForwardIntIntFunction(DataManager repository, int eventId, int locationId) {
        this.repository = repository;
        this.eventId = eventId;
        this.locationId = locationId;
    }

    public static Function of(DataManager repository, int eventId, int locationId) {
        return new ForwardIntIntFunction(repository, eventId, locationId);
    }

    @Override
    public Object apply(Object o) throws Exception {
        final AccountModel user = (AccountModel) o;
        return repository.observeEventDetails(eventId, locationId, true)
                .map(entry -> new com.lorvidex.confirmed.data.cache.CacheEntry<>(android.support.v4.util.Pair.create(user, entry.getValue()), entry));
    }
}
