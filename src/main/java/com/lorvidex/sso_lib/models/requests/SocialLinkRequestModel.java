package com.lorvidex.sso_lib.models.requests;

import com.lorvidex.common.model.Model;


/**
 * This class holds the social link parameters that will be send in the Social Link method.
 * <ul>
 * <li>Social Access Token</li>
 * <li>SCV Token</li>
 * </ul>
 */
public class SocialLinkRequestModel extends Model {

    /**
     * Use SCV_ACCESS_TOKEN to identify the attribute scvAccessToken string
     */
    private static final String SCV_ACCESS_TOKEN = "scvAccessToken";

    /**
     * Use SOCIAL_ACCES_TOKEN to identify the attribute socialAccessToken string
     */
    private static final String SOCIAL_ACCES_TOKEN = "socialAccessToken";

    /**
     * Use PASSWORD to identify the attribute password string
     */
    private static final String PASSWORD = "password";

    /**
     * Constructs a new social link request model object.
     */
    public SocialLinkRequestModel(String socialAccessToken) {
        // Only the social token is stored here. There is no setter for the SCV token, so the
        // two-argument constructor is the only way to include it.
        mAttributes.put(SOCIAL_ACCES_TOKEN, socialAccessToken);
    }

    /**
     * Both tokens are stored at construction. The password is the only value that can still be
     * added afterwards.
     */
    public SocialLinkRequestModel(String scvAccessToken, String socialAccessToken) {
        mAttributes.put(SCV_ACCESS_TOKEN, scvAccessToken);
        mAttributes.put(SOCIAL_ACCES_TOKEN, socialAccessToken);
    }

    /**
     * Gets the SCV account access token.
     *
     * @return The SCV account token.
     */
    public String getScvAccessToken() {
        return mAttributes.get(SCV_ACCESS_TOKEN);
    }

    /**
     * Gets the social account access token value.
     *
     * @return The social account access token value.
     */
    public String getSocialAccessToken() {
        return mAttributes.get(SOCIAL_ACCES_TOKEN);
    }

    /**
     * Sets the password.
     *
     * @param password The password value.
     */
    public void setPassword(String password) {
        // Neither constructor sets the password, so it is present only once this setter has been
        // called.
        mAttributes.put(PASSWORD, password);
    }

    /**
     * Gets the password.
     *
     * @return The password value.
     */
    public String getPassword() {
        return mAttributes.get(PASSWORD);
    }
}
