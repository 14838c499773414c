/*
 * Supplies the save loader's request. load ignores its arguments and sends the presenter's
 * updateRequest through AccountService.saveUser, so it sends whatever the presenter last copied
 * into that object.
 */
package com.lorvidex.confirmed.ui.profile.edit;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.service.AccountService;

import io.reactivex.Observable;

final class ProfileUpdateFactory implements ManagedRequest.Loader
{
	private final EditProfilePresenter presenter;
	
	private final AccountService accountService;
	
	private ProfileUpdateFactory(EditProfilePresenter presenter,
			AccountService accountService)
	{
		this.presenter = presenter;
		this.accountService = accountService;
	}

	public static ManagedRequest.Loader create(EditProfilePresenter presenter, 
			AccountService accountService)
	{
		return new ProfileUpdateFactory(presenter, accountService);
	}

	
	@Override
	public Observable load(DataManager dataManager, Object args)
	{
		// The request object is read when load runs, not when this factory is created.
		return accountService.saveUser(presenter.updateRequest, false).toObservable();
	}
}
