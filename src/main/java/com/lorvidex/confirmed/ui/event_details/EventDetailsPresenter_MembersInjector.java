/*
 * Sets the locationTracker and session fields of an EventDetailsPresenter2 with a fresh get() from
 * each of two providers held since construction.
 */
package com.lorvidex.confirmed.ui.event_details;

import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector that sets the presenter's locationTracker and session fields.
 */
public final class EventDetailsPresenter_MembersInjector implements MembersInjector<EventDetailsPresenter2> {

	private final Provider<LocationTracker> locationTrackerProvider;

	private final Provider<AppModel> sessionProvider;

	public EventDetailsPresenter_MembersInjector(Provider<LocationTracker> locationTrackerProvider,
			Provider<AppModel> sessionProvider) {

		// These checks run only with Java assertions enabled.
		assert locationTrackerProvider != null;
		this.locationTrackerProvider = locationTrackerProvider;
		assert sessionProvider != null;
		this.sessionProvider = sessionProvider;
	}

	public static MembersInjector<EventDetailsPresenter2> create(Provider<LocationTracker> locationTrackerProvider,
			Provider<AppModel> sessionProvider) {

		return new EventDetailsPresenter_MembersInjector(locationTrackerProvider, sessionProvider);
	}

	@Override
	public void injectMembers(EventDetailsPresenter2 instance) {

		// A null presenter fails before either provider is read.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Direct writes need the presenter's fields to be visible within this package.
		instance.locationTracker = locationTrackerProvider.get();
		instance.session = sessionProvider.get();
	}
}
