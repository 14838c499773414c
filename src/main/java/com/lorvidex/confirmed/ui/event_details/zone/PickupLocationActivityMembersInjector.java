/*
 * Fills the injectable members of a PickupLocationActivity. The base-activity member is set
 * through BaseActivityMembersInjector, and then localStrings is set from its own provider. Each
 * provider is asked again on every call, so scoping decides any sharing.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PickupLocationActivityMembersInjector implements MembersInjector<PickupLocationActivity> {

    private final Provider<Navigator> busRegistryProvider;

    private final Provider<LocalStrings> localStringsProvider;

    public PickupLocationActivityMembersInjector(
            Provider<Navigator> busRegistryProvider, Provider<LocalStrings> localStringsProvider) {
        // The asserts only take effect when assertions are enabled. Otherwise a null provider is
        // stored and fails on first get().
        assert busRegistryProvider != null;
        this.busRegistryProvider = busRegistryProvider;
        assert localStringsProvider != null;
        this.localStringsProvider = localStringsProvider;
    }

    public static MembersInjector<PickupLocationActivity> create(
            Provider<Navigator> busRegistryProvider, Provider<LocalStrings> localStringsProvider) {
        return new PickupLocationActivityMembersInjector(busRegistryProvider, localStringsProvider);
    }

    @Override
    public void injectMembers(PickupLocationActivity instance) {
        // The null check comes before either provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectBusRegistry(instance, busRegistryProvider);
        // Assigned directly, so the field must be visible to this package.
        instance.localStrings = localStringsProvider.get();
    }
}
