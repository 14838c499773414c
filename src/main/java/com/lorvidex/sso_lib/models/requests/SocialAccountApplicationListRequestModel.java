package com.lorvidex.sso_lib.models.requests;

import com.lorvidex.common.model.Model;


/**
 * This class holds all the Social Applications list invocations information
 * for external platforms to use SCV.
 * <p/>
 * Holds social application list request parameters
 */
public class SocialAccountApplicationListRequestModel extends Model {

    /**
     * Use SCV_ACCESS_TOKEN to identify the attribute scvAccessToken string
     */
    protected static final String SCV_ACCESS_TOKEN = "scvAccessToken";

    /**
     * Use VERSION to identify the attribute version string
     */
    protected static final String VERSION = "version";

    /**
     * Use SOURCE to identify the attribute source string
     */
    protected static final String SOURCE = "source";

    /**
     * Gets the user's authentication token.
     *
     * @return The user's token.
     */
    public String getScvAccessToken() {
        // Every value is kept in the inherited attribute map under the key strings above, so
        // changing a key string changes what both the getter and the setter use.
        return mAttributes.get(SCV_ACCESS_TOKEN);
    }

    /**
     * Gets the communicated version.
     *
     * @return The version.
     */
    public String getVersion() {
        return mAttributes.get(VERSION);
    }

    /**
     * Gets the communicated source.
     *
     * @return The source.
     */
    public String getSource() {
        return mAttributes.get(SOURCE);
    }

    /**
     * Sets the user's authentication token.
     *
     * @param scvAccessToken The user's token.
     */
    public void setScvAccessToken(String scvAccessToken) {
        // Calling a setter again replaces the earlier value under the same key, so the last call
        // wins.
        mAttributes.put(SCV_ACCESS_TOKEN, scvAccessToken);
    }

    /**
     * Sets the communicated version.
     *
     * @param version The version.
     */
    public void setVersion(String version) {
        mAttributes.put(VERSION, version);
    }

    /**
     * Sets the communicated source.
     *
     * @param source The source.
     */
    public void setSource(String source) {
        mAttributes.put(SOURCE, source);
    }
}
