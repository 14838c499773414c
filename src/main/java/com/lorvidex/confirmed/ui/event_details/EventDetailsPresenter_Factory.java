/*
 * Builds an EventDetailsPresenter3 from injected providers. get() constructs the presenter with a
 * fresh value from each provider. It then runs the members injector, which fills the @Inject
 * fields for localizer and preferences, because the constructor does not take them. create is a
 * static shortcut for the constructor.
 */
package com.lorvidex.confirmed.ui.event_details;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.service.AccountService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EventDetailsPresenter_Factory implements Factory<EventDetailsPresenter3> {
    private final MembersInjector<EventDetailsPresenter3> membersInjector;

    private final Provider<EventDetailsFragment> fragmentProvider;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<LocalStrings> stringProviderProvider;

    private final Provider<LocationTracker> locationTrackerProvider;

    private final Provider<AccountService> sessionServiceProvider;

    public EventDetailsPresenter_Factory(
            MembersInjector<EventDetailsPresenter3> membersInjector,
            Provider<EventDetailsFragment> fragmentProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<LocalStrings> stringProviderProvider,
            Provider<LocationTracker> locationTrackerProvider,
            Provider<AccountService> sessionServiceProvider) {
        // These null checks run only when JVM assertions are enabled; otherwise a null provider
        // fails later, in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert stringProviderProvider != null;
        this.stringProviderProvider = stringProviderProvider;
        assert locationTrackerProvider != null;
        this.locationTrackerProvider = locationTrackerProvider;
        assert sessionServiceProvider != null;
        this.sessionServiceProvider = sessionServiceProvider;
    }

    @Override
    public EventDetailsPresenter3 get() {
        // Constructor arguments come first and field injection second, so the @Inject fields are
        // still null while the constructor runs.
        return MembersInjectors.injectMembers(
                membersInjector,
                new EventDetailsPresenter3(
                        fragmentProvider.get(),
                        dataManagerProvider.get(),
                        stringProviderProvider.get(),
                        locationTrackerProvider.get(),
                        sessionServiceProvider.get()));
    }

    public static Factory<EventDetailsPresenter3> create(
            MembersInjector<EventDetailsPresenter3> membersInjector,
            Provider<EventDetailsFragment> fragmentProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<LocalStrings> stringProviderProvider,
            Provider<LocationTracker> locationTrackerProvider,
            Provider<AccountService> sessionServiceProvider) {
        return new EventDetailsPresenter_Factory(
                membersInjector, fragmentProvider, dataManagerProvider, stringProviderProvider, locationTrackerProvider, sessionServiceProvider);
    }
}
