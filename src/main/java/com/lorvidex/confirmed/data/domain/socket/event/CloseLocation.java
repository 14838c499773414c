/*
 * Payload of a release-close event: a location id, an integer reason code and a waiting-list flag.
 */
package com.lorvidex.confirmed.data.domain.socket.event;

public class CloseLocation {

    private int locationId;
    private int reason;
    private boolean waitingList;

    public int getLocationId() {
        return locationId;
    }

    public int getReason() {
        return reason;
    }

    public boolean isWaitingList() {
        return waitingList;
    }
}
