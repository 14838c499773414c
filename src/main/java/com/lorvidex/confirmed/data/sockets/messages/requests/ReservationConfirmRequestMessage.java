/*
 * Request that confirms a reservation. The base class wraps the reservation number in a
 * ReservationVO under "d", and this class sets the request name "reservation.confirm". Parcelling
 * is left entirely to the base class.
 */
package com.lorvidex.confirmed.data.sockets.messages.requests;

import android.os.Parcel;

public class ReservationConfirmRequestMessage extends BaseReservationRequestMessage {

    public ReservationConfirmRequestMessage(String reservationNumber) {
        super(reservationNumber);
        this.request = "reservation.confirm";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads the base fields and the reservation VO through the base constructor, in the order
     * writeToParcel writes them.
     */
    protected ReservationConfirmRequestMessage(Parcel in) {
        super(in);
    }

    public static final Creator<ReservationConfirmRequestMessage> CREATOR = new Creator<ReservationConfirmRequestMessage>() {
        @Override
        public ReservationConfirmRequestMessage createFromParcel(Parcel source) {
            return new ReservationConfirmRequestMessage(source);
        }

        @Override
        public ReservationConfirmRequestMessage[] newArray(int size) {
            return new ReservationConfirmRequestMessage[size];
        }
    };
}
