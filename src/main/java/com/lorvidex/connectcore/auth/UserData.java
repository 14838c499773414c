/*
 * Gson model of the JWT payload claims that SessionData reads: euci as the user id, plus email,
 * first_name and last_name; any claim that is missing stays null.
 */
package com.lorvidex.connectcore.auth;

import com.google.gson.annotations.SerializedName;

public class UserData {

    @SerializedName("euci")
    private String mUserId;

    @SerializedName("email")
    private String mEmail;

    @SerializedName("first_name")
    private String mFirstName;

    @SerializedName("last_name")
    private String mLastName;

    public String getUserId() {
        return this.mUserId;
    }

    public String getEmail() {
        return this.mEmail;
    }

    public String getFirstName() {
        return this.mFirstName;
    }

    public String getLastName() {
        return this.mLastName;
    }
}
