/*
 * Holds a euci and scvToken pair used as login credentials, and is a Parcelable through
 * LoginUserInterface. The Parcel layout is euci then scvToken, and the Parcel constructor must
 * read them in that order.
 */
package com.lorvidex.confirmed.data.vo.user;

import android.os.Parcel;

public class LoginUserCredentialsVO implements LoginUserInterface {

    public String euci;
    public String scvToken;

    public LoginUserCredentialsVO(String euci, String scvToken) {
        this.euci = euci;
        this.scvToken = scvToken;
    }

    public LoginUserCredentialsVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.euci);
        dest.writeString(this.scvToken);
    }

    protected LoginUserCredentialsVO(Parcel in) {
        this.euci = in.readString();
        this.scvToken = in.readString();
    }

    /**
     * Creator resolves through Parcelable, which LoginUserInterface extends, so this class has no
     * direct Parcelable import.
     */
    public static final Creator<LoginUserCredentialsVO> CREATOR = new Creator<LoginUserCredentialsVO>() {
        @Override
        public LoginUserCredentialsVO createFromParcel(Parcel source) {
            return new LoginUserCredentialsVO(source);
        }

        @Override
        public LoginUserCredentialsVO[] newArray(int size) {
            return new LoginUserCredentialsVO[size];
        }
    };
}
