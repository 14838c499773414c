package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.cache.CacheEntry;

/**
 * Stateless singleton that returns the value inside a CacheEntry. It is the first step of
 * requestValidation.
 */
final class ResourceValueUnwrapper implements io.reactivex.c.f {

	private static final ResourceValueUnwrapper instance = new ResourceValueUnwrapper();

	private ResourceValueUnwrapper() {
	}

	public static io.reactivex.c.f getInstance() {
		return instance;
	}

	@Override
	public Object a(Object arg) {
		return ((CacheEntry) arg).getValue();
	}

}
