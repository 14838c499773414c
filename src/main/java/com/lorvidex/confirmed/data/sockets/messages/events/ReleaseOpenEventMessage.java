/*
 * Carries a socket event with an EventLocationVO under "d" and a long under "s", mapped by Gson
 * from JSON and made Parcelable for passing between components. Both Parcel methods go in the same
 * order: base fields via super, then the location, then the long. Reordering either side would
 * shift every later read.
 */
package com.lorvidex.confirmed.data.sockets.messages.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvidex.confirmed.data.sockets.messages.SocketMessage;
import com.lorvidex.confirmed.data.sockets.messages.vo.EventLocationVO;

import com.google.gson.annotations.SerializedName;

public class ReleaseOpenEventMessage extends SocketMessage implements Parcelable {

    @SerializedName("d")
    public EventLocationVO location;

    /**
     * This is a primitive, so it stays 0 when the JSON has no "s" key and the object was built
     * through the no-argument constructor.
     */
    @SerializedName("s")
    public long scheduledTimeEvent;

    @Override
    public String toString() {
        // Unlike its sibling messages, this toString also shows the "s" value between the payload
        // and the timestamps.
        return "ReleaseOpenEventMessage{" +
                "t='" + type + '\'' +
                ", e='" + event + '\'' +
                ", a='" + request + '\'' +
                ", d=" + location +
                ", s=" + scheduledTimeEvent +
                ", n=" + timestampSeconds +
                ", m=" + timestampMilliseconds +
                '}';
    }

    protected ReleaseOpenEventMessage(Parcel in) {
        super(in);
        location = (EventLocationVO) in.readParcelable(EventLocationVO.class.getClassLoader());
        // The long must be read after the nested location because writeToParcel appends it last.
        // Swapping the two lines would misread both values.
        scheduledTimeEvent = in.readLong();
    }

    public static final Creator<ReleaseOpenEventMessage> CREATOR = new Creator<ReleaseOpenEventMessage>() {
        @Override
        public ReleaseOpenEventMessage createFromParcel(Parcel in) {
            return new ReleaseOpenEventMessage(in);
        }

        @Override
        public ReleaseOpenEventMessage[] newArray(int size) {
            return new ReleaseOpenEventMessage[size];
        }
    };

    public ReleaseOpenEventMessage() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(location, 0);
        // The long is written after the location and must stay in that place for the constructor's
        // reads to line up.
        dest.writeLong(scheduledTimeEvent);
    }
}
