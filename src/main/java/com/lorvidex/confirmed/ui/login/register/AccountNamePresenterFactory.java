/*
 * Creates AccountNamePresenter instances. It takes the fragment and the data manager from
 * providers, calls the package-private constructor, and then runs the presenter members injector
 * on the new object.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountNamePresenterFactory implements Factory<AccountNamePresenter> {

	private final MembersInjector<AccountNamePresenter> presenterMembersInjector;

	private final Provider<AccountNameFragment> fragmentProvider;

	private final Provider<DataManager> dataManagerProvider;

	public AccountNamePresenterFactory(
			MembersInjector<AccountNamePresenter> presenterMembersInjector,
			Provider<AccountNameFragment> fragmentProvider,
			Provider<DataManager> dataManagerProvider) {
		assert presenterMembersInjector != null;
		this.presenterMembersInjector = presenterMembersInjector;
		assert fragmentProvider != null;
		this.fragmentProvider = fragmentProvider;
		assert dataManagerProvider != null;
		this.dataManagerProvider = dataManagerProvider;
	}

	@Override
	public AccountNamePresenter get() {
		return createPresenter();
	}

	public AccountNamePresenter
			createPresenter() {
		// Both providers are read on every call, so each get() builds a new presenter.
		// MembersInjectors.injectMembers fills its injected members and returns that same
		// instance.
		return MembersInjectors.injectMembers(
				presenterMembersInjector,
				new AccountNamePresenter(fragmentProvider.get(), dataManagerProvider.get()));
	}

	public static Factory<AccountNamePresenter> create(
			MembersInjector<AccountNamePresenter> presenterMembersInjector,
			Provider<AccountNameFragment> fragmentProvider,
			Provider<DataManager> dataManagerProvider) {
		return new AccountNamePresenterFactory(presenterMembersInjector, fragmentProvider, dataManagerProvider);
	}

}
