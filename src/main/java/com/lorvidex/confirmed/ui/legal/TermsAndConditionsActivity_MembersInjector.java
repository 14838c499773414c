package com.lorvidex.confirmed.ui.legal;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the terms activity's base members.
 */
public final class TermsAndConditionsActivity_MembersInjector implements MembersInjector<TermsAndConditionsActivity> {
    private final Provider<Navigator> busRegistryProvider;

    public TermsAndConditionsActivity_MembersInjector(Provider<Navigator> busRegistryProvider) {
        assert busRegistryProvider != null;
        this.busRegistryProvider = busRegistryProvider;
    }

    public static MembersInjector<TermsAndConditionsActivity> create(Provider<Navigator> busRegistryProvider) {
        return new TermsAndConditionsActivity_MembersInjector(busRegistryProvider);
    }

    @Override
    public void injectMembers(TermsAndConditionsActivity instance) {
        // A null instance fails here, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The Navigator provider goes to the bus registry slot, as the base injector expects.
        BaseActivityMembersInjector.injectBusRegistry(instance, busRegistryProvider);
    }
}
