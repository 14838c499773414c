/*
 * Builds the observable behind the name step. It reads the stored email account entry, unwraps the
 * account and hands it to SignUpAccountFunction, which sets the entered names and saves the
 * account.
 */
package com.lorvidex.confirmed.ui.login.register;

import android.util.Pair;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;

final class AccountNameLoaderFactory implements ManagedRequest.Loader {

	private final DataManager dataManager;

	private AccountNameLoaderFactory(DataManager dataManager) {
		this.dataManager = dataManager;
	}

	public static ManagedRequest.Loader create(DataManager dataManager) {
		return new AccountNameLoaderFactory(dataManager);
	}

	// Works on the data manager given at creation, not on the one passed in
	@Override
	public io.reactivex.Observable load(DataManager dataManager, Object params) {
		// params is cast to Pair when load is called, so any other params type throws
		// ClassCastException before the stream is built.
		return this.dataManager.observeEmailAccount()
				.toObservable()
				.map(ResultValueUnwrapper.getInstance())
				.flatMap(SignUpAccountFunction.create((Pair) params, this.dataManager));
	}

}
