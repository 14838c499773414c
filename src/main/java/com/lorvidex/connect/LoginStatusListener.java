package com.lorvidex.connect;

/**
 * Receives login and logout events; persisting the tokens is left to the implementation.
 */
public interface LoginStatusListener {

    /**
     * Whenever the user successfully login, this method will be called
     *
     * @param email - The user's registered email
     * @param hashedAccessToken - the current generated token to be persisted
     * @param refreshToken - if needed, a refresh token can be persisted
     */
    void onUserLogged(String email, String hashedAccessToken, String refreshToken);


    void onUserLoggedOut();
}
