/*
 * Builds the "reservation.confirm" socket request. The given SocketReservation reference is stored
 * and sent under the JSON key "d".
 */
package com.lorvidex.confirmed.data.domain.socket.request;

import com.lorvidex.confirmed.data.domain.socket.SocketReservation;
import com.google.gson.annotations.SerializedName;

public class ReservationConfirmRequest extends BaseSocketRequest {

    @SerializedName("d")
    private SocketReservation reservation;

    public ReservationConfirmRequest(SocketReservation reservation) {
        super("reservation.confirm");
        this.reservation = reservation;
    }
}
