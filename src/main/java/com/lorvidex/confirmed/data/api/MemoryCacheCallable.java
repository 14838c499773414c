/*
 * Gives Maybe.defer a new Maybe built on MemoryCacheSubscriber for each subscription, so the
 * memory cache is looked up when subscribed, not when the chain is assembled.
 */
package com.lorvidex.confirmed.data.api;

import io.reactivex.Maybe;

import java.util.concurrent.Callable;

final class MemoryCacheCallable implements Callable {

	private final CachedApi api;
	private final String key;

	private MemoryCacheCallable(CachedApi api, String key) {
		this.api = api;
		this.key = key;
	}

	public static Callable create(CachedApi api, String key) {
		return new MemoryCacheCallable(api, key);
	}

	@Override
	public Object call() throws Exception {
		return Maybe.create(MemoryCacheSubscriber.create(api, key));
	}
}
