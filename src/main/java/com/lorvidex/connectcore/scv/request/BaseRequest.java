/*
 * Root of the request hierarchy: every request serializes the source id given at construction and
 * a version taken from the subclass's getWebServiceVersion.
 */
package com.lorvidex.connectcore.scv.request;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class BaseRequest {

    @Deprecated
    public static final String NEW_PASSWORD = "NEWPASSWORD";
    public static final String UPDATE_PROFILE = "UPDATEPROFILE";
    public static final String LIGHT_REGISTRATION = "LIGHT_REGISTRATION";
    public static final String REGISTRATION = "REGISTRATION";

    /**
     * Initialized while BaseRequest is being constructed, before any subclass field is set, so an
     * override must return a constant rather than an instance field. The subclasses here return a
     * static final string.
     */
    @SerializedName("version")
    private final String version = getWebServiceVersion();

    @SerializedName("source")
    private String source;

    public BaseRequest(String sourceId) {
        this.source = sourceId;
    }

    public String getSourceId() {
        return this.source;
    }

    protected abstract String getWebServiceVersion();

    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionType {}

}
