/*
 * Marks each entry read from the repository as pinned when its key is in the invalidation store,
 * logs the read, and passes the same entry object on.
 */
package com.lorvidex.confirmed.data.api;

import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

final class DiskCacheFunction implements Function {

	private final CachedApi api;
	private final String key;

	private DiskCacheFunction(CachedApi api, String key) {
		this.api = api;
		this.key = key;
	}

	public static Function create(CachedApi api, String key) {
		return new DiskCacheFunction(api, key);
	}

	@Override
	public Object apply(Object o) throws Exception {
		CacheEntry data = (CacheEntry) o;
		Logger.logDebug("Api -> return disk cache: " + key);
		// The flag is overwritten on every read rather than only ever set to true.
		data.setPinned(api.invalidationStore.contains(key));
		return data;
	}
}
