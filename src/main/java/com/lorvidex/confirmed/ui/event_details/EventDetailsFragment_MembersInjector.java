/*
 * Fills the injected members of an EventDetailsFragment from six providers held in final fields,
 * so one injector can serve any number of fragments. injectMembers first hands the location
 * tracker, strings, app model, account service and navigator providers to
 * BaseFragmentMembersInjector, in that order. It then passes the EventDetailsPresenter3 provider
 * to PresenterFragmentMembersInjector. Last, it sets the fragment's own accountService field
 * directly.
 */
package com.lorvidex.confirmed.ui.event_details;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;
import com.lorvidex.confirmed.ui.PresenterFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EventDetailsFragment_MembersInjector implements MembersInjector<EventDetailsFragment> {

	private final Provider<LocationTracker> trackingManagerProvider;

	private final Provider<LocalStrings> stringProvider;

	private final Provider<AppModel> sessionManagerProvider;

	private final Provider<AccountService> serviceClientProvider;

	private final Provider<Navigator> busRegistryProvider;

	private final Provider<EventDetailsPresenter3> presenterProvider;

	public EventDetailsFragment_MembersInjector(Provider<LocationTracker> trackingManagerProvider,
			Provider<LocalStrings> stringProvider,
			Provider<AppModel> sessionManagerProvider, Provider<AccountService> serviceClientProvider,
			Provider<Navigator> busRegistryProvider, Provider<EventDetailsPresenter3> presenterProvider) {

		// Each assert rejects a null provider only when Java assertions are enabled; otherwise a
		// null provider is stored and fails later, on its first get().
		assert trackingManagerProvider != null;
		this.trackingManagerProvider = trackingManagerProvider;
		assert stringProvider != null;
		this.stringProvider = stringProvider;
		assert sessionManagerProvider != null;
		this.sessionManagerProvider = sessionManagerProvider;
		assert serviceClientProvider != null;
		this.serviceClientProvider = serviceClientProvider;
		assert busRegistryProvider != null;
		this.busRegistryProvider = busRegistryProvider;
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<EventDetailsFragment> create(Provider<LocationTracker> trackingManagerProvider,
			Provider<LocalStrings> stringProvider, Provider<AppModel> sessionManagerProvider,
			Provider<AccountService> serviceClientProvider, Provider<Navigator> busRegistryProvider,
			Provider<EventDetailsPresenter3> presenterProvider) {

		return new EventDetailsFragment_MembersInjector(trackingManagerProvider, stringProvider,
				sessionManagerProvider, serviceClientProvider, busRegistryProvider, presenterProvider);
	}

	@Override
	public void injectMembers(EventDetailsFragment instance) {

		// A null fragment is rejected before any provider is read, so no injection is done on it.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
		BaseFragmentMembersInjector.injectStringProvider(instance, stringProvider);
		BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider);
		BaseFragmentMembersInjector.injectServiceClient(instance, serviceClientProvider);
		BaseFragmentMembersInjector.injectBusRegistry(instance, busRegistryProvider);
		PresenterFragmentMembersInjector.injectPresenter(instance, presenterProvider);
		// This takes a separate get() from the same provider that was handed to
		// injectServiceClient above. Whether both fields end up with one instance depends on how
		// that provider is scoped.
		instance.accountService = serviceClientProvider.get();
	}
}
