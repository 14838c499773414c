/*
 * With a non-null key, each entry the disk Maybe emits is passed to KeyedErrorConsumer along with
 * the key before it goes downstream; a null key returns the Maybe unchanged.
 */
package com.lorvidex.confirmed.data.api;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;

final class MemoryFallbackTransformer implements MaybeTransformer {

	private final CachedApi api;
	private final String key;

	private MemoryFallbackTransformer(CachedApi api, String key) {
		this.api = api;
		this.key = key;
	}

	public static MaybeTransformer create(CachedApi api, String key) {
		return new MemoryFallbackTransformer(api, key);
	}

	@Override
	public MaybeSource apply(Maybe flowable) {
		return (key != null)? flowable.doOnSuccess(KeyedErrorConsumer.create(api, key)) : flowable;
	}
}
