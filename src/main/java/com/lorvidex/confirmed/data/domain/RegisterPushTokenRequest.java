/*
 * Immutable body that holds one push token, set in the constructor and written under "pushToken".
 */
package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a push token registration.
 */
public class RegisterPushTokenRequest
{
    @SerializedName( "pushToken" )
    private String pushToken;

    public RegisterPushTokenRequest( String pushToken )
    {
        this.pushToken = pushToken;
    }

    public String getPushToken() { return pushToken; }
}
