/*
 * Bundles what an authentication call returns: the account, an access token, the user profile and
 * a list of joined events. Together they pass between Android components as one Parcelable. Each
 * nested value is written and read through its own Parcelable code, in a fixed order.
 */
package com.lorvidex.confirmed.data.vo.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvidex.confirmed.data.vo.event.JoinedEventVO;

import java.util.ArrayList;

public class AuthenticateUserResponseVO implements Parcelable {

    public AccountVO account;
    public String accessToken;
    public UserProfileVO profile;
    public ArrayList<JoinedEventVO> events;

    @Override
    public String toString() {
        return "AuthenticateUserResponseVO{" +
                "UserVO='" + account + '\'' +
                ", accessToken='" + accessToken + '\'' +
                '}';
    }

    public AuthenticateUserResponseVO() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.account, flags);
        dest.writeString(this.accessToken);
        dest.writeParcelable(this.profile, flags);
        // writeTypedList writes the elements without class names, so reading them needs
        // JoinedEventVO.CREATOR; a null list is written with length -1 and comes back null.
        dest.writeTypedList(this.events);
    }

    protected AuthenticateUserResponseVO(Parcel in) {
        this.account = in.readParcelable(AccountVO.class.getClassLoader());
        this.accessToken = in.readString();
        this.profile = in.readParcelable(UserProfileVO.class.getClassLoader());
        this.events = in.createTypedArrayList(JoinedEventVO.CREATOR);
    }

    public static final Creator<AuthenticateUserResponseVO> CREATOR = new Creator<AuthenticateUserResponseVO>() {
        @Override
        public AuthenticateUserResponseVO createFromParcel(Parcel source) {
            return new AuthenticateUserResponseVO(source);
        }

        @Override
        public AuthenticateUserResponseVO[] newArray(int size) {
            return new AuthenticateUserResponseVO[size];
        }
    };
}
