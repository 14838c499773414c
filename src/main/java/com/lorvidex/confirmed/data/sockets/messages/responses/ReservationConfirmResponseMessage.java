/*
 * Response message for a reservation confirmation, holding a ReservationConfirmResponseVO under
 * the JSON key "d". The no-arg constructor leaves that field null. Parcelling writes it after the
 * inherited SocketMessage fields, and the Parcel constructor reads it back from that same
 * position.
 */
package com.lorvidex.confirmed.data.sockets.messages.responses;

import android.os.Parcel;

import com.lorvidex.confirmed.data.sockets.messages.SocketMessage;
import com.lorvidex.confirmed.data.sockets.messages.vo.ReservationConfirmResponseVO;
import com.lorvidex.confirmed.data.sockets.messages.vo.ReservationVO;

import com.google.gson.annotations.SerializedName;

public class ReservationConfirmResponseMessage extends SocketMessage {

    /**
     * Public so callers can read the result directly, and it is null after the no-arg constructor
     * or when a null was parcelled.
     */
    @SerializedName("d")
    public ReservationConfirmResponseVO reservationConfirmResponseVO;

    public ReservationConfirmResponseMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.reservationConfirmResponseVO, 0);
    }

    protected ReservationConfirmResponseMessage(Parcel in) {
        super(in);
        this.reservationConfirmResponseVO = in.readParcelable(ReservationVO.class.getClassLoader());
    }

    public static final Creator<ReservationConfirmResponseMessage> CREATOR = new Creator<ReservationConfirmResponseMessage>() {
        @Override
        public ReservationConfirmResponseMessage createFromParcel(Parcel source) {
            return new ReservationConfirmResponseMessage(source);
        }

        @Override
        public ReservationConfirmResponseMessage[] newArray(int size) {
            return new ReservationConfirmResponseMessage[size];
        }
    };
}
