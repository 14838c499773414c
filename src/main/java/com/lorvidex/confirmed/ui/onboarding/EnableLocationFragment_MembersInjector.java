/*
 * Fills the injectable fields of an EnableLocationFragment from six providers. Fields that belong
 * to its base fragment type are set through BaseFragmentMembersInjector, and the fragment's own
 * localizer and presenter fields are then assigned directly. No presenter helper is used here,
 * unlike the country selection injector. The providers are kept from construction and read on
 * every injectMembers call.
 */
package com.lorvidex.confirmed.ui.onboarding;

import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * This injector holds no per-fragment state, so one instance can inject many fragments.
 */
public final class EnableLocationFragment_MembersInjector implements MembersInjector<EnableLocationFragment> {

    private final Provider<LocationTracker> trackingManagerProvider;
    private final Provider<LocalStrings> stringProviderProvider;
    private final Provider<AppModel> sessionManagerProvider;
    private final Provider<AccountService> serviceProvider;
    private final Provider<Navigator> busRegistryProvider;
    /**
     * For this screen the presenter comes from EnableLocationPresenterFactory when wired that way,
     * so each get() may build a new presenter.
     */
    private final Provider<EnableLocationPresenter> presenterProvider;

    /**
     * The assert checks run only when assertions are enabled; otherwise a null provider fails at
     * its first get().
     */
    public EnableLocationFragment_MembersInjector(Provider<LocationTracker> trackingManagerProvider, Provider<LocalStrings> stringProviderProvider, Provider<AppModel> sessionManagerProvider, Provider<AccountService> serviceProvider, Provider<Navigator> busRegistryProvider, Provider<EnableLocationPresenter> presenterProvider) {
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
     * Static entry point that forwards to the constructor unchanged.
     */
    public static MembersInjector<EnableLocationFragment> create(Provider<LocationTracker> trackingManagerProvider, Provider<LocalStrings> stringProviderProvider, Provider<AppModel> sessionManagerProvider, Provider<AccountService> serviceProvider, Provider<Navigator> busRegistryProvider, Provider<EnableLocationPresenter> presenterProvider) {
        return new EnableLocationFragment_MembersInjector(trackingManagerProvider, stringProviderProvider, sessionManagerProvider, serviceProvider, busRegistryProvider, presenterProvider);
    }

    /**
     * Rejects null, then sets the base-class fields, then the fragment's own fields.
     */
    @Override
    public void injectMembers(EnableLocationFragment instance) {
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
        BaseFragmentMembersInjector.injectStringProvider(instance, stringProviderProvider);
        BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider);
        BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
        BaseFragmentMembersInjector.injectBusRegistry(instance, busRegistryProvider);
        // This is a second get() on the string provider, separate from the one the base helper
        // made.
        instance.localizer = stringProviderProvider.get();
        // The presenter is assigned directly to the fragment's own field.
        instance.presenter = presenterProvider.get();
    }
}
