/*
 * Supplies Maybe.defer in CachedApi with the repository's load Maybe mapped through
 * DiskCacheFunction, so the repository read is set up anew on each subscription.
 */
package com.lorvidex.confirmed.data.api;

import com.lorvidex.confirmed.data.repository.ResourceRepository;

import java.util.concurrent.Callable;

final class DiskCacheCallable implements Callable {

	private final CachedApi api;
	private final ResourceRepository source;
	private final String key;

	private DiskCacheCallable(CachedApi api, ResourceRepository source, String key) {
		this.api = api;
		this.source = source;
		this.key = key;
	}

	public static Callable create(CachedApi api, ResourceRepository source, String key) {
		return new DiskCacheCallable(api, source, key);
	}

	@Override
	public Object call() throws Exception {
		// An empty repository result stays empty, so the map step never runs.
		return source.load().map(DiskCacheFunction.create(api, key));
	}
}
