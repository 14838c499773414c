/*
 * Handles each cache entry emitted for one event. An invalidated entry first posts an EventSlot,
 * every entry posts a GeofenceEvent with its EventModel, and an invalidated entry whose event is
 * CONFIRMED and has a claim starts a claim request for that claim code. The event id and account
 * used for that request are the ones fixed at creation, not values read from the entry.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Consumer;

/**
 * Captures the event id and account model at creation, so each emitted CacheEntry reaches
 * the notifications of AccountRepository.observeEventDetails with those same values.
 */
final class IndexedConsumer implements Consumer {
    private final DataManager repository;
    private final int eventId;
    private final AccountModel model;

    private IndexedConsumer(DataManager repository, int eventId, AccountModel model) {
        this.repository = repository;
        this.eventId = eventId;
        this.model = model;
    }

    public static Consumer of(DataManager repository, int eventId, AccountModel model) {
        return new IndexedConsumer(repository, eventId, model);
    }

    @Override
    public void accept(Object o) throws Exception {
        final CacheEntry entry = (CacheEntry) o;
        if (entry.isInvalidated()) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new com.lorvidex.confirmed.data.events2.EventSlot());
        }
        final com.lorvidex.confirmed.data.models.EventModel event = (com.lorvidex.confirmed.data.models.EventModel) entry.getValue();
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.lorvidex.confirmed.data.events2.GeofenceEvent(event));
        // A freshly confirmed event also refreshes the stored claim.
        if (entry.isInvalidated() && event.getStatus() == com.lorvidex.confirmed.data.models.EventStatus.CONFIRMED) {
            final com.lorvidex.confirmed.data.models.ClaimModel claim = event.getJoinedEvent().getClaim();
            if (claim != null) {
                // subscribe only starts the request; its result is not used here.
                repository.requestClaim(eventId, AccountTagCallable.create(repository, model, claim.getCode())).subscribe();
            }
        }
    }
}
