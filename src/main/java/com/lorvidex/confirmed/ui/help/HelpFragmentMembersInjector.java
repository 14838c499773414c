/*
 * Fills the fields of a HelpFragment from Dagger providers. The constructor and the static create
 * method only store the six providers, and injectMembers does the work on each call. It first
 * hands five providers to the base fragment injector, then takes values for the fragment's own
 * handler, resources and localeInfo fields. The strings and AppModel providers serve both steps,
 * so each is asked twice per injection. Whether both calls give the same object depends on the
 * provider.
 */
package com.lorvidex.confirmed.ui.help;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HelpFragmentMembersInjector implements MembersInjector<HelpFragment> {
    private final Provider<LocationTracker> trackingManagerProvider;

    private final Provider<LocalStrings> resourcesProvider;

    private final Provider<AppModel> localeProvider;

    private final Provider<AccountService> serviceProvider;

    private final Provider<Navigator> busRegistryProvider;

    private final Provider<HelpHandler> handlerProvider;

    public HelpFragmentMembersInjector(
            Provider<LocationTracker> trackingManagerProvider,
            Provider<LocalStrings> resourcesProvider,
            Provider<AppModel> localeProvider,
            Provider<AccountService> serviceProvider,
            Provider<Navigator> busRegistryProvider,
            Provider<HelpHandler> handlerProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
        // stored and fails later, when it is used.
        assert trackingManagerProvider != null;
        this.trackingManagerProvider = trackingManagerProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert localeProvider != null;
        this.localeProvider = localeProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert busRegistryProvider != null;
        this.busRegistryProvider = busRegistryProvider;
        assert handlerProvider != null;
        this.handlerProvider = handlerProvider;
    }

    public static MembersInjector<HelpFragment> create(
            Provider<LocationTracker> trackingManagerProvider,
            Provider<LocalStrings> resourcesProvider,
            Provider<AppModel> localeProvider,
            Provider<AccountService> serviceProvider,
            Provider<Navigator> busRegistryProvider,
            Provider<HelpHandler> handlerProvider) {
        return new HelpFragmentMembersInjector(
                trackingManagerProvider,
                resourcesProvider,
                localeProvider,
                serviceProvider,
                busRegistryProvider,
                handlerProvider);
    }

    @Override
    public void injectMembers(HelpFragment instance) {
        // A null fragment is rejected before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
        BaseFragmentMembersInjector.injectStringProvider(instance, resourcesProvider);
        BaseFragmentMembersInjector.injectSessionManager(instance, localeProvider);
        BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
        BaseFragmentMembersInjector.injectBusRegistry(instance, busRegistryProvider);
        // HelpFragment calls handler.setView in createContentView and reads resources and
        // localeInfo when it builds its list. These fields must therefore be set before the
        // fragment's view is created.
        instance.handler = handlerProvider.get();
        instance.resources = resourcesProvider.get();
        instance.localeInfo = localeProvider.get();
    }
}
