package com.lorvidex.confirmed.data.cache2;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.domain.ReleaseEvent;
import com.lorvidex.confirmed.data.domain.Response;

import io.reactivex.b_2;
import io.reactivex.d_2;

/**
 * Saves the event through insertOrUpdateEvent, keyed by the event's own id.
 */
final class SaveReleaseEventAction implements d_2 {

    private final ReleaseEventStore store;
    private final CacheEntry entry;

    private SaveReleaseEventAction(ReleaseEventStore store, CacheEntry entry) {
        this.store = store;
        this.entry = entry;
    }

    public static d_2 create(ReleaseEventStore store, CacheEntry entry) {
        return new SaveReleaseEventAction(store, entry);
    }

    @Override
    public void a(b_2 emitter) throws Exception {
        // A null data object throws NullPointerException at getId().
        final ReleaseEvent event = ((Response<ReleaseEvent>) entry.getValue()).getData();
        store.insertOrUpdateEvent(event.getId(), EventValuesProvider.create(store, event, entry));
        emitter.g_();
    }
}
