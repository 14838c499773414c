/*
 * Dagger members injector for the countdown fragment. It hands five providers to the base-fragment
 * helpers and the presenter provider to the presenter-fragment helper, one call each. Each helper
 * receives the provider itself, so when get is called is left to that helper.
 */
package com.lorvidex.confirmed.ui.event_details.countdown;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;
import com.lorvidex.confirmed.ui.PresenterFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FullscreenCountdownFragmentMembersInjector implements MembersInjector<FullscreenCountdownFragment> {
    private final Provider<LocationTracker> trackingManagerProvider;

    private final Provider<CountdownPresenter> presenterProvider;

    private final Provider<LocalStrings> stringProviderProvider;

    private final Provider<AppModel> sessionManagerProvider;

    private final Provider<AccountService> serviceProvider;

    private final Provider<Navigator> busRegistryProvider;

    /**
     * The presenter provider comes last here, while it is declared second among the fields.
     * Callers must pass arguments in this constructor order, or values land in the wrong provider
     * fields.
     */
    public FullscreenCountdownFragmentMembersInjector(Provider<LocationTracker> trackingManagerProvider, Provider<LocalStrings> stringProviderProvider, Provider<AppModel> sessionManagerProvider, Provider<AccountService> serviceProvider, Provider<Navigator> busRegistryProvider, Provider<CountdownPresenter> presenterProvider) {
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
     * Returns a new injector built from the same providers in the constructor's order.
     */
    public static MembersInjector<FullscreenCountdownFragment> create(Provider<LocationTracker> trackingManagerProvider, Provider<LocalStrings> stringProviderProvider, Provider<AppModel> sessionManagerProvider, Provider<AccountService> serviceProvider, Provider<Navigator> busRegistryProvider, Provider<CountdownPresenter> presenterProvider) {
        return new FullscreenCountdownFragmentMembersInjector(trackingManagerProvider, stringProviderProvider, sessionManagerProvider, serviceProvider, busRegistryProvider, presenterProvider);
    }

    @Override
    public void injectMembers(final FullscreenCountdownFragment instance) {
        // A null fragment is rejected before any helper runs, so no member is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The five base-fragment members are injected before the presenter, in the order written
        // here.
        BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
        BaseFragmentMembersInjector.injectStringProvider(instance, stringProviderProvider);
        BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider);
        BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
        BaseFragmentMembersInjector.injectBusRegistry(instance, busRegistryProvider);
        // Each injectMembers call passes the presenter provider again, so a fragment injected
        // twice gets whatever that provider yields on the second call.
        PresenterFragmentMembersInjector.injectPresenter(instance, presenterProvider);
    }
}
