/*
 * The root of the request bodies. It holds the OAuth token and the source, which Gson writes as
 * "oauthToken" and "source". It also defines the action-type constants and REQUEST_VERSION, the
 * default version that subclasses such as LookUpAccountRequest put in their own version field.
 */
package com.lorvidex.connect.request;

import com.google.gson.annotations.SerializedName;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;


public class BaseRequest {

    protected static final String REQUEST_VERSION = "10.0";

    public final static String NEW_PASSWORD = "NEWPASSWORD";

    public final static String UPDATE_PROFILE = "UPDATEPROFILE";

    public final static String REGISTRATION = "REGISTRATION";

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({ NEW_PASSWORD, UPDATE_PROFILE, REGISTRATION })
    public @interface ActionType {

    }

    @SerializedName("oauthToken")
    protected String mOauthToken;

    @SerializedName("source")
    protected String mSource;

    /**
     * This returns BaseRequest, so a chain on a subclass loses its type here unless the subclass
     * overrides the method, as ResetPasswordRequest does for setSource.
     */
    public BaseRequest setOauthToken(final String oauthToken) {
        mOauthToken = oauthToken;

        return this;
    }

    public String getOauthToken() {
        return mOauthToken;
    }

    public BaseRequest setSource(final String source) {
        mSource = source;

        return this;
    }

    public String getSource() {
        return mSource;
    }

}
