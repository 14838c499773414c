/*
 * Wraps the single reservation carried in the data of a reservation-confirm response.
 */
package com.lorvidex.confirmed.data.domain.socket;

public class ReservationConfirmData {

    private SocketReservation reservation;

    public SocketReservation getReservation() {
        return reservation;
    }
}
