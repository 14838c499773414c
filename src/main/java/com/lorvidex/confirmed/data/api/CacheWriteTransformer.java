/*
 * Adds cache-write steps to a Single of cache entries. With a key and a repository, each success
 * first passes through DelegatingFunction and then through KeyedConsumer. A null key returns the
 * Single unchanged, so this transformer writes nothing.
 */
package com.lorvidex.confirmed.data.api;

import com.lorvidex.confirmed.data.repository.ResourceRepository;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

final class CacheWriteTransformer implements SingleTransformer {

	private final CachedApi api;
	private final String key;
	private final ResourceRepository source;

	private CacheWriteTransformer(CachedApi api, String key, ResourceRepository source) {
		this.api = api;
		this.key = key;
		this.source = source;
	}

	public static SingleTransformer create(CachedApi api, String key, ResourceRepository source) {
		return new CacheWriteTransformer(api, key, source);
	}

	@Override
	public SingleSource apply(Single nrsp) {
		// A null key also skips the repository step, even when a source is given.
		if (key != null) {
			if (source != null) {
				// if a source is available, save to the persistent cache first.
				nrsp = nrsp.flatMap(DelegatingFunction.create(source));
			}
			// also store in the memory cache.
			nrsp = nrsp.doOnSuccess(KeyedConsumer.create(api, key));
		}
		return nrsp;
	}
}
