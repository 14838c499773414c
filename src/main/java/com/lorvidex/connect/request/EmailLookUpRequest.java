/*
 * Builds the body for looking up an account by email. The email is set by the constructor. Mobile
 * number, legal entity and version are optional, and the token and source come from BaseRequest.
 */
package com.lorvidex.connect.request;

import com.google.gson.annotations.SerializedName;


public class EmailLookUpRequest extends BaseRequest {

    /**
     * These fields are declared here, not inherited from BaseCreateRequest, although they share
     * its JSON keys "email" and "mobileNumber".
     */
    @SerializedName("email")
    private String mEmail;

    @SerializedName("legalEntity")
    private String mLegalEntity;

    @SerializedName("mobileNumber")
    private String mMobileNumber;

    /**
     * No default is set, unlike LookUpAccountRequest, which starts with REQUEST_VERSION. This
     * stays null until setVersion is called.
     */
    @SerializedName("version")
    private String mVersion;

    public EmailLookUpRequest(final String email) {
        mEmail = email;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(final String email) {
        mEmail = email;
    }

    public String getLegalEntity() {
        return mLegalEntity;
    }

    public void setLegalEntity(final String legalEntity) {
        mLegalEntity = legalEntity;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setVersion(final String version) {
        mVersion = version;
    }

    public String getMobileNumber() {
        return mMobileNumber;
    }

    public void setMobileNumber(final String mobileNumber) {
        mMobileNumber = mobileNumber;
    }

}
