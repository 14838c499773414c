/*
 * Request message whose JSON "d" field holds a ReservationVO built from a reservation number, and
 * a subclass sets the request name. The VO is parcelled after the inherited fields and read back
 * in that same order.
 */
package com.lorvidex.confirmed.data.sockets.messages.requests;

import android.os.Parcel;

import com.lorvidex.confirmed.data.sockets.messages.vo.ReservationVO;

import com.google.gson.annotations.SerializedName;

public class BaseReservationRequestMessage extends RequestMessage {

    @SerializedName("d")
    public ReservationVO reservationConfirm;

    /**
     * Creates a fresh ReservationVO and sets only its number, so its other fields keep their
     * defaults.
     */
    public BaseReservationRequestMessage(String reservationNumber) {
        this.reservationConfirm = new ReservationVO();
        this.reservationConfirm.number = reservationNumber;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.reservationConfirm, 0);
    }

    protected BaseReservationRequestMessage(Parcel in) {
        super(in);
        this.reservationConfirm = (ReservationVO) in.readParcelable(ReservationVO.class.getClassLoader());
    }
}
