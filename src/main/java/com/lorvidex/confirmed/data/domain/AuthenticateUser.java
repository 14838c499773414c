/*
 * Carries the fields of a login or registration request for Gson to write under the annotated
 * keys, and a caller fills it through setters. Only plain field access happens here, with no
 * checks and no defaults beyond Java's own.
 */
package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a login or registration request.
 */
public class AuthenticateUser
{
    /**
     * Uses the same JSON key as the token that AppInstall reads.
     */
    @SerializedName( "installationToken" )
    private String installationToken;
    @SerializedName( "scvToken" )
    private String scvToken;
    @SerializedName( "euci" )
    private String euci;
    /**
     * Primitive boolean, so it always has a value and reads false until setConfirmed(true) is
     * called.
     */
    @SerializedName( "confirmed" )
    private boolean confirmed;
    @SerializedName( "country" )
    private String country;
    @SerializedName( "pushToken" )
    private String pushToken;
    @SerializedName( "os" )
    private String os;
    @SerializedName( "email" )
    private String email;
    /**
     * Nests the provider type and its credentials as one JSON object under "loginProvider".
     */
    @SerializedName( "loginProvider" )
    private CredentialsLoginProvider loginProvider;
    /**
     * Boxed, so it stays null until set, unlike confirmed; null and false are separate states in
     * the request.
     */
    @SerializedName( "optinEmail" )
    private Boolean optinEmail;

    public String getInstallationToken() { return installationToken; }

    public void setInstallationToken( String installationToken ) { this.installationToken = installationToken; }

    public String getScvToken() { return scvToken; }

    public void setScvToken( String scvToken ) { this.scvToken = scvToken; }

    public String getEuci() { return euci; }

    public void setEuci( String euci ) { this.euci = euci; }

    public boolean isConfirmed() { return confirmed; }

    public void setConfirmed( boolean confirmed ) { this.confirmed = confirmed; }

    public String getCountry() { return country; }

    public void setCountry( String country ) { this.country = country; }

    public String getPushToken() { return pushToken; }

    public void setPushToken( String pushToken ) { this.pushToken = pushToken; }

    public String getOs() { return os; }

    public void setOs( String os ) { this.os = os; }

    public String getEmail() { return email; }

    public void setEmail( String email ) { this.email = email; }

    public CredentialsLoginProvider getLoginProvider() { return loginProvider; }

    public void setLoginProvider( CredentialsLoginProvider loginProvider ) { this.loginProvider = loginProvider; }

    public Boolean getOptinEmail() { return optinEmail; }

    public void setOptinEmail( Boolean optinEmail ) { this.optinEmail = optinEmail; }

}
