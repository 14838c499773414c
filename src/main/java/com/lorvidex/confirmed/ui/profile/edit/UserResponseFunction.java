/*
 * Mapping step that ignores the incoming account result. It returns the data manager's user-model
 * observation as an Observable, so the stream continues with the stored model.
 */
package com.lorvidex.confirmed.ui.profile.edit;

import com.lorvidex.confirmed.data.DataManager;

final class UserResponseFunction implements io.reactivex.functions.Function
{
	private final DataManager dataManager;
	
	private UserResponseFunction(DataManager dataManager)
	{
		this.dataManager = dataManager;
	}

	public static io.reactivex.functions.Function create(DataManager dataManager)
	{
		return new UserResponseFunction(dataManager);
	}

	@Override
	public Object apply(Object accountResult) throws Exception
	{
		return dataManager.observeUserModel().toObservable();
	}
}
