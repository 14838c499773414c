/*
 * Wraps each sign-up status back into a CacheEntry, the last step of register in
 * AccountPhonePresenter.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.constants.SignUpStatus;

import io.reactivex.functions.Function;

/**
 * Wraps a sign-up status into a cache entry
 */
final class StatusResultWrapper implements Function {

	private static final StatusResultWrapper INSTANCE = new StatusResultWrapper();

	private StatusResultWrapper() {
	}

	public static Function getInstance() {
		return INSTANCE;
	}

	@Override
	public Object apply(Object result) throws Exception {
		// The input must be a SignUpStatus, or the cast throws. It is stored together with the
		// flag true.
		return new CacheEntry<>(((SignUpStatus) result), true);
	}
}
