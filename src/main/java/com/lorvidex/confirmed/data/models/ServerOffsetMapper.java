/*
 * The flatMapCompletable step of AppModel's server time sync: given the cached app-init entry, it
 * returns a completed Completable when the cached offset already matches the new one, and
 * otherwise writes the new offset into the cached AppInit and returns the cache's save. It uses
 * the raw Function type, so the cast is unchecked.
 */
package com.lorvidex.confirmed.data.models;

import com.lorvidex.confirmed.data.cache2.AppInitCache;
import com.lorvidex.confirmed.data.domain.AppInit;
import com.lorvidex.confirmed.data.domain.BaseResponse;
import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

final class ServerOffsetMapper implements Function {

    private final long serverOffset;
    private final AppInitCache cache;

    private ServerOffsetMapper(long serverOffset, AppInitCache cache) {
        this.serverOffset = serverOffset;
        this.cache = cache;
    }

    public static Function create(long serverOffset, AppInitCache cache) {
        return new ServerOffsetMapper(serverOffset, cache);
    }

    @Override
    public Object apply(Object o) throws Exception {
        // Input must be a CacheEntry wrapping a BaseResponse of AppInit; anything else throws
        // ClassCastException.
        final CacheEntry<BaseResponse<AppInit>> appInit = (CacheEntry<BaseResponse<AppInit>>) o;
        AppInit appInitData = appInit.getValue().getData();

        long cachedOffset = appInitData.getServerOffset();
        // Equal offsets cause no cache write.
        if (cachedOffset == serverOffset) {
            return Completable.complete();
        } else {
            // The AppInit inside the entry is changed in place, so the saved entry carries the new
            // offset.
            appInitData.setServerOffset(serverOffset);
            return cache.save(appInit);
        }
    }
}
