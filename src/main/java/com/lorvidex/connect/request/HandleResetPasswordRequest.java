/*
 * Builds the body for starting a password reset. It does not extend BaseRequest, so it has no
 * OAuth token and declares its own source field. The constructor sets the email, the expiry time
 * and the base URL. Each accessor shares its field's name: a call with one argument stores the
 * value and returns this for chaining, and a call with no arguments reads it.
 */
package com.lorvidex.connect.request;

import com.google.gson.annotations.SerializedName;


public class HandleResetPasswordRequest {

    @SerializedName("email")
    private String email;

    @SerializedName("communicationLanguage")
    private String communicationLanguage;

    @SerializedName("expiryTime")
    private String expiryTime;

    @SerializedName("version")
    private String version;

    @SerializedName("baseUrl")
    private String baseUrl;

    /**
     * This is written under the same "source" key that BaseRequest uses, but it is a separate
     * field, because this class has no superclass besides Object.
     */
    @SerializedName("source")
    private String source;

    /**
     * Version, communication language and source stay null until their one-argument accessors are
     * called.
     */
    public HandleResetPasswordRequest(final String email, final String expiryTime, final String baseUrl) {
        this.email = email;
        this.expiryTime = expiryTime;
        this.baseUrl = baseUrl;
    }

    /**
     * Accessor pairs are overloaded by the number of arguments. For example, email("a") replaces
     * the stored email and returns this, and email() returns the stored value.
     */
    public HandleResetPasswordRequest email(final String email) {
        this.email = email;
        return this;
    }

    public String email() {
        return email;
    }

    public HandleResetPasswordRequest communicationLanguage(final String communicationLanguage) {
        this.communicationLanguage = communicationLanguage;
        return this;
    }

    public String communicationLanguage() {
        return communicationLanguage;
    }

    public HandleResetPasswordRequest expiryTime(final String expiryTime) {
        this.expiryTime = expiryTime;
        return this;
    }

    public String expiryTime() {
        return expiryTime;
    }

    public HandleResetPasswordRequest baseUrl(final String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public HandleResetPasswordRequest version(final String version) {
        this.version = version;
        return this;
    }

    public String version() {
        return version;
    }

    public HandleResetPasswordRequest source(final String source) {
        this.source = source;
        return this;
    }

    public String source() {
        return source;
    }

}
