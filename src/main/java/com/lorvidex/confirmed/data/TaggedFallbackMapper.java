package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.cache2.AppInitCache;

import io.reactivex.functions.Function;

/**
 * Binds the fallback cache and tag so mapTaggedFallback receives them with every incoming entry.
 */
final class TaggedFallbackMapper implements Function {

    private final AccountRepository repository;
    private final AppInitCache fallback;
    private final String tag;

    private TaggedFallbackMapper(AccountRepository repository, AppInitCache fallback, String tag) {
        this.repository = repository;
        this.fallback = fallback;
        this.tag = tag;
    }

    public static Function create(AccountRepository repository, AppInitCache fallback, String tag) {
        return new TaggedFallbackMapper(repository, fallback, tag);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A non-CacheEntry item fails this cast.
        return AccountRepository.mapTaggedFallback(repository, fallback, tag, (CacheEntry) obj);
    }
}
