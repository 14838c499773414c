package com.lorvidex.connectcore.user;

/**
 * Contains a user's details relevant to the authentication service.
 */
public class User {

    private String mEmail;

    /**
     * Base class defining a user identifiable by it's email.
     *
     * @param email {@link String} representation of user's unique identifier.
     */
    public User(String email) {
        mEmail = email;
    }

    public String getEmail() {
        return mEmail;
    }

    @Override
    public boolean equals(Object o) {
        // Two users are equal when their emails match, compared case-sensitively.
        return ((User) o).getEmail().equals(mEmail);
    }
}
