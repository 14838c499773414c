/*
 * Prepares an EventErrorFragment for use. Five base-fragment members are set through
 * BaseFragmentMembersInjector, and then the presenter field is assigned directly. The providers
 * are only stored, and each injectMembers call asks them again, so whether the fragment gets
 * shared or fresh objects depends on each provider. The base members are always set before the
 * presenter is requested.
 */
package com.lorvidex.confirmed.ui.event_details.error;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base fragment members, then the presenter. Each provider is named after the field it
 * fills. Keep the argument order of the constructor and create in step.
 */
public final class EventErrorFragmentInjector implements MembersInjector<EventErrorFragment> {
    /**
     * Used only by injectTrackingManager; the pairing of each provider with a base setter is fixed
     * by injectMembers alone, so reordering those calls does not change which value fills which
     * member.
     */
    private final Provider<LocationTracker> trackingManagerProvider;
    private final Provider<LocalStrings> stringProviderProvider;
    private final Provider<AppModel> sessionManagerProvider;
    private final Provider<AccountService> serviceClientProvider;
    private final Provider<Navigator> navigatorProvider;
    /**
     * Asked once per injectMembers call; whatever it returns becomes the fragment's presenter.
     */
    private final Provider<EventErrorPresenter> presenterProvider;

    public EventErrorFragmentInjector(
            Provider<LocationTracker> trackingManagerProvider,
            Provider<LocalStrings> stringProviderProvider,
            Provider<AppModel> sessionManagerProvider,
            Provider<AccountService> serviceClientProvider,
            Provider<Navigator> navigatorProvider,
            Provider<EventErrorPresenter> presenterProvider) {
        // Each check is an assert, so with assertions disabled a null provider is stored without
        // complaint and the problem only appears when that provider is used.
        assert trackingManagerProvider != null;
        this.trackingManagerProvider = trackingManagerProvider;
        assert stringProviderProvider != null;
        this.stringProviderProvider = stringProviderProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert serviceClientProvider != null;
        this.serviceClientProvider = serviceClientProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * A static entry that returns the injector as the MembersInjector interface; it does nothing
     * beyond calling the constructor.
     */
    public static MembersInjector<EventErrorFragment> create(
            Provider<LocationTracker> trackingManagerProvider,
            Provider<LocalStrings> stringProviderProvider,
            Provider<AppModel> sessionManagerProvider,
            Provider<AccountService> serviceClientProvider,
            Provider<Navigator> navigatorProvider,
            Provider<EventErrorPresenter> presenterProvider) {
        return new EventErrorFragmentInjector(
                trackingManagerProvider,
                stringProviderProvider,
                sessionManagerProvider,
                serviceClientProvider,
                navigatorProvider,
                presenterProvider);
    }

    @Override
    public void injectMembers(EventErrorFragment instance) {
        // A null target is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Members are set one after another; if one call throws, the members set before it stay
        // set and the later ones, including the presenter, are not set.
        BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
        BaseFragmentMembersInjector.injectStringProvider(instance, stringProviderProvider);
        BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider);
        BaseFragmentMembersInjector.injectServiceClient(instance, serviceClientProvider);
        BaseFragmentMembersInjector.injectBusRegistry(instance, navigatorProvider);
        // Because get runs on every injection, a provider that builds a new object on each call,
        // as EventErrorPresenterFactory does, gives each injected fragment its own presenter.
        instance.presenter = presenterProvider.get();
    }
}
