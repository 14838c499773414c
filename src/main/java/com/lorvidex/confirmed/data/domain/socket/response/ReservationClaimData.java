/*
 * Payload of a reservation event: the reservation, a location id and a validity time as a long.
 * Only getters are provided.
 */
package com.lorvidex.confirmed.data.domain.socket.response;

import com.lorvidex.confirmed.data.domain.socket.SocketReservation;

public class ReservationClaimData {

    private SocketReservation reservation;
    private int locationId;
    private long validUntil;

    public int getLocationId() {
        return locationId;
    }

    public long getValidUntil() {
        return validUntil;
    }

    public SocketReservation getReservation() {
        return reservation;
    }
}
