/*
 * Builds an EnableLocationPresenter from four providers and then runs its members injector on it.
 * Each get() call creates a new presenter with fresh provider values, in the constructor's
 * parameter order: fragment, preferences, location tracker, strings.
 */
package com.lorvidex.confirmed.ui.onboarding;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Implements Factory with the raw type, while create exposes it as
 * Factory<EnableLocationPresenter>.
 */
public final class EnableLocationPresenterFactory implements Factory {

    /**
     * Applied to each new presenter after its constructor runs.
     */
    private final MembersInjector<EnableLocationPresenter> membersInjector;
    private final Provider<EnableLocationFragment> fragmentProvider;
    private final Provider<KeyValueStore>      preferencesProvider;
    private final Provider<LocationTracker> locationTrackerProvider;
    private final Provider<LocalStrings> stringsProvider;

    public EnableLocationPresenterFactory(MembersInjector<EnableLocationPresenter> membersInjector,
                                           Provider<EnableLocationFragment> fragmentProvider,
                                           Provider<KeyValueStore> preferencesProvider,
                                           Provider<LocationTracker> locationTrackerProvider,
                                           Provider<LocalStrings> stringsProvider) {
        // The assert checks run only when assertions are enabled; otherwise a null provider fails
        // at its first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert locationTrackerProvider != null;
        this.locationTrackerProvider = locationTrackerProvider;
        assert stringsProvider != null;
        this.stringsProvider = stringsProvider;
    }

    @Override
    public EnableLocationPresenter get() {
        // The presenter is constructed first and then its members are injected; the injected
        // instance is what gets returned.
        return MembersInjectors.injectMembers(membersInjector, new EnableLocationPresenter(fragmentProvider.get(), preferencesProvider.get(),
                locationTrackerProvider.get(), stringsProvider.get()));
    }

    /**
     * Static factory method that forwards to the constructor.
     */
    public static Factory<EnableLocationPresenter> create(MembersInjector<EnableLocationPresenter> membersInjector,
                                                     Provider<EnableLocationFragment> fragmentProvider,
                                                     Provider<KeyValueStore> preferencesProvider,
                                                     Provider<LocationTracker> locationTrackerProvider,
                                                     Provider<LocalStrings> stringsProvider) {
        return new EnableLocationPresenterFactory(membersInjector, fragmentProvider, preferencesProvider, locationTrackerProvider, stringsProvider);
    }
}
