/*
 * Stateless singleton used in requestValidation to unwrap the cached account entry before
 * PhoneValidationMapper receives the account.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.cache.CacheEntry;

final class ResourceValueUnwrapper implements io.reactivex.functions.Function {

	private static final ResourceValueUnwrapper instance = new ResourceValueUnwrapper();

	private ResourceValueUnwrapper() {
	}

	public static io.reactivex.functions.Function getInstance() {
		return instance;
	}

	@Override
	public Object apply(Object arg) {
		return ((CacheEntry) arg).getValue();
	}

}
