/*
 * Login request for social sign-in. The social user id and token fill the parent's username and
 * password. The account email is kept separately and is what getUserEmail returns, instead of the
 * username.
 */
package com.lorvidex.connectcore.actions;

public class SocialLoginRequest extends LoginRequest {
    public static final String FACEBOOK_VALIDATOR = "facebook";
    private String mValidatorId;
    private String mUserEmail;

    public SocialLoginRequest(String username, String socialUserId, String socialToken, String validatorId) {
        super(socialUserId, socialToken);
        mUserEmail = username;
        mValidatorId = validatorId;
    }

    @Override
    public String getUserEmail() {
        return mUserEmail;
    }

    public String getValidatorId() {
        return mValidatorId;
    }

    public String getSocialUserId() {
        return getUsername();
    }

    @Override
    public String getSourceId() {
        return mSourceId;
    }
}
