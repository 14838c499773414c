/*
 * Request that claims a reservation by sending a ClaimReservationVO under the JSON key "d" with
 * the request name "reservation.claim". The VO is written to the parcel after the inherited
 * fields, and the Parcel constructor reads it back from that same position.
 */
package com.lorvidex.confirmed.data.sockets.messages.requests;

import android.os.Parcel;

import com.lorvidex.confirmed.data.sockets.messages.vo.AccessTokenVO;
import com.lorvidex.confirmed.data.sockets.messages.vo.ClaimReservationVO;

import com.google.gson.annotations.SerializedName;

public class ReservationClaimRequestMessage extends RequestMessage {

    @SerializedName("d")
    public ClaimReservationVO claimReservation;

    /**
     * Stores the given VO by reference. The request name is set after super(), which has already
     * set the type to "request".
     */
    public ReservationClaimRequestMessage(ClaimReservationVO claimReservationVO) {
        super();
        this.claimReservation = claimReservationVO;
        this.request = "reservation.claim";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Passes flags 0 to the nested VO instead of the incoming flags.
        dest.writeParcelable(this.claimReservation, 0);
    }

    protected ReservationClaimRequestMessage(Parcel in) {
        super(in);
        this.claimReservation = in.readParcelable(AccessTokenVO.class.getClassLoader());
    }

    public static final Creator<ReservationClaimRequestMessage> CREATOR = new Creator<ReservationClaimRequestMessage>() {
        @Override
        public ReservationClaimRequestMessage createFromParcel(Parcel source) {
            return new ReservationClaimRequestMessage(source);
        }

        @Override
        public ReservationClaimRequestMessage[] newArray(int size) {
            return new ReservationClaimRequestMessage[size];
        }
    };
}
