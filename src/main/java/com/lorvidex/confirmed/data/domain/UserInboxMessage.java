/*
 * Read-only inbox message filled by Gson: the text, the send time as a Date, and an extra payload
 * of its own type.
 */
package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One message of the user's inbox.
 */
public class UserInboxMessage
{
    @SerializedName( "message" )
    private String message;
    @SerializedName( "sentAt" )
    private Date sentAt;
    @SerializedName( "extra" )
    private UserInboxMessageExtra extra;

    public String getMessage() { return message; }

    public Date getSentAt() { return sentAt; }

    public UserInboxMessageExtra getExtra() { return extra; }
}
