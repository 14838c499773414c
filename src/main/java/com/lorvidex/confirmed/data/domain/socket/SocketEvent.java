/*
 * A Gson-mapped pair of a socket location and a joined event, read from the JSON keys "location"
 * and "event"; the release countdown and release open messages carry it as their payload.
 */
package com.lorvidex.confirmed.data.domain.socket;

import com.lorvidex.confirmed.data.domain.JoinedEvent;
import com.google.gson.annotations.SerializedName;

public class SocketEvent {
    @SerializedName("location")
    private SocketLocation socketLocation;

    @SerializedName("event")
    private JoinedEvent joinedEvent;

    public SocketLocation getSocketLocation() {
        return socketLocation;
    }

    public void setSocketLocation(SocketLocation socketLocation) {
        this.socketLocation = socketLocation;
    }

    public JoinedEvent getJoinedEvent() {
        return joinedEvent;
    }

    public void setJoinedEvent(JoinedEvent joinedEvent) {
        this.joinedEvent = joinedEvent;
    }
}
