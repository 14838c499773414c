/*
 * Builds a ConfirmedSummaryPresenter on demand. Each get() pulls a fragment, an app model, a data
 * manager, strings and a location tracker from their providers and passes them to the constructor.
 * It then runs the members injector over the new object. Nothing is cached here, so every get()
 * returns a new presenter and calls get() on every provider again.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.LocalStrings;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EventZoneDataFactory implements Factory<ConfirmedSummaryPresenter> {

    /**
     * This runs only after construction, so any field it sets is still unset while the presenter's
     * constructor executes.
     */
    private final MembersInjector<ConfirmedSummaryPresenter> membersInjector;

    private final Provider<ConfirmedSummaryFragment> fragmentProvider;

    private final Provider<AppModel> modelProvider;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<LocalStrings> resourcesProvider;

    private final Provider<LocationTracker> locationProvider;

    public EventZoneDataFactory(
            MembersInjector<ConfirmedSummaryPresenter> membersInjector,
            Provider<ConfirmedSummaryFragment> fragmentProvider,
            Provider<AppModel> modelProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<LocalStrings> resourcesProvider,
            Provider<LocationTracker> locationProvider) {
        // These asserts only take effect when assertions are enabled. With them off, a null
        // provider is accepted and fails on first use.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert locationProvider != null;
        this.locationProvider = locationProvider;
    }

    @Override
    public ConfirmedSummaryPresenter get() {
        return createInstance();
    }

    /**
     * MembersInjectors.injectMembers calls membersInjector.injectMembers on the new presenter and
     * returns that same object, so the caller receives a fully injected instance. The provider
     * calls are evaluated left to right, starting with the fragment.
     */
    public ConfirmedSummaryPresenter createInstance() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new ConfirmedSummaryPresenter(
                        fragmentProvider.get(),
                        modelProvider.get(),
                        dataManagerProvider.get(),
                        resourcesProvider.get(),
                        locationProvider.get()));
    }

    /**
     * Takes the same six arguments, in the same order, as the constructor and adds no checks of
     * its own.
     */
    public static Factory<ConfirmedSummaryPresenter> create(
            MembersInjector<ConfirmedSummaryPresenter> membersInjector,
            Provider<ConfirmedSummaryFragment> fragmentProvider,
            Provider<AppModel> modelProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<LocalStrings> resourcesProvider,
            Provider<LocationTracker> locationProvider) {
        return new EventZoneDataFactory(
                membersInjector,
                fragmentProvider,
                modelProvider,
                dataManagerProvider,
                resourcesProvider,
                locationProvider);
    }
}
