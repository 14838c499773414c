/*
 * Reacts to release-close socket events. It marks the cached joined event for the given location
 * as closed, then posts the close on the event bus.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.data.domain.socket.event.ReleaseCloseEventMessage;
import com.lorvidex.confirmed.data.api.ExecutorSchedulers;

class ReleaseCloseHandler extends SocketEventHandler {

    @Override
    protected boolean handleEvent(com.google.gson.Gson gson, String evName, String message) {
        if ("release-close".equals(evName)) {
            final ReleaseCloseEventMessage data = parse(gson, message, ReleaseCloseEventMessage.class);
            if (data != null) {
                reservationService.observeCached(data.getData().getLocationId())
                        .toObservable()
                        .flatMap(ReleaseCloseEventFunction.create(this))
                        .observeOn(ExecutorSchedulers.getMainScheduler())
                        .doFinally(ReleaseCloseAction.create(data))
                        .subscribe(ReleaseCloseEventAddedConsumer.instance(), ReleaseCloseErrorConsumer.instance());
                return true;
            }
        }
        return false;
    }
}
