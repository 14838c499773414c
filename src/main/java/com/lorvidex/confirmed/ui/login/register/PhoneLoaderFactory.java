/*
 * Builds the observable behind the phone step. It reads the stored email account entry, unwraps
 * the account and passes it to PhoneSignUpFunction together with the submitted params.
 */
package com.lorvidex.confirmed.ui.login.register;

import android.util.Pair;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;

final class PhoneLoaderFactory implements ManagedRequest.Loader {

	private static final PhoneLoaderFactory INSTANCE = new PhoneLoaderFactory();

	private PhoneLoaderFactory() {
	}

	public static ManagedRequest.Loader getInstance() {
		return INSTANCE;
	}

	@Override
	public io.reactivex.Observable load(DataManager dataManager, Object params) {
		// params must be the nested Pair built by submitPhone, ((ISD code, phone), opt-in), or the
		// cast throws when load is called.
		return dataManager.observeEmailAccount()
				.toObservable()
				.map(PhoneResultUnwrapper.getInstance())
				.flatMap(PhoneSignUpFunction.create((Pair) params, dataManager));
	}

}
