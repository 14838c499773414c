/*
 * Fills the injectable members of an EventZoneActivity. The shared base-activity member is set
 * through BaseActivityMembersInjector, and then the strings field is set from this injector's own
 * provider. Every injectMembers call asks each provider for a value again, so the providers'
 * scoping decides whether activities share an instance.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EventZoneActivityMembersInjector implements MembersInjector<EventZoneActivity> {

    private final Provider<Navigator> busRegistryProvider;

    private final Provider<LocalStrings> stringsProvider;

    public EventZoneActivityMembersInjector(
            Provider<Navigator> busRegistryProvider, Provider<LocalStrings> stringsProvider) {
        // These asserts run only when Java assertions are enabled. Otherwise a null provider is
        // stored and fails later, on its first get().
        assert busRegistryProvider != null;
        this.busRegistryProvider = busRegistryProvider;
        assert stringsProvider != null;
        this.stringsProvider = stringsProvider;
    }

    public static MembersInjector<EventZoneActivity> create(
            Provider<Navigator> busRegistryProvider, Provider<LocalStrings> stringsProvider) {
        return new EventZoneActivityMembersInjector(busRegistryProvider, stringsProvider);
    }

    @Override
    public void injectMembers(EventZoneActivity instance) {
        // A null instance is rejected before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectBusRegistry(instance, busRegistryProvider);
        // The strings field is assigned directly, so it must be visible to this package.
        instance.strings = stringsProvider.get();
    }
}
