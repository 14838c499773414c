/*
 * Sends an email account to AccountService.registerUser and returns whatever that call produces,
 * so it can be used as a flatMap step.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.models.EmailAccount;
import com.lorvidex.confirmed.data.service.AccountService;

import io.reactivex.functions.Function;

/**
 * Passes the account to the account service.
 */
final class ServiceRegisterFunction implements Function {

	private final AccountService service;

	private ServiceRegisterFunction(AccountService service) {
		this.service = service;
	}

	public static Function create(AccountService service) {
		return new ServiceRegisterFunction(service);
	}

	@Override
	public Object apply(Object result) {
		// The input must be an EmailAccount, or the cast throws before the service is called.
		return service.registerUser((EmailAccount) result);
	}

}
