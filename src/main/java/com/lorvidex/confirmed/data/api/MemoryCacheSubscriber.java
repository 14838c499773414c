/*
 * Looks up the key in the memory cache when subscribed, marks a hit as pinned if the key is in the
 * invalidation store, and emits it; a null key or a miss ends the Maybe empty.
 */
package com.lorvidex.confirmed.data.api;

import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

final class MemoryCacheSubscriber implements MaybeOnSubscribe {

	private final CachedApi api;
	private final String key;

	private MemoryCacheSubscriber(CachedApi api, String key) {
		this.api = api;
		this.key = key;
	}

	public static MaybeOnSubscribe create(CachedApi api, String key) {
		return new MemoryCacheSubscriber(api, key);
	}

	@Override
	public void subscribe(MaybeEmitter emitter) throws Exception {
		if (emitter.isDisposed()) {
			return;
		}

        if (key != null) {
            CacheEntry data = api.memoryCache.get(key, null);
            if (data != null) {
                Logger.logDebug("Api -> return memory cache: " + key + ", stale: " + data.isUsable() + ", invalidated: " + api.invalidationStore.contains(key));
                data.setPinned(api.invalidationStore.contains(key));
                emitter.onSuccess(data);
            }
        }

		// After onSuccess this call has no effect, since a Maybe delivers at most one terminal
		// event.
		emitter.onComplete();
    }
}
