/*
 * Fills a ConfirmedActivity's injectable fields through Dagger's MembersInjector contract. Its
 * single dependency is a Navigator provider, which goes to the shared base-activity injector
 * instead of being assigned here.
 */
package com.lorvidex.confirmed.ui.event_details.confirmed;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmedActivity_MembersInjector implements MembersInjector<ConfirmedActivity> {
    private final Provider<Navigator> busRegistryProvider;

    public ConfirmedActivity_MembersInjector(Provider<Navigator> busRegistryProvider) {
        assert busRegistryProvider != null;
        this.busRegistryProvider = busRegistryProvider;
    }

    public static MembersInjector<ConfirmedActivity> create(Provider<Navigator> busRegistryProvider) {
        return new ConfirmedActivity_MembersInjector(busRegistryProvider);
    }

    @Override
    public void injectMembers(ConfirmedActivity instance) {
        // A null target fails at once with a NullPointerException instead of being silently
        // skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // ConfirmedActivity adds no injectable fields of its own, so this base-activity field
            // is the whole injection.
            BaseActivityMembersInjector.injectBusRegistry(instance, busRegistryProvider);
        }
    }
}
