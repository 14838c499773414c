package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;
import com.lorvidex.confirmed.ui.PresenterFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base fragment fields and the presenter of an AccountNameFragment from their providers.
 */
public final class AccountNameFragmentMembersInjector implements MembersInjector<AccountNameFragment> {

	private final Provider<LocationTracker> sessionProvider;

	private final Provider<LocalStrings> contextProvider;

	private final Provider<AppModel> accountProvider;

	private final Provider<AccountService> serviceProvider;

	private final Provider<Navigator> apiProvider;

	private final Provider<AccountNamePresenter> presenterProvider;

	public AccountNameFragmentMembersInjector(
			Provider<LocationTracker> sessionProvider,
			Provider<LocalStrings> contextProvider,
			Provider<AppModel> accountProvider,
			Provider<AccountService> serviceProvider,
			Provider<Navigator> apiProvider,
			Provider<AccountNamePresenter> presenterProvider) {
		// These checks only run with assertions enabled. Without them a null provider is kept and
		// fails only when injectMembers uses it.
		assert sessionProvider != null;
		this.sessionProvider = sessionProvider;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert accountProvider != null;
		this.accountProvider = accountProvider;
		assert serviceProvider != null;
		this.serviceProvider = serviceProvider;
		assert apiProvider != null;
		this.apiProvider = apiProvider;
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	/**
	 * Static entry point that passes the providers to the constructor in the same order.
	 */
	public static MembersInjector<AccountNameFragment> create(Provider<LocationTracker> sessionProvider,
			Provider<LocalStrings> contextProvider, Provider<AppModel> accountProvider,
			Provider<AccountService> serviceProvider, Provider<Navigator> apiProvider,
			Provider<AccountNamePresenter> presenterProvider) {
		return new AccountNameFragmentMembersInjector(sessionProvider, contextProvider, accountProvider, serviceProvider,
				apiProvider, presenterProvider);
	}

	@Override
	public void injectMembers(AccountNameFragment instance) {
		// A null fragment is rejected here with an explicit message before any helper runs.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}

		// Each helper receives the provider itself, not a value taken from it.
		BaseFragmentMembersInjector.injectTrackingManager(instance, sessionProvider);
		BaseFragmentMembersInjector.injectStringProvider(instance, contextProvider);
		BaseFragmentMembersInjector.injectSessionManager(instance, accountProvider);
		BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
		BaseFragmentMembersInjector.injectBusRegistry(instance, apiProvider);
		// The presenter is injected last, after all base fields are set.
		PresenterFragmentMembersInjector.injectPresenter(instance, presenterProvider);
	}

}
