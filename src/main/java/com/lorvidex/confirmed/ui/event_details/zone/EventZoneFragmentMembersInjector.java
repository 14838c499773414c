/*
 * Fills every injectable member of an EventZoneFragment in a fixed order. The five base-fragment
 * members go in through BaseFragmentMembersInjector, then the presenter through
 * PresenterFragmentMembersInjector, and last the mapDelegate field with an EventZoneMapView. Every
 * injectMembers call asks each provider again, so sharing between fragments depends only on how
 * the providers are scoped. The fragment has to be injected before it reads any of these members.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;
import com.lorvidex.confirmed.ui.PresenterFragmentMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EventZoneFragmentMembersInjector implements MembersInjector<EventZoneFragment> {

    private final Provider<LocationTracker> trackingManagerProvider;

    private final Provider<LocalStrings> stringProviderProvider;

    private final Provider<AppModel> sessionManagerProvider;

    private final Provider<AccountService> serviceProvider;

    private final Provider<Navigator> busRegistryProvider;

    private final Provider<EventZonePresenter> presenterProvider;

    /**
     * Supplies the map delegate. Any EventZoneMapView implementation, EventZoneMapController among
     * them, can stand behind it.
     */
    private final Provider<EventZoneMapView> viewProvider;

    public EventZoneFragmentMembersInjector(
            Provider<LocationTracker> trackingManagerProvider,
            Provider<LocalStrings> stringProviderProvider,
            Provider<AppModel> sessionManagerProvider,
            Provider<AccountService> serviceProvider,
            Provider<Navigator> busRegistryProvider,
            Provider<EventZonePresenter> presenterProvider,
            Provider<EventZoneMapView> viewProvider) {
        // The asserts only check anything when assertions are enabled. With them off, a null
        // provider is kept and fails at injection time instead.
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
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    /**
     * Takes the same seven providers in the constructor's order and adds nothing else.
     */
    public static MembersInjector<EventZoneFragment> create(
            Provider<LocationTracker> trackingManagerProvider,
            Provider<LocalStrings> stringProviderProvider,
            Provider<AppModel> sessionManagerProvider,
            Provider<AccountService> serviceProvider,
            Provider<Navigator> busRegistryProvider,
            Provider<EventZonePresenter> presenterProvider,
            Provider<EventZoneMapView> viewProvider) {
        return new EventZoneFragmentMembersInjector(
                trackingManagerProvider,
                stringProviderProvider,
                sessionManagerProvider,
                serviceProvider,
                busRegistryProvider,
                presenterProvider,
                viewProvider);
    }

    /**
     * Each provider is named after the field it fills; for example, trackingManagerProvider supplies
     * the tracking manager and busRegistryProvider the bus registry.
     */
    @Override
    public void injectMembers(EventZoneFragment instance) {
        // The null check comes first, so a failed call asks no provider for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
        BaseFragmentMembersInjector.injectStringProvider(instance, stringProviderProvider);
        BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider);
        BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
        BaseFragmentMembersInjector.injectBusRegistry(instance, busRegistryProvider);
        // The presenter is set after all base members, so the fragment already holds its tracker,
        // strings, session, service and bus fields by then.
        PresenterFragmentMembersInjector.injectPresenter(instance, presenterProvider);
        // mapDelegate is assigned last and directly on the field, which must be visible to this
        // package.
        instance.mapDelegate = viewProvider.get();
    }
}
