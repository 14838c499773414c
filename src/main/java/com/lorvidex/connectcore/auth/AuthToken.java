package com.lorvidex.connectcore.auth;

/**
 * Access token with its type, as stored on the account. Sent as an "Authorization" header value,
 * it reads "type value".
 */
public class AuthToken {

    private final String mType;
    private final String mValue;

    public AuthToken(String type, String value) {
        mType = type;
        mValue = value;
    }

    public String getType() {
        return mType;
    }

    public String getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return mType + " " + mValue;
    }
}
