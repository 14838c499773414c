/*
 * Callbacks for login state changes: errors, refreshed tokens, a completed login with its token
 * details, and logout.
 */
package com.lorvidex.connectcore.auth;

import com.lorvidex.connectcore.pingfederate.Tokens;

public interface LoginStatusListener {

    void onError();

    void onRefreshToken(Tokens tokens);

    void onUserLogged(String name, String type, String accessToken, long expiryTime, String refreshToken);

    void onUserLoggedOut();
}
