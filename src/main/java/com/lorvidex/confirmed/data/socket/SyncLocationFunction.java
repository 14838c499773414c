/*
 * Init-message step that gives a cached joined event the socket location from the init payload and
 * saves it through the sync handler's event store.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.data.domain.JoinedEvent;
import com.lorvidex.confirmed.data.domain.socket.SocketLocation;

final class SyncLocationFunction implements io.reactivex.functions.Function<JoinedEvent, io.reactivex.ObservableSource<JoinedEvent>> {
    private final SyncMessageHandler handler;
    private final SocketLocation location;

    private SyncLocationFunction(
            final SyncMessageHandler handler,
            final SocketLocation location) {
        this.handler = handler;
        this.location = location;
    }

    public static io.reactivex.functions.Function<JoinedEvent, io.reactivex.ObservableSource<JoinedEvent>> create(final SyncMessageHandler handler,
                                                                                                   final SocketLocation location) {
        return new SyncLocationFunction(handler, location);
    }

    @Override
    public io.reactivex.ObservableSource<JoinedEvent> apply(final JoinedEvent event) throws Exception {
        // Replaces the location on the instance that came from the cache with the one captured at
        // creation.
        event.setSocketLocation(location);
        // Emits that same event once the save completes. A failed save goes to the error callback
        // instead.
        return handler.eventRepository.addOrUpdate(event).toSingleDefault(event).toObservable();
    }
}
