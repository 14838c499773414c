/*
 * Mirrors a login or registration answer as Gson parses it under the annotated keys. The getters
 * hand back the nested account, profile and events as they were parsed.
 */
package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The back end's answer to a login or registration: account, access token and profile.
 */
public class AuthenticateUserResponse
{
    @SerializedName( "account" )
    private Account account;
    @SerializedName( "accessToken" )
    private String accessToken;
    @SerializedName( "profile" )
    private UserProfile profile;
    /**
     * Has no setter, so only parsing fills it. A response without "events" leaves it null rather
     * than an empty list.
     */
    @SerializedName( "events" )
    private List<JoinedEvent> events;

    public Account getAccount() { return account; }

    public void setAccount( Account account ) { this.account = account; }

    public String getAccessToken() { return accessToken; }

    public void setAccessToken( String accessToken ) { this.accessToken = accessToken; }

    public UserProfile getProfile() { return profile; }

    public void setProfile( UserProfile profile ) { this.profile = profile; }

    public List<JoinedEvent> getEvents() { return events; }
}
