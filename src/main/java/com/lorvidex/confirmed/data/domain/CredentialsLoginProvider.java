/*
 * Pairs a provider type string with its credentials so that Gson writes them as one object under
 * "type" and "credentials". The constructor sets both, and the setters can replace either.
 */
package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

/**
 * The sign-in provider and its credentials, sent with an authentication request.
 */
public class CredentialsLoginProvider
{
    /**
     * Free text; nothing here checks it.
     */
    @SerializedName( "type" )
    private String type;
    @SerializedName( "credentials" )
    private LoginUserCredentials credentials;

    public CredentialsLoginProvider( String type, LoginUserCredentials credentials )
    {
        this.type = type;
        this.credentials = credentials;
    }

    public String getType() { return type; }

    public void setType( String type ) { this.type = type; }

    public LoginUserCredentials getCredentials() { return credentials; }

    public void setCredentials( LoginUserCredentials credentials ) { this.credentials = credentials; }

}
