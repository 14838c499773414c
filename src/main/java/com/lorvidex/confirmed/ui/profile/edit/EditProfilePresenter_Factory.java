package com.lorvidex.confirmed.ui.profile.edit;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;

/**
 * Builds an EditProfilePresenter from five providers and hands it, together with membersInjector,
 * to dagger.a.g.a. No presenter is cached, so each c() call constructs a new one.
 */
public final class EditProfilePresenter_Factory implements dagger.a.d
{
	private final dagger.b<EditProfilePresenter> membersInjector;
	private final javax.a.a_2<EditProfileFragment> fragmentProvider;
	private final javax.a.a_2<AppModel> appModelProvider;
	private final javax.a.a_2<DataManager> dataManagerProvider;
	private final javax.a.a_2<LocalStrings> localStringsProvider;
	private final javax.a.a_2<AccountService> accountServiceProvider;

	public EditProfilePresenter_Factory(
			dagger.b<EditProfilePresenter> membersInjector,
			javax.a.a_2<EditProfileFragment> fragmentProvider,
			javax.a.a_2<AppModel> appModelProvider,
			javax.a.a_2<DataManager> dataManagerProvider,
			javax.a.a_2<LocalStrings> localStringsProvider,
			javax.a.a_2<AccountService> accountServiceProvider)
	{
		// These checks run only when Java assertions are enabled. Without them, a null provider is
		// stored and fails only when c() uses it.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert fragmentProvider != null;
		this.fragmentProvider = fragmentProvider;
		assert appModelProvider != null;
		this.appModelProvider = appModelProvider;
		assert dataManagerProvider != null;
		this.dataManagerProvider = dataManagerProvider;
		assert localStringsProvider != null;
		this.localStringsProvider = localStringsProvider;
		assert accountServiceProvider != null;
		this.accountServiceProvider = accountServiceProvider;
	}

	@Override
	public EditProfilePresenter c()
	{
		// The constructor gets its arguments directly from the providers, so it must not rely on
		// fields that membersInjector sets.
		return dagger.a.g.a(
				membersInjector,
				new EditProfilePresenter(
						fragmentProvider.c(),
						appModelProvider.c(),
						dataManagerProvider.c(),
						localStringsProvider.c(),
						accountServiceProvider.c()));
	}

	public static dagger.a.d<EditProfilePresenter> create(
			dagger.b<EditProfilePresenter> membersInjector,
			javax.a.a_2<EditProfileFragment> fragmentProvider,
			javax.a.a_2<AppModel> appModelProvider,
			javax.a.a_2<DataManager> dataManagerProvider,
			javax.a.a_2<LocalStrings> localStringsProvider,
			javax.a.a_2<AccountService> accountServiceProvider)
	{
		return new EditProfilePresenter_Factory(
				membersInjector,
				fragmentProvider,
				appModelProvider,
				dataManagerProvider,
				localStringsProvider,
				accountServiceProvider);
	}
}
