/*
 * Final step of the app-init chain after TaggedFallbackMapper saves the response. It takes the
 * AppInit data out of the saved entry and passes it, with the bound tag, to processAppInit, whose
 * result flows on.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

/**
 * Passes each incoming entry to processAppInit together with the bound tag.
 */
final class TaggedResultMapper implements Function {

    private final AccountRepository repository;
    private final String tag;

    private TaggedResultMapper(AccountRepository repository, String tag) {
        this.repository = repository;
        this.tag = tag;
    }

    public static Function create(AccountRepository repository, String tag) {
        return new TaggedResultMapper(repository, tag);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The cast expects a BaseResponse of AppInit as the entry value; any other value throws
        // ClassCastException and errors the stream.
        return repository.processAppInit(
                ((com.lorvidex.confirmed.data.domain.BaseResponse<com.lorvidex.confirmed.data.domain.AppInit>) ((CacheEntry) obj).getValue()).getData(), tag);
    }
}
