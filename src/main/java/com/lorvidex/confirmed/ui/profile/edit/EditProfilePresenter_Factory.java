/*
 * Supplies EditProfilePresenter instances for dependency injection. It holds one members injector
 * and five providers, all set once in the constructor. Because the fragment also comes from a
 * provider, each presenter is bound to whatever fragment that provider returns when get() runs.
 */
package com.lorvidex.confirmed.ui.profile.edit;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;

/**
 * Builds an EditProfilePresenter from five providers and hands it, together with membersInjector,
 * to MembersInjectors.injectMembers. No presenter is cached, so each get() call constructs a new one.
 */
public final class EditProfilePresenter_Factory implements dagger.internal.Factory<EditProfilePresenter>
{
	/**
	 * Applied after construction to fill any injectable members of the presenter that its
	 * constructor does not set.
	 */
	private final dagger.MembersInjector<EditProfilePresenter> membersInjector;
	private final javax.inject.Provider<EditProfileFragment> fragmentProvider;
	private final javax.inject.Provider<AppModel> appModelProvider;
	private final javax.inject.Provider<DataManager> dataManagerProvider;
	private final javax.inject.Provider<LocalStrings> localStringsProvider;
	private final javax.inject.Provider<AccountService> accountServiceProvider;

	public EditProfilePresenter_Factory(
			dagger.MembersInjector<EditProfilePresenter> membersInjector,
			javax.inject.Provider<EditProfileFragment> fragmentProvider,
			javax.inject.Provider<AppModel> appModelProvider,
			javax.inject.Provider<DataManager> dataManagerProvider,
			javax.inject.Provider<LocalStrings> localStringsProvider,
			javax.inject.Provider<AccountService> accountServiceProvider)
	{
		// These checks run only when Java assertions are enabled. Without them, a null provider is
		// stored and fails only when get() uses it.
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
	public EditProfilePresenter get()
	{
		// Java evaluates the arguments left to right, so the five providers are asked in this
		// order. The presenter's constructor, which also builds both of its loaders, finishes
		// before any member injection happens.
		return dagger.internal.MembersInjectors.injectMembers(
				membersInjector,
				new EditProfilePresenter(
						fragmentProvider.get(),
						appModelProvider.get(),
						dataManagerProvider.get(),
						localStringsProvider.get(),
						accountServiceProvider.get()));
	}

	/**
	 * Static entry point that takes the same arguments and runs the same checks as the
	 * constructor.
	 */
	public static dagger.internal.Factory<EditProfilePresenter> create(
			dagger.MembersInjector<EditProfilePresenter> membersInjector,
			javax.inject.Provider<EditProfileFragment> fragmentProvider,
			javax.inject.Provider<AppModel> appModelProvider,
			javax.inject.Provider<DataManager> dataManagerProvider,
			javax.inject.Provider<LocalStrings> localStringsProvider,
			javax.inject.Provider<AccountService> accountServiceProvider)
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
