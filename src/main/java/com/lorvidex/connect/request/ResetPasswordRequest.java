/*
 * Builds the body that sets a new password using a reset token. The constructor takes the new
 * password and the token. Client secret, email format, sendMail and source are optional and set
 * through chainable setters. This class overrides the source accessors so that they work on its
 * own field, written under "Source", instead of BaseRequest's field.
 */
package com.lorvidex.connect.request;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.lorvidex.connectcore.adapter.BooleanAdapter;


public class ResetPasswordRequest extends BaseRequest {

    @SerializedName("clientSecret")
    private String mClientSecret;

    @SerializedName("emailFormat")
    private String mEmailFormat;

    @JsonAdapter(BooleanAdapter.class)
    @SerializedName("sendMail")
    private Boolean mSendMail;

    /**
     * This field hides BaseRequest.mSource, which is written as "source". The two keys differ only
     * in case, so Gson treats them as separate entries. The overridden getSource and setSource
     * read and write only this field.
     */
    @SerializedName("Source")
    private String mSource;

    @SerializedName("newPassword")
    private String mNewPassword;

    @SerializedName("resetPwdToken")
    private String mResetPasswordToken;

    /**
     * No OAuth token is set here. The reset token passed in is stored and written under
     * "resetPwdToken".
     */
    public ResetPasswordRequest(final String newPassword, final String resetPasswordToken) {
        mNewPassword = newPassword;
        mResetPasswordToken = resetPasswordToken;
    }

    public String getClientSecret() {
        return mClientSecret;
    }

    public ResetPasswordRequest setClientSecret(final String clientSecret) {
        mClientSecret = clientSecret;
        return this;
    }

    @Override
    public String getSource() {
        return mSource;
    }

    /**
     * The covariant return type keeps the chain typed as ResetPasswordRequest. The value goes into
     * this class's "Source" field and not into the inherited one.
     */
    @Override
    public ResetPasswordRequest setSource(final String source) {
        mSource = source;
        return this;
    }

    public String getResetPasswordToken() {
        return mResetPasswordToken;
    }

    public ResetPasswordRequest setResetPasswordToken(final String resetPasswordToken) {
        mResetPasswordToken = resetPasswordToken;
        return this;
    }

    public String getNewPassword() {
        return mNewPassword;
    }

    public ResetPasswordRequest setNewPassword(final String newPassword) {
        mNewPassword = newPassword;
        return this;
    }

    public String getEmailFormat() {
        return mEmailFormat;
    }

    public ResetPasswordRequest setEmailFormat(final String emailFormat) {
        mEmailFormat = emailFormat;
        return this;
    }

    public Boolean getSendMail() {
        return mSendMail;
    }

    public ResetPasswordRequest setSendMail(final Boolean sendMail) {
        mSendMail = sendMail;
        return this;
    }

}
