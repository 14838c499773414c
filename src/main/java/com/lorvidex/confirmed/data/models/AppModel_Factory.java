/*
 * Builds an AppModel on each get call: takes fresh values from the preferences and localizer
 * providers, passes them to the constructor, then runs the members injector so apiService is
 * filled. create is a static shorthand for the constructor.
 */
package com.lorvidex.confirmed.data.models;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppModel_Factory implements Factory<AppModel> {
    private final MembersInjector<AppModel> membersInjector;
    private final Provider<KeyValueStore> preferencesProvider;
    private final Provider<LocalStrings> localizerProvider;

    public AppModel_Factory(MembersInjector<AppModel> membersInjector, Provider<KeyValueStore> preferencesProvider, Provider<LocalStrings> localizerProvider) {
        // These asserts run only when JVM assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert localizerProvider != null;
        this.localizerProvider = localizerProvider;
    }

    @Override
    public AppModel get() {
        // The injector runs after construction, so apiService is still null inside the AppModel
        // constructor.
        return MembersInjectors.injectMembers(this.membersInjector, new AppModel(this.preferencesProvider.get(), this.localizerProvider.get()));
    }

    public static Factory<AppModel> create(MembersInjector<AppModel> membersInjector, Provider<KeyValueStore> preferencesProvider, Provider<LocalStrings> localizerProvider) {
        return new AppModel_Factory(membersInjector, preferencesProvider, localizerProvider);
    }
}
