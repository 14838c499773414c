/*
 * A socket event message that carries a SocketEvent payload plus a scheduled time read from the
 * JSON key "s".
 */
package com.lorvidex.confirmed.data.domain.socket.event;

import com.lorvidex.confirmed.data.domain.socket.SocketEvent;
import com.google.gson.annotations.SerializedName;

public class ReleaseOpenEventMessage extends BaseSocketEvent<SocketEvent> {

    /**
     * This stays 0 when the key is missing from the JSON.
     */
    @SerializedName("s")
    private long scheduledTimeEvent;

    public long getScheduledTimeEvent() {
        return scheduledTimeEvent;
    }

    public void setScheduledTimeEvent(long scheduledTimeEvent) {
        this.scheduledTimeEvent = scheduledTimeEvent;
    }
}
