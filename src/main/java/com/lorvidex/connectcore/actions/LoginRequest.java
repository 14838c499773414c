/*
 * Holds the credentials for a password-grant login: a username and password from the constructor,
 * plus an optional scope and adapter id set through chained setters. Email and username share one
 * field, so setEmail and setUsername overwrite each other, and getUserEmail returns the username.
 */
package com.lorvidex.connectcore.actions;

public class LoginRequest extends ConnectRequest{

    private static final String GRANT_TYPE = "password";

    private String pfAdapterId;
    private String username;
    private String password;
    private String grantType;
    private String scope;

    public LoginRequest(String username, String password) {
        this.username = username;
        this.password = password;
        // grantType is private and has no setter, so it stays "password" for every instance,
        // subclasses included.
        this.grantType = GRANT_TYPE;
    }

    public LoginRequest setScope(String scope) {
        this.scope = scope;
        return this;
    }

    public LoginRequest setPfAdapterId(String pfAdapterId) {
        this.pfAdapterId = pfAdapterId;
        return this;
    }

    public String getUserEmail() {
        return username;
    }

    public String getPfAdapterId() {
        return pfAdapterId;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getGrantType() {
        return grantType;
    }

    public String getScope() {
        return scope;
    }

    public void setEmail(String email) {
        username = email;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
