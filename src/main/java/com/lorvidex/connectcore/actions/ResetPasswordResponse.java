/*
 * Exposes the tokens and email returned by a password reset; this class declares no setters for
 * them.
 */
package com.lorvidex.connectcore.actions;

import com.lorvidex.connectcore.pingfederate.Tokens;

public class ResetPasswordResponse extends ConnectResponse {
    private Tokens mTokens;
    private String mEmail;

    public Tokens getTokens() {
        return mTokens;
    }

    public String getEmail() {
        return mEmail;
    }
}
