package com.lorvidex.sso_lib.models.requests;

import com.lorvidex.common.model.Model;


/**
 * This class holds the social unlink parameters that will be send in the Social Unlink method.
 * <ul>
 * <li>SCV Token</li>
 * <li>Social Source</li>
 * </ul>
 */
public class SocialUnlinkRequestModel extends Model {

    /**
     * Use SOCIAL_SOURCE to identify the attribute socialSource string
     */
    private static final String SOCIAL_SOURCE = "socialSource";

    /**
     * Use SCV_ACCESS_TOKEN to identify the attribute scvAccessToken string
     */
    private static final String SCV_ACCESS_TOKEN = "scvAccessToken";

    /**
     * Constructs a new social unlink request model object.
     *
     * @param scvAccessToken The user's scvAccessToken.
     * @param socialSource   The user's socialSource.
     */
    public SocialUnlinkRequestModel(String scvAccessToken, String socialSource) {
        // Both values are fixed at construction and the class has no setters, so a different
        // account or source needs a new request object.
        mAttributes.put(SCV_ACCESS_TOKEN, scvAccessToken);
        mAttributes.put(SOCIAL_SOURCE, socialSource);
    }

    /**
     * Gets the social source model.
     *
     * @return The social source.
     */
    public String getSocialSource() {
        return mAttributes.get(SOCIAL_SOURCE);
    }

    /**
     * Gets the scv access token model.
     *
     * @return The scv access token.
     */
    public String getScvAccessToken() {
        return mAttributes.get(SCV_ACCESS_TOKEN);
    }
}
