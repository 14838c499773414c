/*
 * Holds the euci and scvToken strings fixed by the constructor, with Gson keys matching the field
 * names; null arguments are stored as given.
 */
package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

public class LoginUserCredentials
{
    @SerializedName( "euci" )
    private String euci;
    @SerializedName( "scvToken" )
    private String scvToken;

    public LoginUserCredentials( String euci, String scvToken )
    {
        this.euci = euci;
        this.scvToken = scvToken;
    }

    public String getEuci()
    {
        return euci;
    }

    public String getScvToken()
    {
        return scvToken;
    }
}
