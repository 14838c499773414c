/*
 * Carries the fields of a password reset call as a mutable object that Gson serializes. It does
 * not extend BaseRequest, so it keeps the source in its own field under the JSON key Source. The
 * constructor fills in the source, new password and reset token. The remaining fields are set
 * through setters that return this, so they can be chained.
 */
package com.lorvidex.connectcore.scv.request;

import com.lorvidex.connectcore.adapter.BooleanAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class ResetPasswordRequest {
    /**
     * This key is capitalized Source, unlike the camelCase keys of the other fields.
     */
    @SerializedName(value = "Source") private String mSource;
    @SerializedName(value = "clientSecret") private String mClientSecret;
    @SerializedName(value = "resetPwdToken") private String mResetPasswordToken;
    @SerializedName(value = "newPassword") private String mNewPassword;
    @SerializedName(value = "emailFormat") private String mEmailFormat;
    /**
     * This key is snake_case, while every other key in this class is camelCase.
     */
    @SerializedName(value = "access_token_manager_id") private String mAccessTokenManagerId;
    /**
     * Boxed and written through BooleanAdapter, so null (never set) stays distinct from false.
     */
    @JsonAdapter(BooleanAdapter.class)
    @SerializedName(value = "sendMail") private Boolean mSendMail;

    /**
     * The parameters come in the order source, newPassword, resetToken, which differs from the
     * field order. Both of the last two are String, so swapping them at a call site still
     * compiles.
     */
    public ResetPasswordRequest(String source, String newPassword, String resetToken) {
        mSource = source; mNewPassword = newPassword; mResetPasswordToken = resetToken;
    }

    public String getClientSecret() {
        return mClientSecret;
    }

    public ResetPasswordRequest setClientSecret(String clientSecret) {
        mClientSecret = clientSecret;
        return this;
    }

    public String getResetPasswordToken() {
        return mResetPasswordToken;
    }

    public ResetPasswordRequest setResetPasswordToken(String resetPasswordToken) {
        mResetPasswordToken = resetPasswordToken;
        return this;
    }

    public String getNewPassword() {
        return mNewPassword;
    }

    public ResetPasswordRequest setNewPassword(String newPassword) {
        mNewPassword = newPassword;
        return this;
    }

    public String getEmailFormat() {
        return mEmailFormat;
    }

    public ResetPasswordRequest setEmailFormat(String emailFormat) {
        mEmailFormat = emailFormat;
        return this;
    }

    public Boolean getSendMail() {
        return mSendMail;
    }

    public ResetPasswordRequest setSendMail(Boolean sendMail) {
        mSendMail = sendMail;
        return this;
    }

    public String getAccessTokenManagerId() {
        return mAccessTokenManagerId;
    }

    public ResetPasswordRequest setAccessTokenManagerId(String accessTokenManagerId) {
        mAccessTokenManagerId = accessTokenManagerId;
        return this;
    }
}
