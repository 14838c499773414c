/*
 * Discards whatever it receives and returns a new CacheEntry that holds null. PhoneSignUpFunction
 * uses it so that saving the phone data emits a cache entry.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

/**
 * Maps any result to an empty cache entry
 */
final class PhoneNullResultWrapper implements Function {

	private static final PhoneNullResultWrapper INSTANCE = new PhoneNullResultWrapper();

	private PhoneNullResultWrapper() {
	}

	public static Function getInstance() {
		return INSTANCE;
	}

	@Override
	public Object apply(Object result) throws Exception {
		// The input is never read, so any value, null included, gives the same result.
		return new CacheEntry<>(null);
	}

}
