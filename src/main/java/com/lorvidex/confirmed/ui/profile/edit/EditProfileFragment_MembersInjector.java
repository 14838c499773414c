/*
 * Fills the injectable fields of an EditProfileFragment from six providers. A caller builds the
 * injector through create or the constructor, which keep the providers, and then calls
 * injectMembers once for each fragment instance. The shared fragment fields go to
 * BaseFragmentMembersInjector and the presenter to PresenterFragmentMembersInjector, each handed
 * over as a provider rather than a value. Only after those helpers run is the fragment's own
 * strings field set directly.
 */
package com.lorvidex.confirmed.ui.profile.edit;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;
import com.lorvidex.confirmed.ui.PresenterFragmentMembersInjector;

public final class EditProfileFragment_MembersInjector implements dagger.MembersInjector<EditProfileFragment>
{
	private final javax.inject.Provider<LocationTracker> trackingManagerProvider;
	private final javax.inject.Provider<LocalStrings> stringProviderProvider;
	private final javax.inject.Provider<AppModel> sessionManagerProvider;
	private final javax.inject.Provider<AccountService> serviceClientProvider;
	private final javax.inject.Provider<Navigator> busRegistryProvider;
	private final javax.inject.Provider<EditProfilePresenter> presenterProvider;

	public EditProfileFragment_MembersInjector(
			javax.inject.Provider<LocationTracker> trackingManagerProvider,
			javax.inject.Provider<LocalStrings> stringProviderProvider,
			javax.inject.Provider<AppModel> sessionManagerProvider,
			javax.inject.Provider<AccountService> serviceClientProvider,
			javax.inject.Provider<Navigator> busRegistryProvider,
			javax.inject.Provider<EditProfilePresenter> presenterProvider)
	{
		// With Java assertions disabled these null checks do nothing, so a null provider is only
		// noticed when injectMembers passes it on or uses it.
		assert trackingManagerProvider != null;
		this.trackingManagerProvider = trackingManagerProvider;
		assert stringProviderProvider != null;
		this.stringProviderProvider = stringProviderProvider;
		assert sessionManagerProvider != null;
		this.sessionManagerProvider = sessionManagerProvider;
		assert serviceClientProvider != null;
		this.serviceClientProvider = serviceClientProvider;
		assert busRegistryProvider != null;
		this.busRegistryProvider = busRegistryProvider;
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	public static dagger.MembersInjector<EditProfileFragment> create(
			javax.inject.Provider<LocationTracker> trackingManagerProvider,
			javax.inject.Provider<LocalStrings> stringProviderProvider,
			javax.inject.Provider<AppModel> sessionManagerProvider,
			javax.inject.Provider<AccountService> serviceClientProvider,
			javax.inject.Provider<Navigator> busRegistryProvider,
			javax.inject.Provider<EditProfilePresenter> presenterProvider)
	{
		return new EditProfileFragment_MembersInjector(
				trackingManagerProvider,
				stringProviderProvider,
				sessionManagerProvider,
				serviceClientProvider,
				busRegistryProvider,
				presenterProvider);
	}

	@Override
	public void injectMembers(EditProfileFragment instance)
	{
		// Rejecting null up front gives a clear message instead of a failure inside one of the
		// helper injectors.
		if (instance == null)
		{
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The five base fragment fields go in before the presenter. Each helper receives the
		// provider object itself, so that helper decides when get() is called on it.
		BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
		BaseFragmentMembersInjector.injectStringProvider(instance, stringProviderProvider);
		BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider);
		BaseFragmentMembersInjector.injectServiceClient(instance, serviceClientProvider);
		BaseFragmentMembersInjector.injectBusRegistry(instance, busRegistryProvider);
		PresenterFragmentMembersInjector.injectPresenter(instance, presenterProvider);
		// A separate get() on the string provider fills the fragment's own strings field, which
		// receives whatever that provider returns at this call.
		instance.strings = stringProviderProvider.get();
	}
}
