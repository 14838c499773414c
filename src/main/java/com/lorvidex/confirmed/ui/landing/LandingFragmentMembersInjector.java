/*
 * Dagger members injector for LandingFragment. It hands six providers to the static helpers of
 * BaseFragmentMembersInjector and PresenterFragmentMembersInjector, and those helpers set the
 * fragment's inherited members.
 */
package com.lorvidex.confirmed.ui.landing;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;
import com.lorvidex.confirmed.ui.PresenterFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * trackingManagerProvider supplies the LocationTracker handed to injectTrackingManager, and
 * modelsProvider feeds injectSessionManager. The presenter is
 * injected last. createContentView and the lifecycle methods call getPresenter(), so it must be
 * set before the fragment creates its view.
 */
public final class LandingFragmentMembersInjector implements MembersInjector<LandingFragment> {
    private final Provider<LocationTracker> trackingManagerProvider;
    /**
     * Supplies the LocalStrings passed to injectStringProvider.
     */
    private final Provider<LocalStrings> stringProviderProvider;
    private final Provider<AppModel> modelsProvider;
    /**
     * Supplies the AccountService passed to injectServiceClient.
     */
    private final Provider<AccountService> serviceProvider;
    /**
     * Supplies the Navigator passed to injectBusRegistry, the same step the activity injector
     * performs.
     */
    private final Provider<Navigator> navigatorProvider;
    private final Provider<LandingPresenter> presenterProvider;

    public LandingFragmentMembersInjector(
            Provider<LocationTracker> trackingManagerProvider,
            Provider<LocalStrings> stringProviderProvider,
            Provider<AppModel> modelsProvider,
            Provider<AccountService> serviceProvider,
            Provider<Navigator> navigatorProvider,
            Provider<LandingPresenter> presenterProvider) {
        // Each assert checks only when assertions are enabled; otherwise a null provider is stored
        // and only fails during injectMembers.
        assert trackingManagerProvider != null;
        this.trackingManagerProvider = trackingManagerProvider;
        assert stringProviderProvider != null;
        this.stringProviderProvider = stringProviderProvider;
        assert modelsProvider != null;
        this.modelsProvider = modelsProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Plain wrapper over the constructor, taking the same argument order.
     */
    public static MembersInjector<LandingFragment> create(
            Provider<LocationTracker> trackingManagerProvider,
            Provider<LocalStrings> stringProviderProvider,
            Provider<AppModel> modelsProvider,
            Provider<AccountService> serviceProvider,
            Provider<Navigator> navigatorProvider,
            Provider<LandingPresenter> presenterProvider) {
        return new LandingFragmentMembersInjector(trackingManagerProvider, stringProviderProvider, modelsProvider, serviceProvider, navigatorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(LandingFragment instance) {
        // A null fragment fails here, before any helper runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The five base-fragment injections come before the presenter, so the fragment's inherited
        // members are already set when the presenter is assigned.
        BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
        BaseFragmentMembersInjector.injectStringProvider(instance, stringProviderProvider);
        BaseFragmentMembersInjector.injectSessionManager(instance, modelsProvider);
        BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
        BaseFragmentMembersInjector.injectBusRegistry(instance, navigatorProvider);
        PresenterFragmentMembersInjector.injectPresenter(instance, presenterProvider);
    }
}
