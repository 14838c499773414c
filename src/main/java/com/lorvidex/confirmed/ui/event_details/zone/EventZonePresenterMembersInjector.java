/*
 * Sets the localStrings field of an EventZonePresenter from its provider, taking a fresh value on
 * every call. A null presenter is rejected with NullPointerException before the provider is used.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import com.lorvidex.confirmed.LocalStrings;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EventZonePresenterMembersInjector implements MembersInjector<EventZonePresenter> {

    private final Provider<LocalStrings> localStringsProvider;

    public EventZonePresenterMembersInjector(Provider<LocalStrings> localStringsProvider) {
        assert localStringsProvider != null;
        this.localStringsProvider = localStringsProvider;
    }

    public static MembersInjector<EventZonePresenter> create(Provider<LocalStrings> localStringsProvider) {
        return new EventZonePresenterMembersInjector(localStringsProvider);
    }

    @Override
    public void injectMembers(EventZonePresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The direct assignment needs localStrings to be visible to this package.
        instance.localStrings = localStringsProvider.get();
    }
}
