package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.cache2.AppInitCache;

import io.reactivex.functions.Function;

/**
 * Binds the fallback cache and tag so saveResponse and TaggedResultMapper receives them with every incoming entry.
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
        final CacheEntry result = (CacheEntry) obj;
        // Only network responses get a new offset (device now minus server time in ms).
        if (result.isInvalidated()) {
            final com.lorvidex.confirmed.data.domain.AppInit data = ((com.lorvidex.confirmed.data.domain.BaseResponse<com.lorvidex.confirmed.data.domain.AppInit>) result.getValue()).getData();
            final long serverTime = Long.parseLong(data.getServerTime()) * 1000L;
            data.setServerOffset(new java.util.Date().getTime() - serverTime);
        }
        return repository.saveResponse(fallback, result).flatMap(TaggedResultMapper.create(repository, tag));
    }
}
