/*
 * Base for outgoing socket messages. Its constructor marks each message's type as "request", and
 * subclasses add a request name and a payload. Parcelling adds nothing beyond the SocketMessage
 * fields.
 */
package com.lorvidex.confirmed.data.sockets.messages.requests;

import android.os.Parcel;

import com.lorvidex.confirmed.data.sockets.messages.SocketMessage;

public class RequestMessage extends SocketMessage {

    public RequestMessage() {
        super();
        // Subclass constructors run after this one, so they set request but keep this type.
        this.type = "request";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected RequestMessage(Parcel in) {
        super(in);
    }

    public static final Creator<RequestMessage> CREATOR = new Creator<RequestMessage>() {
        @Override
        public RequestMessage createFromParcel(Parcel source) {
            return new RequestMessage(source);
        }

        @Override
        public RequestMessage[] newArray(int size) {
            return new RequestMessage[size];
        }
    };
}
