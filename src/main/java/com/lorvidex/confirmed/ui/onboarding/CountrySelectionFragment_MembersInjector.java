/*
 * Fills the injectable fields of a CountrySelectionFragment from six providers. Fields that belong
 * to its base fragment types are set through the shared BaseFragmentMembersInjector and
 * PresenterFragmentMembersInjector helpers, and the two fields the fragment declares itself are
 * then assigned directly. The providers are captured once at construction and asked for values on
 * every injectMembers call.
 */
package com.lorvidex.confirmed.ui.onboarding;

import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;
import com.lorvidex.confirmed.ui.PresenterFragmentMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * One instance can inject any number of fragments, because it holds only providers and no
 * per-fragment state.
 */
public final class CountrySelectionFragment_MembersInjector implements MembersInjector<CountrySelectionFragment> {

    /**
     * Each field holds a provider rather than a value, so a value is fetched only when
     * injectMembers runs.
     */
    private final Provider<LocationTracker> trackingManagerProvider;
    private final Provider<LocalStrings> stringProviderProvider;
    private final Provider<AppModel> sessionManagerProvider;
    private final Provider<AccountService> serviceProvider;
    private final Provider<Navigator> busRegistryProvider;
    private final Provider<CountrySelectionPresenter> presenterProvider;

    /**
     * The assert checks run only when assertions are enabled; otherwise a null provider is stored
     * and fails later, at its first get() call.
     */
    public CountrySelectionFragment_MembersInjector(Provider<LocationTracker> trackingManagerProvider, Provider<LocalStrings> stringProviderProvider, Provider<AppModel> sessionManagerProvider, Provider<AccountService> serviceProvider, Provider<Navigator> busRegistryProvider, Provider<CountrySelectionPresenter> presenterProvider) {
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
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static entry point that only forwards to the constructor, keeping the same argument order.
     */
    public static MembersInjector<CountrySelectionFragment> create(Provider<LocationTracker> trackingManagerProvider, Provider<LocalStrings> stringProviderProvider, Provider<AppModel> sessionManagerProvider, Provider<AccountService> serviceProvider, Provider<Navigator> busRegistryProvider, Provider<CountrySelectionPresenter> presenterProvider) {
        return new CountrySelectionFragment_MembersInjector(trackingManagerProvider, stringProviderProvider, sessionManagerProvider, serviceProvider, busRegistryProvider, presenterProvider);
    }

    /**
     * Rejects null first, then sets the base-class fields, then the presenter, and last the
     * fragment's own fields.
     */
    @Override
    public void injectMembers(CountrySelectionFragment instance) {
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        // Each helper receives the provider itself rather than a value and calls get() inside.
        BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
        BaseFragmentMembersInjector.injectStringProvider(instance, stringProviderProvider);
        BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider);
        BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
        BaseFragmentMembersInjector.injectBusRegistry(instance, busRegistryProvider);
        // The presenter comes from its own provider, which for this screen is
        // CountrySelectionPresenterFactory when wired that way.
        PresenterFragmentMembersInjector.injectPresenter(instance, presenterProvider);
        // This is a second get() on the string provider; whether it returns the same object given
        // to the base helper depends on that provider's scope.
        instance.localizer = stringProviderProvider.get();
        // The session provider is read again here for the countryRepository field, with the same
        // scope caveat as the line above.
        instance.countryRepository = sessionManagerProvider.get();
    }
}
