/*
 * Release-close step that marks a cached joined event's socket location as closed and saves the
 * event through the handler's reservation store.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.data.domain.JoinedEvent;
import com.lorvidex.confirmed.data.domain.socket.SocketLocation;
import com.lorvidex.confirmed.data.models.SaleState;

final class ReleaseCloseEventFunction implements io.reactivex.functions.Function<JoinedEvent, io.reactivex.ObservableSource<JoinedEvent>> {
    private final ReleaseCloseHandler handler;

    private ReleaseCloseEventFunction(final ReleaseCloseHandler handler) {
        this.handler = handler;
    }

    public static io.reactivex.functions.Function<JoinedEvent, io.reactivex.ObservableSource<JoinedEvent>> create(final ReleaseCloseHandler handler) {
        return new ReleaseCloseEventFunction(handler);
    }

    @Override
    public io.reactivex.ObservableSource<JoinedEvent> apply(final JoinedEvent event) throws Exception {
        final SocketLocation location = event.getSocketLocation();
        // An event without a socket location is saved unchanged; it is not given a new location.
        if (location != null) {
            location.setStatus(SaleState.CLOSED.getValue());
        }
        // Emits the same, now updated, event after the save completes. A failed save becomes a
        // stream error.
        return handler.reservationService.addOrUpdate(event).toSingleDefault(event).toObservable();
    }
}
