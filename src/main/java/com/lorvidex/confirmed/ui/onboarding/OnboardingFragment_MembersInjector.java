/*
 * Fills the dependencies of an OnboardingFragment. Five base-fragment fields are set through the
 * shared BaseFragmentMembersInjector helpers, and the fragment's own presenter field receives an
 * OnboardingCompletionCallback. The providers are captured once at construction and are consulted
 * again on every injectMembers call.
 */
package com.lorvidex.confirmed.ui.onboarding;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.data.location.LocationTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingFragment_MembersInjector implements MembersInjector<OnboardingFragment> {
    private final Provider<LocationTracker> trackingManagerProvider;
    private final Provider<LocalStrings> stringProviderProvider;
    private final Provider<AppModel> sessionManagerProvider;
    private final Provider<AccountService> serviceProvider;
    private final Provider<Navigator> busRegistryProvider;
    /**
     * Source of the presenter; each injectMembers call takes one value from it.
     */
    private final Provider<OnboardingCompletionCallback> callbackProvider;

    /**
     * Each assert guards one provider, but only when assertions are enabled; otherwise a null is
     * stored as given.
     */
    public OnboardingFragment_MembersInjector(Provider<LocationTracker> trackingManagerProvider, Provider<LocalStrings> stringProviderProvider, Provider<AppModel> sessionManagerProvider, Provider<AccountService> serviceProvider, Provider<Navigator> busRegistryProvider, Provider<OnboardingCompletionCallback> callbackProvider) {
        assert trackingManagerProvider != null;
        this.trackingManagerProvider = trackingManagerProvider;
        assert stringProviderProvider != null;
        this.stringProviderProvider = stringProviderProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert busRegistryProvider != null;
        this.busRegistryProvider = busRegistryProvider;
        assert callbackProvider != null;
        this.callbackProvider = callbackProvider;
    }

    /**
     * Returns a new injector holding the six providers; nothing is cached, so each call makes a
     * separate injector.
     */
    public static MembersInjector<OnboardingFragment> create(Provider<LocationTracker> trackingManagerProvider, Provider<LocalStrings> stringProviderProvider, Provider<AppModel> sessionManagerProvider, Provider<AccountService> serviceProvider, Provider<Navigator> busRegistryProvider, Provider<OnboardingCompletionCallback> callbackProvider) {
        return new OnboardingFragment_MembersInjector(trackingManagerProvider, stringProviderProvider, sessionManagerProvider, serviceProvider, busRegistryProvider, callbackProvider);
    }

    @Override
    public void injectMembers(OnboardingFragment instance) {
        // A null fragment is rejected before any provider is touched, so no partial injection
        // happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are filled first through the shared static helpers, then the subclass
        // field. Each helper receives the provider itself rather than a resolved value.
        com.lorvidex.confirmed.ui.BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
        com.lorvidex.confirmed.ui.BaseFragmentMembersInjector.injectStringProvider(instance, stringProviderProvider);
        com.lorvidex.confirmed.ui.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider);
        com.lorvidex.confirmed.ui.BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
        com.lorvidex.confirmed.ui.BaseFragmentMembersInjector.injectBusRegistry(instance, busRegistryProvider);
        // Assigned directly, so the presenter field must be visible to this package; a value is
        // drawn from callbackProvider on every injection.
        instance.presenter = callbackProvider.get();
    }
}
