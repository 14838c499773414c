/*
 * Wraps one page of release events with its Pagination, read by Gson from the keys data and
 * pagination or built through the constructor.
 */
package com.lorvidex.confirmed.data.domain;

import java.util.Collections;
import java.util.List;

public class ReleaseEventsResponse
{
    private List<ReleaseEvent> data;
    private Pagination pagination;

    public ReleaseEventsResponse()
    {
    }

    public ReleaseEventsResponse( List<ReleaseEvent> data, Pagination pagination )
    {
        this.data = data;
        this.pagination = pagination;
    }

    public void setData( List<ReleaseEvent> data )
    {
        this.data = data;
    }

    public void setPagination( Pagination pagination )
    {
        this.pagination = pagination;
    }

    public List<ReleaseEvent> getData()
    {
        // Null data becomes a stored empty list and null pagination a new Pagination with all
        // counters 0, so callers can read both without null checks.
        if( data == null )
        {
            data = Collections.emptyList();
        }
        return data;
    }

    public Pagination getPagination()
    {
        if( pagination == null )
        {
            pagination = new Pagination();
        }
        return pagination;
    }
}
