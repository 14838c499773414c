/*
 * Request that sends an AccessTokenVO under the JSON key "d" with the request name
 * "client.identify". The token is parcelled after the inherited fields, and the Parcel constructor
 * must read it back in that same position.
 */
package com.lorvidex.confirmed.data.sockets.messages.requests;

import android.os.Parcel;

import com.lorvidex.confirmed.data.sockets.messages.vo.AccessTokenVO;

import com.google.gson.annotations.SerializedName;

public class IdentifyClientRequestMessage extends RequestMessage {

    @SerializedName("d")
    public AccessTokenVO accessTokenVO;

    /**
     * The token is stored by reference rather than copied, so later changes to it show in this
     * message, and a null token is accepted.
     */
    public IdentifyClientRequestMessage(AccessTokenVO accessTokenVO) {
        super();
        this.accessTokenVO = accessTokenVO;
        this.request = "client.identify";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.accessTokenVO, 0);
    }

    protected IdentifyClientRequestMessage(Parcel in) {
        super(in);
        this.accessTokenVO = in.readParcelable(AccessTokenVO.class.getClassLoader());
    }

    public static final Creator<IdentifyClientRequestMessage> CREATOR = new Creator<IdentifyClientRequestMessage>() {
        @Override
        public IdentifyClientRequestMessage createFromParcel(Parcel source) {
            return new IdentifyClientRequestMessage(source);
        }

        @Override
        public IdentifyClientRequestMessage[] newArray(int size) {
            return new IdentifyClientRequestMessage[size];
        }
    };

    @Override
    public String toString() {
        // Prints only the token and leaves out the inherited type and request fields.
        return "IdentifyClientRequestMessage{" +
                "accessTokenVO=" + accessTokenVO +
                '}';
    }
}
