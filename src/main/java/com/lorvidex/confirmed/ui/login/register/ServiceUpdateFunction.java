/*
 * Sends an email account to AccountService.signUp and returns that call's result. signUp in
 * AccountPhonePresenter uses it as its flatMap step.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.models.EmailAccount;
import com.lorvidex.confirmed.data.service.AccountService;

import io.reactivex.functions.Function;

/**
 * Passes the account to the account service.
 */
final class ServiceUpdateFunction implements Function {

	private final AccountService service;

	private ServiceUpdateFunction(AccountService service) {
		this.service = service;
	}

	public static Function create(AccountService service) {
		return new ServiceUpdateFunction(service);
	}

	@Override
	public Object apply(Object result) {
		// The input must be an EmailAccount, or the cast throws before the service is called.
		return service.signUp((EmailAccount) result);
	}

}
