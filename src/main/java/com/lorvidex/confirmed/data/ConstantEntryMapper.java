package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;

/**
 * Binds one CacheEntry and maps every incoming item to it (the saved content info in
 * AccountRepository.fetchContentInfo, once the content file is downloaded).
 */
final class ConstantEntryMapper implements io.reactivex.functions.Function {
    private final CacheEntry entry;

    private ConstantEntryMapper(CacheEntry cacheEntry) {
        this.entry = cacheEntry;
    }

    public static io.reactivex.functions.Function create(CacheEntry cacheEntry) {
        return new ConstantEntryMapper(cacheEntry);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return this.entry;
    }
}
