/*
 * Stateless singleton Function that returns the value held by a CacheEntry; one instance is shared
 * by all callers.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.cache.CacheEntry;

final class ResourceValueExtractor implements io.reactivex.functions.Function {

    private static final ResourceValueExtractor instance = new ResourceValueExtractor();

	private ResourceValueExtractor() {
	}

	public static io.reactivex.functions.Function getInstance() {
        return instance;
	}

	@Override
	public Object apply(Object arg) {
		// Input that is not a CacheEntry throws ClassCastException.
		return ((CacheEntry) arg).getValue();
	}

}
