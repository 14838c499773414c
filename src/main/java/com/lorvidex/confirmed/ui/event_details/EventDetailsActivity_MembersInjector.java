/*
 * Injects the members of an EventDetailsActivity for Dagger. It keeps one Navigator provider,
 * given through the constructor or create, and each injectMembers call passes that provider to
 * BaseActivityMembersInjector.injectBusRegistry.
 */
package com.lorvidex.confirmed.ui.event_details;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EventDetailsActivity_MembersInjector implements MembersInjector<EventDetailsActivity> {

	private final Provider<Navigator> navigatorProvider;

	public EventDetailsActivity_MembersInjector(Provider<Navigator> navigatorProvider) {

		// The assert only runs when Java assertions are enabled.
		assert navigatorProvider != null;
		this.navigatorProvider = navigatorProvider;
	}

	public static MembersInjector<EventDetailsActivity> create(Provider<Navigator> navigatorProvider) {

		return new EventDetailsActivity_MembersInjector(navigatorProvider);
	}

	@Override
	public void injectMembers(EventDetailsActivity instance) {

		// A null target fails at once, before the provider is touched.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BaseActivityMembersInjector.injectBusRegistry(instance, navigatorProvider);
	}
}
