package com.lorvidex.connectcore.social;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class SocialNetwork implements Serializable {

    public static final String NAME_FACEBOOK = "facebook";

    @Retention(RetentionPolicy.SOURCE)
    public @interface SocialNetworkName { }

    public abstract String getName();

    public abstract String getAvatarUrl(String userId);

    @Override
    public boolean equals(Object o) {
        // Networks compare by name only, so two separate Facebook instances are equal.
        return (o instanceof SocialNetwork) && ((SocialNetwork) o).getName().equals(getName());
    }

    @Override
    public int hashCode() {
        return getName().hashCode();
    }

    /**
     * It is used to switch the social network by name.
     *
     * @param name - the name of social network
     * @return social network or null if there is no network by the given name. Supported social networks are： Facebook
     */
    public static SocialNetwork fromName(String name) {
        // Calling equals on the constant means a null name returns null instead of throwing.
        if (NAME_FACEBOOK.equals(name)) {
            return new Facebook();
        } else {
            return null;
        }
    }
}
