package com.lorvidex.connectcore.cloud.request;

/**
 * Query of the cloud user look-up: the profile scope asked for.
 */
public class GetUserCloudRequest {

    private String mScope = "profile";

    public String getScope() {
        return mScope;
    }
}
