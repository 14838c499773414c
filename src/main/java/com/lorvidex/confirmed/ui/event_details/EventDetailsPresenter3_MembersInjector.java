/*
 * Fills two fields of an already built presenter from Dagger providers. create only wraps the
 * providers, and injectMembers asks each provider for a value and assigns it. Each injectMembers
 * call asks the providers again.
 */
package com.lorvidex.confirmed.ui.event_details;

import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector that sets the details presenter's localizer and preferences fields.
 */
public final class EventDetailsPresenter3_MembersInjector implements MembersInjector<EventDetailsPresenter3> {

	private final Provider<AppModel> localizerProvider;

	private final Provider<KeyValueStore> preferencesProvider;

	public EventDetailsPresenter3_MembersInjector(Provider<AppModel> localizerProvider,
			Provider<KeyValueStore> preferencesProvider) {

		// These checks run only when Java assertions are enabled; otherwise a null provider fails
		// later, when injectMembers calls get on it.
		assert localizerProvider != null;
		this.localizerProvider = localizerProvider;
		assert preferencesProvider != null;
		this.preferencesProvider = preferencesProvider;
	}

	public static MembersInjector<EventDetailsPresenter3> create(Provider<AppModel> localizerProvider,
			Provider<KeyValueStore> preferencesProvider) {

		return new EventDetailsPresenter3_MembersInjector(localizerProvider, preferencesProvider);
	}

	@Override
	public void injectMembers(EventDetailsPresenter3 instance) {

		// A null instance fails at once with a clear message, before either provider is asked for
		// a value.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.localizer = localizerProvider.get();
		instance.preferences = preferencesProvider.get();
	}
}
