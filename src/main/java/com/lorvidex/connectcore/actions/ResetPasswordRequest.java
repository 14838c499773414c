/*
 * Holds the data for a password reset: the new password and reset token, both set at construction,
 * plus an access-token-manager id that stays null until its setter is called.
 */
package com.lorvidex.connectcore.actions;

public class ResetPasswordRequest extends ConnectRequest{

    private String mResetPasswordToken;
    private String mNewPassword;
    private String mAccessTokenManagerId;

    /**
     * The new password comes first and the token second, the reverse of the field declaration
     * order.
     */
    public ResetPasswordRequest(String newPassword, String token) {
        mNewPassword = newPassword;
        mResetPasswordToken = token;
    }

    public String getResetPasswordToken() {
        return mResetPasswordToken;
    }

    public void setResetPasswordToken(String resetPasswordToken) {
        mResetPasswordToken = resetPasswordToken;
    }

    public String getNewPassword() {
        return mNewPassword;
    }

    public void setNewPassword(String newPassword) {
        mNewPassword = newPassword;
    }

    public String getAccessTokenManagerId() {
        return mAccessTokenManagerId;
    }

    public void setAccessTokenManagerId(String accessTokenManagerId) {
        mAccessTokenManagerId = accessTokenManagerId;
    }
}
