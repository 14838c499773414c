/*
 * Final action of the release-close stream. Once the stream ends, it posts a coded event with the
 * closed location's id and reason.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.data.domain.socket.event.CloseLocation;
import com.lorvidex.confirmed.data.domain.socket.event.ReleaseCloseEventMessage;
import com.lorvidex.confirmed.data.events2.CodedEvent;

import org.greenrobot.eventbus.EventBus;

final class ReleaseCloseAction implements io.reactivex.functions.Action {
    private final ReleaseCloseEventMessage message;

    private ReleaseCloseAction(final ReleaseCloseEventMessage message) {
        this.message = message;
    }

    public static io.reactivex.functions.Action create(final ReleaseCloseEventMessage message) {
        return new ReleaseCloseAction(message);
    }

    @Override
    public void run() throws Exception {
        // Reads the message captured at creation, so the post happens whether the store update
        // succeeded or failed.
        final CloseLocation data = message.getData();
        EventBus.getDefault().post(new CodedEvent(data.getLocationId(), data.getReason()));
    }
}
