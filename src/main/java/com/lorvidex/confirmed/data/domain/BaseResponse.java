package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

/**
 * Server envelope of the v3 API: the payload under "data", or an error.
 */
public class BaseResponse<T>
{
    @SerializedName( "data" )
    private T data;
    @SerializedName( "error" )
    private Error error;

    public BaseResponse( T data )
    {
        this.data = data;
    }

    public BaseResponse( T data, Error error )
    {
        this.data = data;
        this.error = error;
    }

    public T getData()
    {
        return data;
    }

    public Error getError()
    {
        return error;
    }
}
