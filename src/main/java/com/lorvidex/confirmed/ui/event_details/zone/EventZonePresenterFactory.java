/*
 * Creates an EventZonePresenter on each get(). It pulls a fragment, a data manager and a location
 * tracker from their providers, passes them to the constructor, then runs the members injector on
 * the result. Nothing is cached, so each call gives a separate presenter.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.location.LocationTracker;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EventZonePresenterFactory implements Factory<EventZonePresenter> {

    private final MembersInjector<EventZonePresenter> presenterInjector;

    private final Provider<EventZoneFragment> fragmentProvider;

    private final Provider<DataManager> dataProvider;

    private final Provider<LocationTracker> locationTrackerProvider;

    public EventZonePresenterFactory(
            MembersInjector<EventZonePresenter> presenterInjector,
            Provider<EventZoneFragment> fragmentProvider,
            Provider<DataManager> dataProvider,
            Provider<LocationTracker> locationTrackerProvider) {
        // The asserts only check anything when assertions are enabled. With them off, a null
        // provider slips through and fails in createInstance.
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert locationTrackerProvider != null;
        this.locationTrackerProvider = locationTrackerProvider;
    }

    @Override
    public EventZonePresenter get() {
        return createInstance();
    }

    /**
     * Field injection happens only after the constructor returns, so members set by the injector
     * cannot be used from the constructor.
     */
    public EventZonePresenter createInstance() {
        return MembersInjectors.injectMembers(
                presenterInjector,
                new EventZonePresenter(
                        fragmentProvider.get(), dataProvider.get(), locationTrackerProvider.get()));
    }

    /**
     * Takes the same arguments in the constructor's order and adds nothing else.
     */
    public static Factory<EventZonePresenter> create(
            MembersInjector<EventZonePresenter> presenterInjector,
            Provider<EventZoneFragment> fragmentProvider,
            Provider<DataManager> dataProvider,
            Provider<LocationTracker> locationTrackerProvider) {
        return new EventZonePresenterFactory(
                presenterInjector, fragmentProvider, dataProvider, locationTrackerProvider);
    }
}
