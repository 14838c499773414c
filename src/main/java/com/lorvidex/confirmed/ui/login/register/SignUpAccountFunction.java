/*
 * Sets the first and last name from the submitted (first, last) pair on the incoming account,
 * saves it through DataManager.setEmailAccount, and maps what the save emits to an empty cache
 * entry.
 */
package com.lorvidex.confirmed.ui.login.register;

import android.util.Pair;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.models.EmailAccount;

import io.reactivex.functions.Function;

/**
 * Receives an account from the model and sets the entered names on it
 */
final class SignUpAccountFunction implements Function {

	private final Pair pair;

	private final DataManager dataManager;

	private SignUpAccountFunction(Pair pair, DataManager dataManager) {
		this.pair = pair;
		this.dataManager = dataManager;
	}

	public static Function create(Pair pair, DataManager dataManager) {
		return new SignUpAccountFunction(pair, dataManager);
	}

	@Override
	public Object apply(Object result) throws Exception {
		// The account is changed in place: the same object gets the new names and is then passed
		// to setEmailAccount.
		EmailAccount account = (EmailAccount) result;
		account.setFirstName((String) pair.first);
		account.setLastName((String) pair.second);

		return dataManager.setEmailAccount(account).toObservable().map(AccountNullResultWrapper.getInstance());
	}

}
