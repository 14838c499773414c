/*
 * Dagger MembersInjector that fills the five service fields of a NotImplementedFragment from
 * providers. The providers are captured once, through either the constructor or the static create
 * factory. Each injectMembers call asks every provider for a value again, so whether instances are
 * shared depends on each provider's own scoping.
 */
package com.lorvidex.confirmed.ui;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.data.location.LocationTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotImplementedFragmentMembersInjector implements MembersInjector<NotImplementedFragment> {
    private final Provider<LocationTracker> trackingManagerProvider;
    private final Provider<LocalStrings> stringProviderProvider;
    private final Provider<AppModel> sessionManagerProvider;
    private final Provider<AccountService> serviceClientProvider;
    private final Provider<Navigator> busRegistryProvider;

    public NotImplementedFragmentMembersInjector(Provider<LocationTracker> trackingManagerProvider, Provider<LocalStrings> stringProviderProvider, Provider<AppModel> sessionManagerProvider, Provider<AccountService> serviceClientProvider, Provider<Navigator> busRegistryProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null provider is
        // accepted here and fails only when injectMembers calls get on it.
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
    }

    /**
     * Static factory equivalent to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<NotImplementedFragment> create(Provider<LocationTracker> trackingManagerProvider, Provider<LocalStrings> stringProviderProvider, Provider<AppModel> sessionManagerProvider, Provider<AccountService> serviceClientProvider, Provider<Navigator> busRegistryProvider) {
        return new NotImplementedFragmentMembersInjector(trackingManagerProvider, stringProviderProvider, sessionManagerProvider, serviceClientProvider, busRegistryProvider);
    }

    @Override
    public void injectMembers(NotImplementedFragment instance) {
        // A null target fails fast with a clear message instead of on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call performs one get per provider, writing the fields in declaration order; the
        // fields must be visible from this package for these writes to compile.
        instance.trackingManager = this.trackingManagerProvider.get();
        instance.stringProvider = this.stringProviderProvider.get();
        instance.sessionManager = this.sessionManagerProvider.get();
        instance.serviceClient = this.serviceClientProvider.get();
        instance.busRegistry = this.busRegistryProvider.get();
    }
}
