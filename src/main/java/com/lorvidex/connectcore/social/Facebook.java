/*
 * Names the Facebook network for SocialNetwork equality and builds a large-picture Graph API
 * avatar URL from a user id.
 */
package com.lorvidex.connectcore.social;

public class Facebook extends SocialNetwork {

    protected Facebook() { }

    @Override
    public String getName() {
        return NAME_FACEBOOK;
    }

    @Override
    public String getAvatarUrl(String userId) {
        return String.format("http://graph.facebook.com/%s/picture?type=large", userId);
    }
}
