package com.lorvidex.connectcore.actions;

/**
 * Request parameter for Get Password signal.
 */
public class GetAuthDataRequest {

    private String mEmail;

    /**
     * Setter for field email.
     *
     * @param email user email
     * @return current instance
     */
    public GetAuthDataRequest setEmail(final String email) {
        mEmail = email;
        // Returns this so calls can be chained, e.g. new GetAuthDataRequest().setEmail(email).
        return this;
    }

    /**
     * @return field email
     */
    public String getEmail() {
        return mEmail;
    }
}
