/*
 * Turns the list of event entries read by ReleaseEventsCache.load into one CacheEntry. That entry
 * holds a ReleaseEventsResponse with every event in list order and null pagination, which
 * ApplyPaginationFunction fills in later.
 */
package com.lorvidex.confirmed.data.cache2;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.domain.ReleaseEvent;
import com.lorvidex.confirmed.data.domain.ReleaseEventsResponse;

import java.util.ArrayList;
import java.util.List;

final class BuildResponseFunction implements io.reactivex.functions.Function {
    private static final BuildResponseFunction instance = new BuildResponseFunction();

    private BuildResponseFunction() {
    }

    public static io.reactivex.functions.Function getInstance() {return instance;}

    @Override public Object apply(Object value) throws Exception {
        List<CacheEntry<ReleaseEvent>> entities = (List<CacheEntry<ReleaseEvent>>) value;
        final List<ReleaseEvent> events = new ArrayList<>();
        for (final CacheEntry<ReleaseEvent> entity : entities) {
            events.add(entity.getValue());
        }
        final ReleaseEventsResponse response = new ReleaseEventsResponse(events, null);
        // entities.get(0) needs a non-empty list; load drops empty lists with
        // NonEmptyListPredicate before this runs. The first entry is handed to the CacheEntry
        // constructor together with the new response.
        return new CacheEntry<>(response, entities.get(0));
    }
}
