/*
 * Holds the paging counters before, count, after and limit, filled by Gson or by the four-argument
 * constructor; the no-arg constructor leaves all four at 0.
 */
package com.lorvidex.confirmed.data.domain;

public class Pagination
{
    private int before;
    private int count;
    private int after;
    private int limit;

    public Pagination()
    {
    }

    /**
     * Arguments come in the order after, before, count, limit, unlike the field order; all are
     * int, so swapping two compiles silently.
     */
    public Pagination( int after, int before, int count, int limit )
    {
        this.after = after;
        this.before = before;
        this.count = count;
        this.limit = limit;
    }

    public int getAfter()
    {
        return after;
    }

    public int getBefore()
    {
        return before;
    }

    public int getCount()
    {
        return count;
    }

    public int getLimit()
    {
        return limit;
    }
}
