/*
 * Models the socket event whose "d" value is a NotificationVO and makes it Parcelable so it can be
 * handed between Android components. Serialisation writes the base message through super and then
 * appends the notification. Deserialisation reads both back in that order, so adding a field means
 * changing both methods together.
 */
package com.lorvidex.confirmed.data.sockets.messages.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvidex.confirmed.data.sockets.messages.SocketMessage;
import com.lorvidex.confirmed.data.sockets.messages.vo.NotificationVO;

import com.google.gson.annotations.SerializedName;

public class NotificationEventMessage extends SocketMessage implements Parcelable {

    @SerializedName("d")
    public NotificationVO notification;

    @Override
    public String toString() {
        return "NotificationEventMessage{" +
                "t='" + type + '\'' +
                ", e='" + event + '\'' +
                ", a='" + request + '\'' +
                ", d=" + notification +
                ", n=" + timestampSeconds +
                ", m=" + timestampMilliseconds +
                '}';
    }

    protected NotificationEventMessage(Parcel in) {
        super(in);
        // The payload is read only after super has consumed the base fields. Reading it any
        // earlier would take the wrong bytes. A null notification round-trips as null.
        notification = (NotificationVO) in.readParcelable(NotificationVO.class.getClassLoader());
    }

    public static final Creator<NotificationEventMessage> CREATOR = new Creator<NotificationEventMessage>() {
        @Override
        public NotificationEventMessage createFromParcel(Parcel in) {
            return new NotificationEventMessage(in);
        }

        @Override
        public NotificationEventMessage[] newArray(int size) {
            return new NotificationEventMessage[size];
        }
    };

    /**
     * Gson can instantiate through this empty constructor. Fields absent from the JSON keep their
     * Java defaults.
     */
    public NotificationEventMessage() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The nested write stores the payload's class along with its contents, which lets
        // readParcelable pick the right Creator.
        dest.writeParcelable(notification, 0);
    }
}
