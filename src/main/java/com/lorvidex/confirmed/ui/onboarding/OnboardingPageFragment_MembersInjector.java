package com.lorvidex.confirmed.ui.onboarding;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.data.location.LocationTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the same five base-fragment members as the onboarding fragment injector, then localizer.
 */
public final class OnboardingPageFragment_MembersInjector implements MembersInjector<OnboardingPageFragment> {
    private final Provider<LocationTracker> dataProvider;
    private final Provider<LocalStrings> sessionProvider;
    private final Provider<AppModel> accountProvider;
    private final Provider<AccountService> serviceProvider;
    private final Provider<Navigator> storeProvider;

    public OnboardingPageFragment_MembersInjector(Provider<LocationTracker> dataProvider, Provider<LocalStrings> sessionProvider, Provider<AppModel> accountProvider, Provider<AccountService> serviceProvider, Provider<Navigator> storeProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider is stored
        // without any check.
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert accountProvider != null;
        this.accountProvider = accountProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
    }

    public static MembersInjector<OnboardingPageFragment> create(Provider<LocationTracker> dataProvider, Provider<LocalStrings> sessionProvider, Provider<AppModel> accountProvider, Provider<AccountService> serviceProvider, Provider<Navigator> storeProvider) {
        return new OnboardingPageFragment_MembersInjector(dataProvider, sessionProvider, accountProvider, serviceProvider, storeProvider);
    }

    @Override
    public void injectMembers(OnboardingPageFragment instance) {
        // A null target is rejected before any member is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.lorvidex.confirmed.ui.BaseFragmentMembersInjector.injectTrackingManager(instance, dataProvider);
        com.lorvidex.confirmed.ui.BaseFragmentMembersInjector.injectStringProvider(instance, sessionProvider);
        com.lorvidex.confirmed.ui.BaseFragmentMembersInjector.injectSessionManager(instance, accountProvider);
        com.lorvidex.confirmed.ui.BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
        com.lorvidex.confirmed.ui.BaseFragmentMembersInjector.injectBusRegistry(instance, storeProvider);
        // localizer reads from sessionProvider, the same provider passed to injectStringProvider.
        // The LocalStrings provider is therefore asked twice per injection, and whether both calls
        // return one instance depends on that provider's scope.
        instance.localizer = sessionProvider.get();
    }
}
