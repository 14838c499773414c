package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

/**
 * A response body that holds only an error.
 */
public class ErrorResponse
{
    @SerializedName( "error" )
    private Error error;

    public Error getError()
    {
        return error;
    }
}
