package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Consumer;

/**
 * Captures the index and account model at creation, so each emitted CacheEntry reaches
 * onSessionRefresh with those same values.
 */
final class IndexedConsumer implements Consumer {
    private final DataManager repository;
    private final int index;
    private final AccountModel model;

    private IndexedConsumer(DataManager repository, int index, AccountModel model) {
        this.repository = repository;
        this.index = index;
        this.model = model;
    }

    public static Consumer of(DataManager repository, int index, AccountModel model) {
        return new IndexedConsumer(repository, index, model);
    }

    @Override
    public void accept(Object o) throws Exception {
        repository.onSessionRefresh(index, model, (CacheEntry) o);
    }
}
