/*
 * Copies a server Pagination's after value and count into a new EventFilter, in that constructor
 * order.
 */
package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.data.domain.Pagination;
import com.lorvidex.confirmed.data.models.EventFilter;

public class PaginationMapper {

    public static EventFilter toPaginationModel(Pagination pagination) {
        return new EventFilter(pagination.getAfter(), pagination.getCount());
    }
}
