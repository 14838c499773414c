/*
 * Completable source for ReleaseEventStore.save. It takes the event out of the entry's Response
 * and writes it with the store's update-then-insert helper, keyed by the event's own id, then
 * completes.
 */
package com.lorvidex.confirmed.data.cache2;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.domain.ReleaseEvent;
import com.lorvidex.confirmed.data.domain.Response;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

final class SaveReleaseEventAction implements CompletableOnSubscribe {

    private final ReleaseEventStore store;
    private final CacheEntry entry;

    private SaveReleaseEventAction(ReleaseEventStore store, CacheEntry entry) {
        this.store = store;
        this.entry = entry;
    }

    public static CompletableOnSubscribe create(ReleaseEventStore store, CacheEntry entry) {
        return new SaveReleaseEventAction(store, entry);
    }

    @Override
    public void subscribe(CompletableEmitter emitter) throws Exception {
        // The value must be a Response with non-null data. Otherwise the cast or getId throws, and
        // the Completable ends with that error instead of completing.
        final ReleaseEvent event = ((Response<ReleaseEvent>) entry.getValue()).getData();
        store.insertOrUpdateEvent(event.getId(), EventValuesProvider.create(store, event, entry));
        emitter.onComplete();
    }
}
