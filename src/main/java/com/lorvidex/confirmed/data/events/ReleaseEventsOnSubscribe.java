/*
 * Builds an EventCollection from a cached release-events response when the Single is subscribed.
 * Pagination goes through PaginationMapper, and events go through EventMapper.convertEvents, which
 * drops non-retail events. It emits once. The events are only converted here; processEvent does
 * not run on them.
 */
package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.domain.ReleaseEvent;
import com.lorvidex.confirmed.data.domain.ReleaseEventsResponse;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.EventCollection;

import java.util.List;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class ReleaseEventsOnSubscribe implements SingleOnSubscribe {

    private final EventMapper mapper;
    private final CacheEntry result;
    private final AccountModel preferences;

    private ReleaseEventsOnSubscribe(EventMapper mapper, CacheEntry result, AccountModel preferences) {
        this.mapper = mapper;
        this.result = result;
        this.preferences = preferences;
    }

    public static SingleOnSubscribe create(EventMapper mapper, CacheEntry result, AccountModel preferences) {
        return new ReleaseEventsOnSubscribe(mapper, result, preferences);
    }

    @Override
    public void subscribe(SingleEmitter emitter) throws Exception {
        EventCollection collection = new EventCollection();

        ReleaseEventsResponse response = (ReleaseEventsResponse) result.getValue();

        collection.setFilter(PaginationMapper.toPaginationModel(response.getPagination()));

        List<ReleaseEvent> data = response.getData();
        collection.setEvents(mapper.convertEvents(data, preferences));

        // Any exception thrown by the mapping calls above reaches subscribers as an error, because
        // Single.create routes exceptions from subscribe to the emitter.
        emitter.onSuccess(collection);
    }

}
