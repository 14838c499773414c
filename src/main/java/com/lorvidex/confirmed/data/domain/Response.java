/*
 * Generic holder for a data payload of type T, an Error and a Pagination, each fixed at
 * construction; the getters supply no defaults, so any may be null.
 */
package com.lorvidex.confirmed.data.domain;

public class Response<T>
{
    private Error error;
    private T data;
    private Pagination pagination;

    public Response( T data, Error error, Pagination pagination )
    {
        this.data = data;
        this.error = error;
        this.pagination = pagination;
    }

    public T getData()
    {
        return data;
    }

    public Error getError()
    {
        return error;
    }

    public Pagination getPagination()
    {
        return pagination;
    }
}
