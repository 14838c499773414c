/*
 * Reads the installation token from "installationToken"; only deserialization sets it.
 */
package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

public class AppInstall
{
    @SerializedName( "installationToken" )
    private String installationToken;

    public String getInstallationToken()
    {
        return installationToken;
    }
}
