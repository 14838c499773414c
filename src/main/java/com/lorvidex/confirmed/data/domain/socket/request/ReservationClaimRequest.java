/*
 * Builds the "reservation.claim" socket request. The given SocketClaim is sent under the JSON key
 * "d" and has no getter.
 */
package com.lorvidex.confirmed.data.domain.socket.request;

import com.lorvidex.confirmed.data.domain.socket.SocketClaim;
import com.google.gson.annotations.SerializedName;

public class ReservationClaimRequest extends BaseSocketRequest {

    @SerializedName("d")
    private SocketClaim claimReservation;

    public ReservationClaimRequest(SocketClaim claimReservation) {
        super("reservation.claim");
        this.claimReservation = claimReservation;
    }
}
