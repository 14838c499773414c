package com.lorvidex.sso_lib.interfaces;


/**
 * Result of a login with user name and password.
 */
public interface AuthenticationLoginListener {

    void onLoginSuccess();

    void onAuthenticationError(Exception e);
}
