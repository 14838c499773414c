/*
 * Injects the one provider-backed field of an EnableLocationActivity through the shared
 * base-activity helper. The provider is kept from construction and passed on at each injectMembers
 * call.
 */
package com.lorvidex.confirmed.ui.onboarding;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EnableLocationActivity_MembersInjector implements MembersInjector<EnableLocationActivity> {

    private final Provider<Navigator> busRegistryProvider;

    public EnableLocationActivity_MembersInjector(Provider<Navigator> busRegistryProvider) {
        // The assert check runs only when assertions are enabled.
        assert busRegistryProvider != null;
        this.busRegistryProvider = busRegistryProvider;
    }

    public static MembersInjector<EnableLocationActivity> create(Provider<Navigator> busRegistryProvider) {
        return new EnableLocationActivity_MembersInjector(busRegistryProvider);
    }

    @Override
    public void injectMembers(EnableLocationActivity instance) {
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        BaseActivityMembersInjector.injectBusRegistry(instance, busRegistryProvider);
    }
}
