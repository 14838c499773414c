/*
 * Holds a pickup-state socket event whose "d" payload reuses ClaimUpdateDataVO. Gson maps JSON
 * onto the fields, and Parcel support lets the message be passed between components. The base
 * fields go first through super and the payload after them, and the reading constructor mirrors
 * that order exactly.
 */
package com.lorvidex.confirmed.data.sockets.messages.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvidex.confirmed.data.sockets.messages.SocketMessage;
import com.lorvidex.confirmed.data.sockets.messages.vo.ClaimUpdateDataVO;

import com.google.gson.annotations.SerializedName;

public class PickupStateEventMessage extends SocketMessage implements Parcelable {

    @SerializedName("d")
    public ClaimUpdateDataVO pickupStateData;

    @Override
    public String toString() {
        return "PickupStateEventMessage{" +
                "t='" + type + '\'' +
                ", e='" + event + '\'' +
                ", a='" + request + '\'' +
                ", d=" + pickupStateData +
                ", n=" + timestampSeconds +
                ", m=" + timestampMilliseconds +
                '}';
    }

    protected PickupStateEventMessage(Parcel in) {
        super(in);
        // The payload is read after the base fields, matching writeToParcel. It comes back null if
        // it was written as null.
        pickupStateData = (ClaimUpdateDataVO) in.readParcelable(ClaimUpdateDataVO.class.getClassLoader());
    }

    /**
     * The Creator is how the platform turns a Parcel back into a PickupStateEventMessage, using
     * the protected constructor.
     */
    public static final Creator<PickupStateEventMessage> CREATOR = new Creator<PickupStateEventMessage>() {
        @Override
        public PickupStateEventMessage createFromParcel(Parcel in) {
            return new PickupStateEventMessage(in);
        }

        @Override
        public PickupStateEventMessage[] newArray(int size) {
            return new PickupStateEventMessage[size];
        }
    };

    /**
     * This no-argument constructor lets Gson create the object before it sets pickupStateData and
     * the base fields.
     */
    public PickupStateEventMessage() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The payload is written with flags 0, after the super call has written the shared message
        // fields.
        dest.writeParcelable(pickupStateData, 0);
    }
}
