package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The captcha of a joined event: its id, the image uuids and, once the release opens, the
 * password that unlocks it.
 */
public class Captcha
{
    @SerializedName( "id" )
    private String id;
    @SerializedName( "uuids" )
    private List<String> uuids = new ArrayList<>();
    @SerializedName( "password" )
    private String password;

    public String getId() { return id; }

    public List<String> getUuids() { return uuids; }

    public String getPassword() { return password; }

    /**
     * Takes over the images and a password from a newer copy; a missing password keeps the
     * stored one.
     */
    public void mergeFrom( Captcha captcha )
    {
        if ( captcha.id != null )
        {
            id = captcha.id;
        }
        if ( captcha.uuids != null && !captcha.uuids.isEmpty() )
        {
            uuids = captcha.uuids;
        }
        if ( captcha.password != null )
        {
            password = captcha.password;
        }
    }

    @Override
    public String toString()
    {
        return "Captcha{id='" + id + "', uuids=" + uuids + "}";
    }
}
