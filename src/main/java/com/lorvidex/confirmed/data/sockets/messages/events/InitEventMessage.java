/*
 * Carries the socket message that holds a SocketInitVO under the JSON key "d", and lets it travel
 * through a Parcel. Gson fills the fields from JSON. The Creator rebuilds the object from the base
 * fields followed by the payload, which is the order writeToParcel writes them.
 */
package com.lorvidex.confirmed.data.sockets.messages.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvidex.confirmed.data.sockets.messages.SocketMessage;
import com.lorvidex.confirmed.data.sockets.messages.vo.SocketInitVO;

import com.google.gson.annotations.SerializedName;

public class InitEventMessage extends SocketMessage implements Parcelable {

    @SerializedName("d")
    public SocketInitVO initVO;

    @Override
    public String toString() {
        return "InitEventMessage{" +
                "t='" + type + '\'' +
                ", e='" + event + '\'' +
                ", a='" + request + '\'' +
                ", d=" + initVO +
                ", n=" + timestampSeconds +
                ", m=" + timestampMilliseconds +
                '}';
    }

    protected InitEventMessage(Parcel in) {
        // The base fields are read first, then initVO, matching the order of the writes in
        // writeToParcel. The two methods must stay in step.
        super(in);
        // The cast matches the class loader handed in. A null written for initVO comes back here
        // as null.
        initVO = (SocketInitVO) in.readParcelable(SocketInitVO.class.getClassLoader());
    }

    /**
     * Android uses this Creator to rebuild parcelled instances. newArray returns an array of the
     * given size filled with nulls.
     */
    public static final Creator<InitEventMessage> CREATOR = new Creator<InitEventMessage>() {
        @Override
        public InitEventMessage createFromParcel(Parcel in) {
            return new InitEventMessage(in);
        }

        @Override
        public InitEventMessage[] newArray(int size) {
            return new InitEventMessage[size];
        }
    };

    public InitEventMessage() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Unlike a fixed 0, this call passes the caller's flags on to the nested payload write.
        dest.writeParcelable(initVO, flags);
    }
}
