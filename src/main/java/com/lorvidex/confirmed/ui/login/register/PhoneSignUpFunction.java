package com.lorvidex.confirmed.ui.login.register;

import android.util.Pair;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.models.EmailAccount;

import io.reactivex.functions.Function;

/**
 * Updates the account with the phone number and marketing opt in
 */

final class PhoneSignUpFunction implements Function {

	private final Pair pair;

	private final DataManager dataManager;

	private PhoneSignUpFunction(Pair pair, DataManager dataManager) {
		this.pair = pair;
		this.dataManager = dataManager;
	}

	public static Function create(Pair pair, DataManager dataManager) {
		return new PhoneSignUpFunction(pair, dataManager);
	}

	@Override
	public Object apply(Object result) throws Exception {
		// Input must be an EmailAccount. It is changed on this same object before being passed to
		// setEmailAccount.
		EmailAccount account = (EmailAccount) result;

		// Params are ((code, phone), opt-in), as built in submitPhone.
		Pair numberPair = (Pair) pair.first;
		account.setIsdCode((String) numberPair.first);
		account.setPhoneNumber((String) numberPair.second);

		account.setMarketingOptIn((Boolean) pair.second);

		// The output of the save chain is mapped to an empty CacheEntry, so no account reaches the
		// caller.
		return dataManager.setEmailAccount(account).toObservable().map(PhoneNullResultWrapper.getInstance());
	}

}
