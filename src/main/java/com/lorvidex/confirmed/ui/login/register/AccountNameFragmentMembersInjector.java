/*
 * Injects an AccountNameFragment with six dependencies, each stored here as a Provider. Five of
 * them go through the BaseFragmentMembersInjector helpers and the presenter through
 * PresenterFragmentMembersInjector. The static create method and the constructor take the same six
 * providers in the same order. injectMembers reads nothing but these final fields, so one injector
 * can serve any number of fragments.
 */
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

public final class AccountNameFragmentMembersInjector implements MembersInjector<AccountNameFragment> {

	private final Provider<LocationTracker> trackingManagerProvider;

	private final Provider<LocalStrings> stringProviderProvider;

	private final Provider<AppModel> sessionManagerProvider;

	private final Provider<AccountService> serviceProvider;

	private final Provider<Navigator> busRegistryProvider;

	private final Provider<AccountNamePresenter> presenterProvider;

	public AccountNameFragmentMembersInjector(
			Provider<LocationTracker> trackingManagerProvider,
			Provider<LocalStrings> stringProviderProvider,
			Provider<AppModel> sessionManagerProvider,
			Provider<AccountService> serviceProvider,
			Provider<Navigator> busRegistryProvider,
			Provider<AccountNamePresenter> presenterProvider) {
		// Each assert runs only when Java assertions are enabled; with them off, a null provider
		// is stored without any check.
		assert trackingManagerProvider != null;
		this.trackingManagerProvider = trackingManagerProvider;
		assert stringProviderProvider != null;
		this.stringProviderProvider = stringProviderProvider;
		assert sessionManagerProvider != null;
		this.sessionManagerProvider = sessionManagerProvider;
		assert serviceProvider != null;
		this.serviceProvider = serviceProvider;
		assert busRegistryProvider != null;
		this.busRegistryProvider = busRegistryProvider;
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<AccountNameFragment> create(Provider<LocationTracker> trackingManagerProvider,
			Provider<LocalStrings> stringProviderProvider, Provider<AppModel> sessionManagerProvider,
			Provider<AccountService> serviceProvider, Provider<Navigator> busRegistryProvider,
			Provider<AccountNamePresenter> presenterProvider) {
		// Only forwards to the constructor, so the same assert checks apply to providers passed
		// here.
		return new AccountNameFragmentMembersInjector(trackingManagerProvider, stringProviderProvider, sessionManagerProvider, serviceProvider,
				busRegistryProvider, presenterProvider);
	}

	@Override
	public void injectMembers(AccountNameFragment instance) {
		// A null fragment is rejected before any helper is called, so no member gets set.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}

		// The five base fragment members are set first and the presenter last. Each helper
		// receives the provider itself rather than a value, so each helper decides when its value
		// is fetched.
		BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
		BaseFragmentMembersInjector.injectStringProvider(instance, stringProviderProvider);
		BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider);
		BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
		BaseFragmentMembersInjector.injectBusRegistry(instance, busRegistryProvider);
		PresenterFragmentMembersInjector.injectPresenter(instance, presenterProvider);
	}

}
