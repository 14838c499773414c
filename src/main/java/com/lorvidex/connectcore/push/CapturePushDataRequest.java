/*
 * Gson-serialized body for a push-data capture call, holding platform, app and user under their
 * JSON names.
 */
package com.lorvidex.connectcore.push;

import com.google.gson.annotations.SerializedName;

public class CapturePushDataRequest {

    @SerializedName("platform")
    private String mPlatform;

    @SerializedName("app")
    private String mApp;

    @SerializedName("user")
    private String mUser;

    @SerializedName("platformUser")
    private String mPlatformUser;

    public CapturePushDataRequest(String app, String platform, String user) {
        this.mApp = app;
        this.mUser = user;
        // The same user value fills both user and platformUser.
        this.mPlatformUser = user;
        this.mPlatform = platform;
    }

}
