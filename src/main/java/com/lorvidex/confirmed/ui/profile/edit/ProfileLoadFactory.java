/*
 * Builds the profile load stream and ignores the request argument. Each user-model emission is
 * unwrapped from its cache entry and answered by a getUser call on the account service. The stream
 * then continues with a fresh observation of the user model from the data manager.
 */
package com.lorvidex.confirmed.ui.profile.edit;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.service.AccountService;

import io.reactivex.Observable;

final class ProfileLoadFactory implements ManagedRequest.Loader
{
	private final AccountService accountService;
	
	private ProfileLoadFactory(AccountService accountService)
	{
		this.accountService = accountService;
	}

	public static ManagedRequest.Loader create(AccountService accountService)
	{
		return new ProfileLoadFactory(accountService);
	}

	
	@Override
	public Observable load(DataManager manager, 
			Object args)
	{
		return manager
				.observeUserModel()
				.map(ResultUnwrapFunction.getInstance())
				.flatMap(UserAccountFunction.create(accountService))
				.toObservable()
			.flatMap(UserResponseFunction.create(manager));
	}
}
