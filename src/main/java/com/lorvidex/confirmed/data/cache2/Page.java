/*
 * Immutable holder pairing a Pagination with a start and an end time. The class puts no rule on
 * the two times, such as start not exceeding end.
 */
package com.lorvidex.confirmed.data.cache2;

import com.lorvidex.confirmed.data.domain.Pagination;

public class Page {
    private final Pagination pagination;
    private final long startTime;
    private final long endTime;

    public Page(Pagination pagination, long startTime, long endTime) {
        this.pagination = pagination;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }
}
