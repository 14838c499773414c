/*
 * Reactive side-effect step that reads each cache entry's value as an EventModel and hands it to
 * the repository's alarm scheduler, which arms or replaces that event's refresh alarm; it emits
 * nothing itself.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Consumer;

/**
 * Passes each emitted CacheEntry to the alarm scheduler (alarmScheduler.scheduleEvent); any other input throws
 * ClassCastException.
 */
final class ForwardConsumer implements Consumer {
    private final DataManager repository;

    private ForwardConsumer(DataManager repository) {
        this.repository = repository;
    }

    public static Consumer of(DataManager repository) {
        return new ForwardConsumer(repository);
    }

    @Override
    public void accept(Object o) throws Exception {
        repository.alarmScheduler.scheduleEvent((com.lorvidex.confirmed.data.models.EventModel) ((CacheEntry) o).getValue());
    }
}
