package com.lorvidex.confirmed.ui.profile.edit;

import com.lorvidex.confirmed.data.service.AccountService;

final class UserAccountFunction implements io.reactivex.functions.Function
{
	private final AccountService accountService;
	
	private UserAccountFunction(AccountService accountService)
	{
		this.accountService = accountService;
	}

	public static io.reactivex.functions.Function create(AccountService accountService)
	{
		return new UserAccountFunction(accountService);
	}

	
	@Override
	public Object apply(Object accountResult) throws Exception
	{
		// Ignores its input, so every value reaching this step calls getUser on the service.
		return accountService.getUser();
	}
}
