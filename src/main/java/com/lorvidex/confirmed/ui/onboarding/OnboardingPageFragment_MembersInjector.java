/*
 * Fills the dependencies of an OnboardingPageFragment: the five base-fragment fields through
 * BaseFragmentMembersInjector, then its localizer field. It follows the same steps as the
 * OnboardingFragment injector, except that no presenter is injected and the LocalStrings provider
 * serves two fields.
 */
package com.lorvidex.confirmed.ui.onboarding;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.data.location.LocationTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected dependency; every provider is final and is set once in the
 * constructor.
 */
public final class OnboardingPageFragment_MembersInjector implements MembersInjector<OnboardingPageFragment> {
    private final Provider<LocationTracker> trackingManagerProvider;
    private final Provider<LocalStrings> stringProviderProvider;
    private final Provider<AppModel> sessionManagerProvider;
    private final Provider<AccountService> serviceProvider;
    private final Provider<Navigator> busRegistryProvider;

    /**
     * Each assert guards one provider, but only when assertions are enabled; otherwise a null is
     * stored as given.
     */
    public OnboardingPageFragment_MembersInjector(Provider<LocationTracker> trackingManagerProvider, Provider<LocalStrings> stringProviderProvider, Provider<AppModel> sessionManagerProvider, Provider<AccountService> serviceProvider, Provider<Navigator> busRegistryProvider) {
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
    }

    /**
     * Returns a fresh injector on each call; nothing is cached between injectors created here.
     */
    public static MembersInjector<OnboardingPageFragment> create(Provider<LocationTracker> trackingManagerProvider, Provider<LocalStrings> stringProviderProvider, Provider<AppModel> sessionManagerProvider, Provider<AccountService> serviceProvider, Provider<Navigator> busRegistryProvider) {
        return new OnboardingPageFragment_MembersInjector(trackingManagerProvider, stringProviderProvider, sessionManagerProvider, serviceProvider, busRegistryProvider);
    }

    @Override
    public void injectMembers(OnboardingPageFragment instance) {
        // Rejecting null before any helper runs means a bad call leaves no half-injected fragment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The helpers run in the same order as in the onboarding fragment injector. Each one
        // receives the provider itself, so the lookup happens inside the helper.
        com.lorvidex.confirmed.ui.BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
        com.lorvidex.confirmed.ui.BaseFragmentMembersInjector.injectStringProvider(instance, stringProviderProvider);
        com.lorvidex.confirmed.ui.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider);
        com.lorvidex.confirmed.ui.BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
        com.lorvidex.confirmed.ui.BaseFragmentMembersInjector.injectBusRegistry(instance, busRegistryProvider);
        // localizer reads from stringProviderProvider, the same provider passed to injectStringProvider.
        // The LocalStrings provider is therefore asked twice per injection, and whether both calls
        // return one instance depends on that provider's scope.
        instance.localizer = stringProviderProvider.get();
    }
}
