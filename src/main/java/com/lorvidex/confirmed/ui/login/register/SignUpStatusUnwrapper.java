package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

/**
 * Unwraps the value of a cache entry
 */
final class SignUpStatusUnwrapper implements Function {

	private static final SignUpStatusUnwrapper INSTANCE = new SignUpStatusUnwrapper();

	private SignUpStatusUnwrapper() {
	}

	public static Function getInstance() {
		return INSTANCE;
	}

	@Override
	public Object apply(Object result) {
		// Any input other than a CacheEntry throws ClassCastException. signUp in
		// AccountPhonePresenter uses this to get the account before the service call.
		return ((CacheEntry) result).getValue();
	}

}
