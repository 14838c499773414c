/*
 * Adapter that lets a stream's flatMap call the claim-update handler's static updateEvent. It
 * passes each joined event and the handler captured at creation, and returns whatever source that
 * method produces.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.data.domain.JoinedEvent;

final class UpdateEventFunction implements io.reactivex.functions.Function<JoinedEvent, io.reactivex.ObservableSource<JoinedEvent>> {
    private final ClaimUpdateHandler handler;

    private UpdateEventFunction(final ClaimUpdateHandler handler) {
        this.handler = handler;
    }

    public static io.reactivex.functions.Function<JoinedEvent, io.reactivex.ObservableSource<JoinedEvent>> create(final ClaimUpdateHandler handler) {
        return new UpdateEventFunction(handler);
    }

    @Override
    public io.reactivex.ObservableSource<JoinedEvent> apply(final JoinedEvent event) throws Exception {
        return ClaimUpdateHandler.updateEvent(handler, event);
    }
}
